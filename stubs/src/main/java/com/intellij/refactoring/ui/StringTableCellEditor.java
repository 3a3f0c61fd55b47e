// Stand-in for the host editor's table editor of a plain string.
package com.intellij.refactoring.ui;

import com.intellij.openapi.project.Project;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class StringTableCellEditor extends DefaultCellEditor {
  public StringTableCellEditor(Project project) {
    // The project is ignored in this stub.
    super(new JTextField());
  }
}
