// Stand-in for the JavaScript plug-in's library references: a library URL refers to the project's
// copy of that library, a JavaScript file whose name starts with the library's name.
package com.intellij.lang.javascript.library;

import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.xml.XmlAttributeValue;

public class JSLibReferenceResolver {
  public static PsiReference createReference(XmlAttributeValue value) {
    return new PsiReferenceBase<PsiElement>(value, new TextRange(1, Math.max(1, value.getTextLength() - 1)), true) {
      public PsiElement resolve() {
        String name = JSLibNameResolveUtil.getLibName(value.getValue());
        for (PsiFile file : JSResolveUtil.getJavaScriptFiles(value.getProject())) {
          if (file instanceof JSFile && name != null && file.getName().toLowerCase().startsWith(name.toLowerCase())) return file;
        }
        return null;
      }
    };
  }
}
