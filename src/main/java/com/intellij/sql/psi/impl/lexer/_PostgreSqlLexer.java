package com.intellij.sql.psi.impl.lexer;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

/**
 * The flex lexer of PostgreSQL: the common tokens plus $$ and $tag$ (dollar quote marks; the
 * PostgresqlLexer pairs them), $1 (a word), E'..' strings with backslash escapes, :: and the
 * PostgreSQL operators. Other runs of operator characters are joined by PostgresqlLexer.
 */
public class _PostgreSqlLexer extends _SqlLexer {
  /**
   * The first prefix match wins, so longer forms come first (||/ before |/, != and !! before !, ~*
   * before ~). PG_OPERATOR_TYPES must stay index-aligned. Because lexSpecial runs before the
   * common table, ^ here is PG_OP_EXP and # the XOR.
   */
  private static final String[] PG_OPERATORS = {"::", "||/", "|/", "!=", "!!", "!", "@>", "<@", "&&", "~*", "~", "#", "^", "@"};
  private static final IElementType[] PG_OPERATOR_TYPES = {
    PG_OP_TYPE_CAST, PG_OP_CBRT, PG_OP_SQRT, SQL_OP_NEQ2, PG_OP_FACTORIAL2, PG_OP_FACTORIAL, PG_OP_CONTAINS, PG_OP_CONTAINED,
    PG_OP_OVERLAP, PG_OP_REGEXP_ILIKE, PG_OP_REGEXP_LIKE, PG_OP_BITWISE_XOR, PG_OP_EXP, PG_OP_ABS};
  private boolean myEscapes;

  @Override
  protected IElementType lexSpecial(char c) {
    if (c == '$') {
      int p = myPos + 1;
      if (p < myEnd && Character.isDigit(myBuffer.charAt(p))) {
        // $1: a positional parameter, lexed as a word
        while (p < myEnd && Character.isDigit(myBuffer.charAt(p))) p++;
        myPos = p;
        return SQL_IDENT;
      }
      while (p < myEnd && (Character.isLetterOrDigit(myBuffer.charAt(p)) || myBuffer.charAt(p) == '_')) p++;
      if (p < myEnd && myBuffer.charAt(p) == '$') {
        myPos = p + 1;
        // $$ stays a bad character, $tag$ a delimited name; PostgresqlLexer takes both as quotes
        return p == myTokenStart + 1 ? TokenType.BAD_CHARACTER : SQL_IDENT_DELIMITED;
      }
      // A $ followed by a word but no closing $ falls through to the common steps.
      return null;
    }
    // Checked before the common identifier step, which would otherwise lex e as a word and the
    // quote as a separate plain string.
    if ((c == 'e' || c == 'E') && myPos + 1 < myEnd && myBuffer.charAt(myPos + 1) == '\'') {
      myPos++;
      // The flag is on only while this string is read, so plain '..' strings keep doubled quotes
      // as their only escape.
      myEscapes = true;
      lexQuoted('\'');
      myEscapes = false;
      return SQL_STRING_TOKEN;
    }
    for (int i = 0; i < PG_OPERATORS.length; i++) {
      if (startsWith(PG_OPERATORS[i])) {
        myPos += PG_OPERATORS[i].length();
        return PG_OPERATOR_TYPES[i];
      }
    }
    return null;
  }

  /**
   * Inside E'..' a backslash escapes the next character.
   */
  @Override
  protected boolean isBackslashEscape() {
    return myEscapes;
  }

  @Override
  protected boolean isIdentifierPart(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$';
  }
}
