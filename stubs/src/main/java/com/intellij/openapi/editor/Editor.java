// Stand-in for the host's text editor: the caret of an open file.
package com.intellij.openapi.editor;

public interface Editor {
  CaretModel getCaretModel();

  /**
   * The host's editors always have a document; this default throws.
   */
  default Document getDocument() {
    throw new UnsupportedOperationException("this editor has no document");
  }

  default ScrollingModel getScrollingModel() {
    return scrollType -> {
    };
  }
}
