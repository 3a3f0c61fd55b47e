// Stand-in for the host's Messages: a dialog is printed as "title: message"; a Yes/No question is
// answered by the test dialog that is set (the host command sets one from its argument), else Yes.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public class Messages {
  public static final int YES = 0;
  public static final int NO = 1;
  private static TestDialog ourTestDialog;

  /** Answers the questions asked from now on; null to answer Yes. */
  public static void setTestDialog(TestDialog dialog) {
    ourTestDialog = dialog;
  }

  public static void showErrorDialog(Project project, String message, String title) {
    if (ourTestDialog != null) ourTestDialog.show(title + ": " + message);
    else System.err.println(title + ": " + message);
  }

  public static int showYesNoDialog(Project project, String message, String title, Icon icon) {
    return ourTestDialog != null ? ourTestDialog.show(title + ": " + message) : YES;
  }

  /**
   * Null here; the host gives a question icon.
   */
  public static Icon getQuestionIcon() {
    return null;
  }

  public interface TestDialog {
    int show(String message);
  }
}
