package com.intellij.sql.psi.impl.lexer;

import com.intellij.psi.tree.IElementType;

/**
 * The Oracle flex lexer: the common tokens plus q'..' strings (up to the next quote; OracleLexer
 * finds their real end), (+), =>, and the not-equal forms ^=, ~= and those with white space inside
 * (&lt; &gt;, ! =, ^ =).
 */
public class _OracleLexer extends _SqlLexer {
  @Override
  protected IElementType lexSpecial(char c) {
    // An N or n before q' becomes part of the same string token (Nq'..'); otherwise q is the
    // current character itself.
    int q = (c == 'n' || c == 'N') ? myPos + 1 : myPos;
    if (q + 1 < myEnd && (myBuffer.charAt(q) == 'q' || myBuffer.charAt(q) == 'Q') && myBuffer.charAt(q + 1) == '\'') {
      // myPos is set on the quote so that lexQuoted starts there; the token runs only to the next
      // unescaped quote.
      myPos = q + 1;
      lexQuoted('\'');
      return SQL_STRING_TOKEN;
    }
    if (startsWith("(+)")) return token(3, ORA_OP_JOIN);
    if (startsWith("=>")) return token(2, ORA_OP_NAMED_PARAM_BINDING);
    if (startsWith("^=") || startsWith("~=")) return token(2, SQL_OP_NEQ2);
    if (c == '<' || c == '!' || c == '^') {
      int p = myPos + 1;
      while (p < myEnd && Character.isWhitespace(myBuffer.charAt(p))) p++;
      char close = c == '<' ? '>' : '=';
      // At least one white space character is required, so <> and != stay with the common operator
      // table. Example: "<  >" gives a token of length 4.
      if (p > myPos + 1 && p < myEnd && myBuffer.charAt(p) == close) {
        return token(p + 1 - myPos, c == '<' ? SQL_OP_NEQ_WS : c == '!' ? SQL_OP_NEQ2_WS : SQL_OP_NEQ3_WS);
      }
    }
    return null;
  }

  private IElementType token(int length, IElementType type) {
    myPos += length;
    return type;
  }
}
