// Stand-in for the host editor's Document: the editable text of a file or a code fragment.
package com.intellij.openapi.editor;

public interface Document {
  String getText();

  default CharSequence getCharsSequence() {
    return getText();
  }

  void setText(CharSequence text);

  /**
   * Out-of-range offsets clamp here; the host throws.
   */
  default int getLineNumber(int offset) {
    int line = 0;
    String text = getText();
    for (int i = 0; i < offset && i < text.length(); i++) {
      if (text.charAt(i) == '\n') line++;
    }
    return line;
  }

  default int getLineEndOffset(int line) {
    String text = getText();
    int offset = 0;
    for (int i = 0; i < line; i++) offset = text.indexOf('\n', offset) + 1;
    int end = text.indexOf('\n', offset);
    return end < 0 ? text.length() : end;
  }
}
