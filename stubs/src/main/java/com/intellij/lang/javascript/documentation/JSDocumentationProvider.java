// Stand-in for the JavaScript plug-in's documentation: the doc comment before a declaration.
package com.intellij.lang.javascript.documentation;

import com.intellij.lang.documentation.DocumentationProvider;
import com.intellij.psi.PsiComment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;

public class JSDocumentationProvider implements DocumentationProvider {
  public String generateDoc(PsiElement element, PsiElement originalElement) {
    PsiElement prev = element.getPrevSibling();
    while (prev instanceof PsiWhiteSpace) prev = prev.getPrevSibling();
    return prev instanceof PsiComment ? prev.getText() : null;
  }
}
