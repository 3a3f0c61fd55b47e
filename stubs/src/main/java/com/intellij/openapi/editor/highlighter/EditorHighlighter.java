// Stand-in for the host editor's EditorHighlighter: colours an editor's text by a syntax highlighter.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.fileTypes.SyntaxHighlighter;

public class EditorHighlighter {
  private final SyntaxHighlighter myHighlighter;

  public EditorHighlighter(SyntaxHighlighter highlighter) {
    myHighlighter = highlighter;
  }

  public SyntaxHighlighter getSyntaxHighlighter() {
    return myHighlighter;
  }
}
