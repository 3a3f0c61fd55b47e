// Stand-in for the host editor's table editor of a code fragment: a text field over the fragment's document.
package com.intellij.refactoring.ui;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.ui.EditorTextField;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import java.awt.Component;

public class CodeFragmentTableCellEditorBase extends AbstractCellEditor implements TableCellEditor {
  private final Project myProject;
  private final FileType myFileType;
  private PsiCodeFragment myFragment;

  public CodeFragmentTableCellEditorBase(Project project, FileType fileType) {
    myProject = project;
    myFileType = fileType;
  }

  protected EditorTextField createEditorField(Document document) {
    return new EditorTextField(document, myProject, myFileType);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    myFragment = (PsiCodeFragment)value;
    return createEditorField(PsiDocumentManager.getInstance(myProject).getDocument(myFragment));
  }

  public Object getCellEditorValue() {
    return myFragment;
  }
}
