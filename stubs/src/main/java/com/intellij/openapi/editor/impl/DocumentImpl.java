// Stand-in for the host editor's document: text that can be replaced.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;

public class DocumentImpl implements Document {
  private String myText;

  public DocumentImpl(CharSequence text) {
    myText = text.toString();
  }

  public String getText() {
    return myText;
  }

  public void setText(CharSequence text) {
    myText = text.toString();
  }
}
