// Stand-in for the host editor's HTML lexer: the XML lexer, where a script tag's text is one token of
// the script element type that a language registered; its parser definition parses that token.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

public class HtmlLexer extends XmlLexer {
  private static IElementType ourScriptElementType;

  public static void setScriptElementTypes(IElementType javascript, IElementType inlineJavascript) {
    // This stub ignores inlineJavascript, which the host uses to lex script in attribute values.
    ourScriptElementType = javascript;
  }

  public static IElementType getScriptElementType() {
    return ourScriptElementType;
  }

  @Override
  protected IElementType getScriptElementTypeOfLexer() {
    return ourScriptElementType;
  }
}
