// Stand-in for the host editor's RefactoringSupportProvider (extension point lang.refactoringSupport):
// which refactorings a language offers; by default none.
package com.intellij.lang.refactoring;

import com.intellij.psi.PsiElement;
import com.intellij.refactoring.RefactoringActionHandler;

public abstract class RefactoringSupportProvider {
  public boolean isSafeDeleteAvailable(PsiElement element) {
    return false;
  }

  public boolean isInplaceRenameAvailable(PsiElement element, PsiElement context) {
    return false;
  }

  public RefactoringActionHandler getIntroduceVariableHandler() {
    return null;
  }

  public RefactoringActionHandler getExtractMethodHandler() {
    return null;
  }

  public RefactoringActionHandler getIntroduceParameterHandler() {
    return null;
  }
}
