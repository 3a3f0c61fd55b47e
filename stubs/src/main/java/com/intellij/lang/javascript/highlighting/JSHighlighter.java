// Stand-in for the JavaScript plug-in's highlighter: the JavaScript lexer and colour keys per token type.
package com.intellij.lang.javascript.highlighting;

import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.JavaScriptLexer;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.HashMap;
import java.util.Map;

/**
 * Both maps are static and shared by every instance: the first is filled once at class load, with
 * function and var reusing the keyword key, while registerHtmlMarkup adds markup entries to the
 * second at any time.
 */
public class JSHighlighter implements SyntaxHighlighter {
  private static final TextAttributesKey MARKUP = TextAttributesKey.createTextAttributesKey("JS.MARKUP");
  private static final TextAttributesKey MARKUP_TEXT = TextAttributesKey.createTextAttributesKey("JS.MARKUP_TEXT");
  private static final Map<IElementType, TextAttributesKey> ourKeys1 = new HashMap<>();
  private static final Map<IElementType, TextAttributesKey> ourKeys2 = new HashMap<>();

  static {
    ourKeys1.put(JSTokenTypes.KEYWORD, TextAttributesKey.createTextAttributesKey("JS.KEYWORD"));
    ourKeys1.put(JSTokenTypes.FUNCTION_KEYWORD, ourKeys1.get(JSTokenTypes.KEYWORD));
    ourKeys1.put(JSTokenTypes.VAR_KEYWORD, ourKeys1.get(JSTokenTypes.KEYWORD));
    ourKeys1.put(JSTokenTypes.STRING_LITERAL, TextAttributesKey.createTextAttributesKey("JS.STRING"));
    ourKeys1.put(JSTokenTypes.SINGLE_QUOTE_STRING_LITERAL, ourKeys1.get(JSTokenTypes.STRING_LITERAL));
    ourKeys1.put(JSTokenTypes.NUMERIC_LITERAL, TextAttributesKey.createTextAttributesKey("JS.NUMBER"));
    ourKeys1.put(JSTokenTypes.REGEXP_LITERAL, TextAttributesKey.createTextAttributesKey("JS.REGEXP"));
    ourKeys1.put(JSTokenTypes.END_OF_LINE_COMMENT, TextAttributesKey.createTextAttributesKey("JS.LINE_COMMENT"));
    ourKeys1.put(JSTokenTypes.C_STYLE_COMMENT, TextAttributesKey.createTextAttributesKey("JS.BLOCK_COMMENT"));
    ourKeys1.put(JSTokenTypes.DOC_COMMENT, TextAttributesKey.createTextAttributesKey("JS.DOC_COMMENT"));
  }

  public Map<IElementType, TextAttributesKey> getKeys1() {
    return ourKeys1;
  }

  public Map<IElementType, TextAttributesKey> getKeys2() {
    return ourKeys2;
  }

  /** Markup tokens inside JavaScript get the markup key, text tokens the markup text key. */
  public static void registerHtmlMarkup(IElementType[] markup, IElementType[] text) {
    for (IElementType type : markup) ourKeys2.put(type, MARKUP);
    for (IElementType type : text) ourKeys2.put(type, MARKUP_TEXT);
  }

  public Lexer getHighlightingLexer() {
    return new JavaScriptLexer();
  }
}
