// Stand-in for the host editor's EditorHighlighter: colours an editor's text by a syntax highlighter;
// this host's editors show no colours.
package com.intellij.openapi.editor.highlighter;

public class EditorHighlighter {
}
