// Stand-in for the host editor's Refactor menu: `refactorings FILE OFFSET` asks the refactoring support
// registered for the language at the offset which refactorings it offers for the element there.
package com.intellij.idea;

import com.intellij.lang.LanguageRefactoringSupport;
import com.intellij.lang.refactoring.RefactoringSupportProvider;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.refactoring.RefactoringActionHandler;

import java.io.PrintStream;
import java.util.List;

public class RefactoringsCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) {
    if (args.size() < 2) {
      out.println("usage: refactorings FILE OFFSET");
      return;
    }
    PsiFile file = Main.findPsiFile(project, args.get(0));
    int offset = Integer.parseInt(args.get(1));
    PsiElement context = file == null ? null : file.findElementAt(offset);
    if (context == null) {
      out.println("nothing at " + offset);
      return;
    }
    PsiReference reference = file.findReferenceAt(offset);
    PsiElement element = reference != null ? reference.resolve() : null;
    if (element == null) element = PsiTreeUtil.getParentOfType(context, PsiNamedElement.class);
    RefactoringSupportProvider provider = LanguageRefactoringSupport.INSTANCE.forLanguage(context.getLanguage());
    if (element == null || provider == null) {
      out.println("no refactorings for " + (element == null ? "the element at " + offset : context.getLanguage().getID()));
      return;
    }
    out.println("element: " + ResolveCommand.describe(element));
    out.println("safe delete: " + (provider.isSafeDeleteAvailable(element) ? "yes" : "no"));
    out.println("in-place rename: " + (provider.isInplaceRenameAvailable(element, context) ? "yes" : "no"));
    out.println("introduce variable: " + name(provider.getIntroduceVariableHandler()));
    out.println("extract method: " + name(provider.getExtractMethodHandler()));
    out.println("introduce parameter: " + name(provider.getIntroduceParameterHandler()));
  }

  private static String name(RefactoringActionHandler handler) {
    return handler == null ? "none" : handler.getClass().getName();
  }
}
