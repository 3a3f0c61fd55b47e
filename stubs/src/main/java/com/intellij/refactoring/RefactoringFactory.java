// Stand-in for the host editor's RefactoringFactory.
package com.intellij.refactoring;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class RefactoringFactory {
  private static final RefactoringFactory ourInstance = new RefactoringFactory();

  /**
   * The project argument is ignored and every caller shares one instance, whereas the host editor
   * keeps one instance per project.
   */
  public static RefactoringFactory getInstance(Project project) {
    return ourInstance;
  }

  public RenameRefactoring createRename(PsiElement element, String newName) {
    return new RenameRefactoring(element, newName);
  }
}
