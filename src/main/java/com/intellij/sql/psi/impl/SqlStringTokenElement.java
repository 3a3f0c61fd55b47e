package com.intellij.sql.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;

/**
 * A quoted token: a 'string' or a "quoted identifier"; its token text is the text between the
 * quotes with doubled quotes made single.
 */
public class SqlStringTokenElement extends LeafPsiElement {
  public SqlStringTokenElement(IElementType type, CharSequence text) {
    super(type, text);
  }

  /**
   * The range of the text between the quotes (after a prefix such as N).
   */
  public TextRange getRangeInElement() {
    String text = getText();
    int open = 0;
    while (open < text.length() && text.charAt(open) != '\'' && text.charAt(open) != '"' && text.charAt(open) != '`') open++;
    // With no quote at all, the whole text is the range.
    if (open == text.length()) return new TextRange(0, text.length());
    char quote = text.charAt(open);
    // Drops the last character only if it is the same quote and not the opening one. An
    // unterminated 'abc gives 1..4.
    int end = text.length() > open + 1 && text.charAt(text.length() - 1) == quote ? text.length() - 1 : text.length();
    // A lone quote gives the empty range 1..1.
    return new TextRange(open + 1, Math.max(open + 1, end));
  }

  public String getTokenText() {
    String text = getText();
    TextRange range = getRangeInElement();
    String body = text.substring(range.getStartOffset(), range.getEndOffset());
    // A start of 0 means there was no quote, so there is nothing to unescape.
    if (range.getStartOffset() > 0) {
      String quote = String.valueOf(text.charAt(range.getStartOffset() - 1));
      body = body.replace(quote + quote, quote);
    }
    return body;
  }
}
