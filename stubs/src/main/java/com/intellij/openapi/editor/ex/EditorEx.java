// Stand-in for the host editor's EditorEx: an editor whose highlighter can be set.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;

public interface EditorEx extends Editor {
  void setHighlighter(EditorHighlighter highlighter);
}
