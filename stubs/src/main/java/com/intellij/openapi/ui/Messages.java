// Stand-in for the host's Messages: a dialog is printed to standard error as "title: message".
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

public class Messages {
  public static void showErrorDialog(Project project, String message, String title) {
    System.err.println(title + ": " + message);
  }
}
