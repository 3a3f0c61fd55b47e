// Stand-in for the host's Go to Declaration: `resolve FILE OFFSET` finds the reference at the caret offset and
// prints what it resolves to: the target's kind (its PSI class), name, file and offset, or that it resolves to nothing.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;

import java.io.PrintStream;
import java.util.List;

public class ResolveCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    PsiFile file = ParseCommand.open(project, args, 2, "resolve FILE OFFSET [LANGUAGE]", out);
    if (file == null) return;
    int offset = Integer.parseInt(args.get(1));
    PsiReference reference = file.findReferenceAt(offset);
    if (reference == null) {
      out.println("no reference at " + offset);
      return;
    }
    String text = reference.getRangeInElement().substring(reference.getElement().getText());
    // The host also offers a poly-variant reference's several targets; only resolve() is asked
    // here.
    PsiElement target = reference.resolve();
    out.println(text + " -> " + (target == null ? "nothing" : describe(target)));
  }

  static String describe(PsiElement target) {
    PsiElement navigation = target.getNavigationElement();
    PsiFile file = navigation.getContainingFile();
    String name = target instanceof PsiNamedElement ? ((PsiNamedElement)target).getName() : target.getText();
    String kind = target.getClass().getSimpleName();
    String where = file == null ? "(" + target + ")" : (file.getVirtualFile() == null ? file.getName() : file.getVirtualFile().getName()) +
                                                     ":" + navigation.getTextOffset();
    return kind + " " + name + " " + where;
  }
}
