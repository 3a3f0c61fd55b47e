// Stand-in for the host editor's DocumentationProvider: a source of quick documentation for elements.
package com.intellij.lang.documentation;

import com.intellij.psi.PsiElement;

public interface DocumentationProvider {
  String generateDoc(PsiElement element, PsiElement originalElement);
}
