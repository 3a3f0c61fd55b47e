// Stand-in for the host editor's BaseRefactoringProcessor: find the usages, let the refactoring check
// them (conflicts are listed and confirmed by a Yes/No question), then perform it.
package com.intellij.refactoring;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.intellij.usageView.UsageInfo;
import com.intellij.usageView.UsageViewDescriptor;
import com.intellij.util.containers.MultiMap;

public abstract class BaseRefactoringProcessor {
  protected final Project myProject;

  protected BaseRefactoringProcessor(Project project) {
    myProject = project;
  }

  protected abstract UsageViewDescriptor createUsageViewDescriptor(UsageInfo[] usages);

  protected abstract UsageInfo[] findUsages();

  protected abstract void performRefactoring(UsageInfo[] usages);

  protected abstract String getCommandName();

  protected boolean preprocessUsages(Ref<UsageInfo[]> refUsages) {
    return true;
  }

  /** True to go on: no conflicts, or the user continues despite them. */
  protected boolean showConflicts(MultiMap<PsiElement, String> conflicts, UsageInfo[] usages) {
    if (conflicts.isEmpty()) return true;
    StringBuilder message = new StringBuilder("Problems detected:");
    for (String conflict : conflicts.values()) message.append("\n  ").append(conflict);
    return Messages.showYesNoDialog(myProject, message.append("\nContinue?").toString(), getCommandName(), Messages.getQuestionIcon()) == Messages.YES;
  }

  /**
   * Unlike the real processor, no command, write action or usage preview wraps these steps.
   */
  public void run() {
    Ref<UsageInfo[]> usages = new Ref<>(findUsages());
    if (!preprocessUsages(usages)) return;
    createUsageViewDescriptor(usages.get());
    performRefactoring(usages.get());
  }
}
