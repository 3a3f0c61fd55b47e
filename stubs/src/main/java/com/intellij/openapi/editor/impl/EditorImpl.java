// Stand-in for the host editor's editor: a document and a caret, without a window.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;

public class EditorImpl implements EditorEx, CaretModel {
  private final Document myDocument;
  private int myOffset;

  public EditorImpl(Document document, int offset) {
    myDocument = document;
    myOffset = offset;
  }

  public Document getDocument() {
    return myDocument;
  }

  /** This editor shows no colours. */
  public void setHighlighter(EditorHighlighter highlighter) {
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
