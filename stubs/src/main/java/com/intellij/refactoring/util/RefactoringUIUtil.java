// Stand-in for the host editor's RefactoringUIUtil.
package com.intellij.refactoring.util;

import com.intellij.psi.ElementDescriptionUtil;
import com.intellij.psi.PsiElement;

public class RefactoringUIUtil {
  public static String getDescription(PsiElement element, boolean includeParent) {
    return ElementDescriptionUtil.getElementDescription(element, includeParent ? RefactoringDescriptionLocation.WITH_PARENT
                                                                               : RefactoringDescriptionLocation.WITHOUT_PARENT);
  }
}
