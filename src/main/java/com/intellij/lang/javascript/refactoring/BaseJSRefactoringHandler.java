package com.intellij.lang.javascript.refactoring;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringUtil;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.RefactoringActionHandler;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.util.CommonRefactoringUtil;

/**
 * Base of the JavaScript refactoring actions: the checks that the element may be refactored at
 * all, each showing a hint and returning false when it may not.
 */
public abstract class BaseJSRefactoringHandler implements RefactoringActionHandler {
  private final String myRefactoringName;
  private final String myCannotRefactorReason;

  protected BaseJSRefactoringHandler(String refactoringName, String cannotRefactorReason) {
    myRefactoringName = refactoringName;
    myCannotRefactorReason = cannotRefactorReason;
  }

  /** True for an element of JavaScript code, in a JavaScript file or embedded in another file. */
  protected boolean doCheckEcma(PsiElement element) {
    // The language is compared by identity. A null element never passes.
    return element != null && element.getLanguage() == JavaScriptSupportLoader.JAVASCRIPT.getLanguage();
  }

  protected boolean checkEcma(PsiElement element, Editor editor) {
    if (doCheckEcma(element)) return true;
    // A null element fails without a hint, because the hint needs the element's project.
    if (element != null) showError(element, editor, myCannotRefactorReason);
    return false;
  }

  /** Library and predefined files are not refactored, only the project's own sources. */
  protected boolean checkInSourceContent(PsiElement element, Editor editor) {
    // A null element fails without a hint, for the same reason as in checkEcma.
    if (element == null) return false;
    if (JSRefactoringUtil.isInSourceContent(element)) return true;
    showError(element, editor, JSBundle.message("javascript.refactoring.cannot.refactor.not.in.source.content"));
    return false;
  }

  private void showError(PsiElement element, Editor editor, String reason) {
    // The reason is wrapped in the standard cannot-refactor message and titled with this
    // refactoring's name. No help topic is given.
    CommonRefactoringUtil.showErrorHint(element.getProject(), editor, RefactoringBundle.getCannotRefactorMessage(reason), myRefactoringName, null);
  }
}
