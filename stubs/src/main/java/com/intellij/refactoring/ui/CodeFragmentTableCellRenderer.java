// Stand-in for the host editor's table renderer of a code fragment: its text.
package com.intellij.refactoring.ui;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiCodeFragment;

import javax.swing.table.DefaultTableCellRenderer;

public class CodeFragmentTableCellRenderer extends DefaultTableCellRenderer {
  /**
   * Project and file type are ignored, so text shows without highlighting.
   */
  public CodeFragmentTableCellRenderer(Project project, FileType fileType) {
  }

  protected void setValue(Object value) {
    setText(value instanceof PsiCodeFragment ? ((PsiCodeFragment)value).getText() : String.valueOf(value));
  }
}
