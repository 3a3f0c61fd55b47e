// Stand-in for the host editor's XML highlighter; tokens of embedded languages get the keys registered for them.
package com.intellij.ide.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.lexer.XmlLexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XmlFileHighlighter implements SyntaxHighlighter {
  private static final Map<IElementType, TextAttributesKey> ourEmbedded = new ConcurrentHashMap<>();

  public static void registerEmbeddedTokenAttributes(Map<IElementType, TextAttributesKey> keys1, Map<IElementType, TextAttributesKey> keys2) {
    register(ourEmbedded, keys1, keys2);
  }

  static void register(Map<IElementType, TextAttributesKey> into, Map<IElementType, TextAttributesKey> keys1, Map<IElementType, TextAttributesKey> keys2) {
    if (keys1 != null) into.putAll(keys1);
    if (keys2 != null) into.putAll(keys2);
  }

  public Lexer getHighlightingLexer() {
    return new XmlLexer();
  }

  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    return keys(ourEmbedded, tokenType);
  }

  static TextAttributesKey[] keys(Map<IElementType, TextAttributesKey> map, IElementType tokenType) {
    TextAttributesKey key = map.get(tokenType);
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}
