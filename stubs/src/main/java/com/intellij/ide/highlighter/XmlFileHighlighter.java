// Stand-in for the host editor's XML highlighter: the XML lexer; the colour keys of embedded languages
// are registered with it, and this host shows no colours.
package com.intellij.ide.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.lexer.XmlLexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.Map;

public class XmlFileHighlighter implements SyntaxHighlighter {
  /**
   * Does nothing here, unlike IntelliJ, which keeps the keys.
   */
  public static void registerEmbeddedTokenAttributes(Map<IElementType, TextAttributesKey> keys1, Map<IElementType, TextAttributesKey> keys2) {
  }

  public Lexer getHighlightingLexer() {
    return new XmlLexer();
  }
}
