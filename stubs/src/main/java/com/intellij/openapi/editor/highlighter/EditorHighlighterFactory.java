// Stand-in for the host editor's EditorHighlighterFactory: the highlighter of a file name's file type (no colours here).
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.project.Project;

public class EditorHighlighterFactory {
  private static final EditorHighlighterFactory ourInstance = new EditorHighlighterFactory();

  public static EditorHighlighterFactory getInstance() {
    return ourInstance;
  }

  public EditorHighlighter createEditorHighlighter(Project project, String fileName) {
    return new EditorHighlighter();
  }
}
