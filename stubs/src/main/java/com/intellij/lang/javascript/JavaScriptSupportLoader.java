// Stand-in for the JavaScript plug-in's loader: its file type, dialects and the Bindows test.
package com.intellij.lang.javascript;

import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;

public class JavaScriptSupportLoader {
  public static final LanguageFileType JAVASCRIPT = new JavaScriptFileType();
  public static final JSLanguageDialect ECMA_SCRIPT_L4 = new JSLanguageDialect("ECMA Script Level 4", "js2");

  /** A Bindows application file: an XML file whose root tag is Application. */
  public static boolean isBindowsFile(PsiElement element) {
    PsiFile file = element.getContainingFile();
    XmlTag root = file instanceof XmlFile && ((XmlFile)file).getDocument() != null ? ((XmlFile)file).getDocument().getRootTag() : null;
    return root != null && "Application".equals(root.getLocalName());
  }
}
