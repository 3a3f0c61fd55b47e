package com.intellij.lang.javascript.refactoring;

import com.intellij.psi.PsiElement;
import com.intellij.psi.codeStyle.CodeStyleManager;

/**
 * Formatting of an element that a refactoring left to be done later, so that all of a refactoring's
 * formatting runs in one pass at its end.
 */
public class FormatFixer {
  private final PsiElement myElement;

  public FormatFixer(PsiElement element) {
    myElement = element;
  }

  public void fixFormat() {
    // Later steps of the refactoring may have deleted or replaced the element. An invalid element
    // is skipped, not reformatted.
    if (myElement.isValid()) {
      CodeStyleManager.getInstance(myElement.getProject()).reformat(myElement);
    }
  }
}
