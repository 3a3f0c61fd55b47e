// Stand-in for the host editor's CommonRefactoringUtil: hints, read-only checks and message helpers.
package com.intellij.refactoring.util;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.Collection;

public class CommonRefactoringUtil {
  /** The console host shows a hint as a line on standard output. */
  public static void showErrorHint(Project project, Editor editor, String message, String title, String helpId) {
    System.out.println(title + ": " + message);
  }

  public static boolean checkReadOnlyStatus(Project project, PsiElement element) {
    // This only reads isWritable; the platform's version also tries to make the file writable.
    return element.isWritable();
  }

  public static boolean isAncestor(PsiElement element, Collection<? extends PsiElement> roots) {
    for (PsiElement root : roots) {
      if (PsiTreeUtil.isAncestor(root, element, false)) return true;
    }
    return false;
  }

  public static String capitalize(String text) {
    return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
  }

  public static String htmlEmphasize(String text) {
    return "<b><code>" + text + "</code></b>";
  }
}
