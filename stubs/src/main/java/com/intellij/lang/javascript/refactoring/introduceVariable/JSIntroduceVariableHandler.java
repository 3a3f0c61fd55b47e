// Stand-in for the JavaScript plug-in's Introduce Variable refactoring, whose code is not in this project: it
// tells that the refactoring is not available in this host.
package com.intellij.lang.javascript.refactoring.introduceVariable;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.refactoring.RefactoringActionHandler;
import com.intellij.refactoring.util.CommonRefactoringUtil;

public class JSIntroduceVariableHandler implements RefactoringActionHandler {
  public void invoke(Project project, Editor editor, PsiFile file, DataContext dataContext) {
    CommonRefactoringUtil.showErrorHint(project, editor, "not available in this host", "Introduce Variable", null);
  }
}
