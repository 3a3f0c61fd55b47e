package com.intellij.sql.psi.impl.lexer;

import com.intellij.psi.tree.IElementType;

/**
 * The MySQL flex lexer: the common one plus `backtick` identifiers, "double-quoted" strings,
 * backslash escapes, # comments, -- comments only before white space, and @name / @@name variables
 * as one word (a lone @ is a word too; MysqlLexer decides what it is).
 */
public class _MysqlLexer extends _SqlLexer {
  /**
   * Dialect tokens are tried before the common steps, so anything matched here takes priority over
   * white space, comments, words and operators.
   */
  @Override
  protected IElementType lexSpecial(char c) {
    if (c == '`') {
      lexQuoted('`');
      return SQL_IDENT_DELIMITED;
    }
    if (c == '"') {
      lexQuoted('"');
      return SQL_STRING_TOKEN;
    }
    if (c == '@') {
      myPos++;
      // A second @ joins the same word, so @@name is one token; with no name after it, a lone @ or
      // @@ is still returned as SQL_IDENT.
      if (myPos < myEnd && myBuffer.charAt(myPos) == '@') myPos++;
      while (myPos < myEnd && isIdentifierPart(myBuffer.charAt(myPos))) myPos++;
      return SQL_IDENT;
    }
    return null;
  }

  @Override
  protected boolean isLineCommentStart() {
    if (startsWith("#")) return true;
    // -- opens a comment only before white space or the end of the text, so 1--2 lexes as 1, -, -,
    // 2.
    return startsWith("--") && (myPos + 2 >= myEnd || Character.isWhitespace(myBuffer.charAt(myPos + 2)));
  }

  @Override
  protected boolean isIdentifierStart(char c) {
    return super.isIdentifierStart(c) || c == '$';
  }

  @Override
  protected boolean isIdentifierPart(char c) {
    // # is left out of names here because it opens a comment: a#b is the word a followed by a
    // comment.
    return Character.isLetterOrDigit(c) || c == '_' || c == '$';
  }

  @Override
  protected boolean isBackslashEscape() {
    return true;
  }
}
