// Stand-in for the host editor's EditorTextField: a one-line text field over a document; edits go to the document.
package com.intellij.ui;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A JTextField here; the platform's EditorTextField is a panel holding a real editor.
 */
public class EditorTextField extends JTextField {
  private final Document myDocument;
  private EditorEx myEditor;

  public EditorTextField(Document document, Project project, FileType fileType) {
    super(document.getText());
    myDocument = document;
    getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        myDocument.setText(getText());
      }

      public void removeUpdate(DocumentEvent e) {
        myDocument.setText(getText());
      }

      public void changedUpdate(DocumentEvent e) {
      }
    });
  }

  /** The editor is made when the field is first shown. */
  public void addNotify() {
    super.addNotify();
    if (myEditor == null) {
      myEditor = createEditor();
      if (!shouldHaveBorder()) setBorder(BorderFactory.createEmptyBorder());
    }
  }

  protected EditorEx createEditor() {
    return new EditorImpl(myDocument, 0);
  }

  protected boolean shouldHaveBorder() {
    return true;
  }
}
