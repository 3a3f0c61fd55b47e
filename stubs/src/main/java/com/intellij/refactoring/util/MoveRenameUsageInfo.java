// Stand-in for the host editor's MoveRenameUsageInfo: a usage of an element that is moved or renamed.
package com.intellij.refactoring.util;

import com.intellij.psi.PsiElement;
import com.intellij.usageView.UsageInfo;

public class MoveRenameUsageInfo extends UsageInfo {
  private final PsiElement myReferencedElement;

  public MoveRenameUsageInfo(PsiElement element, PsiElement referencedElement) {
    super(element);
    myReferencedElement = referencedElement;
  }

  public PsiElement getReferencedElement() {
    return myReferencedElement;
  }
}
