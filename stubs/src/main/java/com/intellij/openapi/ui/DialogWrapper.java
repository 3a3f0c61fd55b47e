// Stand-in for the host editor's DialogWrapper: a modal Swing dialog with OK and Cancel. A show
// handler set by the host (its command that fills dialogs from arguments) takes the place of the window.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.function.Consumer;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
  private static Consumer<DialogWrapper> ourShowHandler;
  private String myTitle = "";
  private JDialog myDialog;

  protected DialogWrapper(Project project, boolean canBeParent) {
  }

  /** Shown dialogs go to the handler instead of a window; null to show windows. */
  public static void setShowHandler(Consumer<DialogWrapper> handler) {
    ourShowHandler = handler;
  }

  /**
   * Does nothing here; in the host it builds the dialog.
   */
  protected void init() {
  }

  protected abstract JComponent createCenterPanel();

  public void setTitle(String title) {
    myTitle = title;
  }

  public String getTitle() {
    return myTitle;
  }

  public void show() {
    if (ourShowHandler != null) {
      ourShowHandler.accept(this);
      return;
    }
    myDialog = new JDialog((java.awt.Frame)null, myTitle, true);
    JPanel content = new JPanel(new BorderLayout(8, 8));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add(createCenterPanel(), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> doOKAction());
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> doCancelAction());
    buttons.add(ok);
    buttons.add(cancel);
    content.add(buttons, BorderLayout.SOUTH);
    myDialog.setContentPane(content);
    myDialog.getRootPane().setDefaultButton(ok);
    myDialog.pack();
    myDialog.setLocationRelativeTo(null);
    myDialog.setVisible(true);
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  /**
   * Ignores exitCode; the host's DialogWrapper keeps it for getExitCode().
   */
  public void close(int exitCode) {
    if (myDialog != null) myDialog.dispose();
  }

  /** Presses the OK button. */
  public void clickOk() {
    doOKAction();
  }
}
