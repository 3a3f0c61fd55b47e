// Stand-in for the host editor's UsageInfo: a place found by a refactoring's usage search.
package com.intellij.usageView;

import com.intellij.psi.PsiElement;

public class UsageInfo {
  private final PsiElement myElement;

  public UsageInfo(PsiElement element) {
    myElement = element;
  }

  public PsiElement getElement() {
    return myElement;
  }
}
