// Stand-in for the host editor's HighlighterIterator: walks the highlighting lexer's tokens of a document.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.editor.Document;
import com.intellij.psi.tree.IElementType;

public interface HighlighterIterator {
  IElementType getTokenType();

  int getStart();

  int getEnd();

  void advance();

  void retreat();

  boolean atEnd();

  Document getDocument();
}
