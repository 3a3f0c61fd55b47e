// Stand-in for the host editor's HTML highlighter: script text is lexed by the script file type's lexer.
package com.intellij.ide.highlighter;

import com.intellij.lexer.HtmlHighlightingLexer;
import com.intellij.lexer.Lexer;

public class HtmlFileHighlighter extends XmlFileHighlighter {
  public Lexer getHighlightingLexer() {
    return new HtmlHighlightingLexer();
  }
}
