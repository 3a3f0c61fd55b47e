// Stand-in for the host editor's editor: a document and a caret, without a window.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;

public class EditorImpl implements Editor, CaretModel {
  private final Document myDocument;
  private int myOffset;

  public EditorImpl(Document document, int offset) {
    myDocument = document;
    myOffset = offset;
  }

  public Document getDocument() {
    return myDocument;
  }

  public CaretModel getCaretModel() {
    return this;
  }

  public int getOffset() {
    return myOffset;
  }

  public void moveToOffset(int offset) {
    myOffset = offset;
  }
}
