// Stand-in for the host editor's RefactoringActionHandler: a refactoring started at the caret.
package com.intellij.refactoring;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

/**
 * The real interface also has an invoke for an array of elements.
 */
public interface RefactoringActionHandler {
  void invoke(Project project, Editor editor, PsiFile file, DataContext dataContext);
}
