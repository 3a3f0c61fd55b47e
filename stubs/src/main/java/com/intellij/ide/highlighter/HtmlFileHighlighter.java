// Stand-in for the host editor's HTML highlighter: script text is lexed by the script file type's lexer.
package com.intellij.ide.highlighter;

import com.intellij.lexer.HtmlHighlightingLexer;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.psi.tree.IElementType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HtmlFileHighlighter extends XmlFileHighlighter {
  private static final Map<IElementType, TextAttributesKey> ourEmbedded = new ConcurrentHashMap<>();

  public static void registerEmbeddedTokenAttributes(Map<IElementType, TextAttributesKey> keys1, Map<IElementType, TextAttributesKey> keys2) {
    register(ourEmbedded, keys1, keys2);
  }

  public Lexer getHighlightingLexer() {
    return new HtmlHighlightingLexer();
  }

  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    return keys(ourEmbedded, tokenType);
  }
}
