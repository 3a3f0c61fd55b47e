/*
 * Splits a range of a character buffer into SQL tokens, one per call: reset sets the text, the
 * range and the state, and each advance records where the token starts, then tries the dialect
 * hook lexSpecial before the common rules (white space, comments, quoted runs, numbers, words,
 * operators, then a bad character), returning null at the end. Subclasses share the buffer and
 * position fields and override the protected steps; any hook that returns a token must first move
 * myPos past it. The state is only stored by reset and handed back by yystate.
 */
package com.intellij.sql.psi.impl.lexer;

import com.intellij.lexer.FlexLexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokens;

/**
 * The flex lexer of the dialects that have none of their own: white space, -- and /* comments,
 * words (SQL_IDENT; SqlLexer turns them into keywords), "quoted identifiers", 'strings' (also
 * N'..', X'..', B'..'), numbers, operators and punctuation; ? and :name parameters are lexed as
 * SQL_QUESTION_MARK and SQL_COLON + word. Dialect lexers may extend it and override the protected
 * steps.
 */
public class _SqlLexer implements FlexLexer, SqlTokens {
  /**
   * The first match wins, so longer operators come before their prefixes: "<=>" is tried before
   * "<=" and "<".
   */
  private static final String[] OPERATORS = {
    "<=>", "<>", "<=", ">=", "<<", ">>", "!=", "||", "&&", ":=", "==", "..",
    ";", ",", ".", ":", "?", "@", "(", ")", "[", "]", "{", "}", "+", "-", "*", "/", "%", "=", "<", ">", "&", "|", "^", "~", "!"};
  /**
   * Parallel to OPERATORS index by index; both arrays must keep the same length and order.
   */
  private static final IElementType[] OPERATOR_TYPES = {
    SQL_OP_NULLSAFE_EQ, SQL_OP_NEQ, SQL_OP_LE, SQL_OP_GE, SQL_OP_LEFT_SHIFT, SQL_OP_RIGHT_SHIFT, SQL_OP_NEQ2, SQL_OP_CONCAT,
    SQL_OP_LOGICAL_AND, SQL_OP_ASSIGN, SQL_OP_EQEQ, SQL_DOUBLE_PERIOD,
    SQL_SEMICOLON, SQL_COMMA, SQL_PERIOD, SQL_COLON, SQL_QUESTION_MARK, SQL_AT_SIGN, SQL_LEFT_PAREN, SQL_RIGHT_PAREN,
    SQL_LEFT_BRACKET, SQL_RIGHT_BRACKET, SQL_LEFT_BRACE, SQL_RIGHT_BRACE, SQL_OP_PLUS, SQL_OP_MINUS, SQL_OP_MUL, SQL_OP_DIV,
    SQL_OP_MODULO, SQL_OP_EQ, SQL_OP_LT, SQL_OP_GT, SQL_OP_BITWISE_AND, SQL_OP_BITWISE_OR, SQL_OP_BITWISE_XOR, SQL_OP_INVERT,
    SQL_OP_NOT2};

  protected CharSequence myBuffer = "";
  /**
   * Exclusive end of the range being lexed; every read checks against it rather than the buffer
   * length.
   */
  protected int myEnd;
  protected int myPos;
  protected int myTokenStart;
  private int myState;

  @Override
  public int yystate() {
    return myState;
  }

  @Override
  public int getTokenEnd() {
    return myPos;
  }

  @Override
  public void reset(CharSequence buf, int start, int end, int initialState) {
    myBuffer = buf;
    myPos = start;
    myTokenStart = start;
    myEnd = end;
    myState = initialState;
  }

  @Override
  public IElementType advance() {
    // Set before anything else so dialect hooks can measure from it, as the PostgreSQL hook does
    // to tell $$ from $tag$.
    myTokenStart = myPos;
    if (myPos >= myEnd) return null;
    char c = myBuffer.charAt(myPos);
    // Dialect tokens win over the common rules; in MySQL a double quote becomes a string here and
    // never reaches the identifier rule below.
    IElementType special = lexSpecial(c);
    if (special != null) return special;
    if (Character.isWhitespace(c)) {
      while (myPos < myEnd && Character.isWhitespace(myBuffer.charAt(myPos))) myPos++;
      return WHITE_SPACE;
    }
    if (isLineCommentStart()) {
      while (myPos < myEnd && myBuffer.charAt(myPos) != '\n' && myBuffer.charAt(myPos) != '\r') myPos++;
      return SQL_LINE_COMMENT;
    }
    if (startsWith("/*")) {
      int close = indexOf("*/", myPos + 2);
      myPos = close < 0 ? myEnd : close + 2;
      return SQL_BLOCK_COMMENT;
    }
    if (c == '\'') {
      lexQuoted('\'');
      return SQL_STRING_TOKEN;
    }
    if (c == '"') {
      lexQuoted('"');
      return SQL_IDENT_DELIMITED;
    }
    // A period opens a number only when a digit follows: ".5" is a float, while a lone "." falls
    // through to the operators.
    if (Character.isDigit(c) || c == '.' && myPos + 1 < myEnd && Character.isDigit(myBuffer.charAt(myPos + 1))) {
      return lexNumber();
    }
    if (isIdentifierStart(c)) {
      // A prefix letter directly before a quote makes one string token: X'0F' is a single
      // SQL_STRING_TOKEN, not a word and a string.
      if (myPos + 1 < myEnd && myBuffer.charAt(myPos + 1) == '\'' && "nNxXbB".indexOf(c) >= 0) {
        myPos++;
        lexQuoted('\'');
        return SQL_STRING_TOKEN;
      }
      myPos++;
      while (myPos < myEnd && isIdentifierPart(myBuffer.charAt(myPos))) myPos++;
      return SQL_IDENT;
    }
    for (int i = 0; i < OPERATORS.length; i++) {
      if (startsWith(OPERATORS[i])) {
        myPos += OPERATORS[i].length();
        return OPERATOR_TYPES[i];
      }
    }
    // Any other character is taken alone, so every call before the end moves forward by at least
    // one.
    myPos++;
    return TokenType.BAD_CHARACTER;
  }

  /**
   * A dialect's own token at the current position (advancing myPos), or null.
   */
  protected IElementType lexSpecial(char c) {
    return null;
  }

  protected boolean isLineCommentStart() {
    return startsWith("--");
  }

  protected boolean isIdentifierStart(char c) {
    return Character.isLetter(c) || c == '_';
  }

  protected boolean isIdentifierPart(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
  }

  /**
   * Whether a backslash escapes the next character inside quotes.
   */
  protected boolean isBackslashEscape() {
    return false;
  }

  /**
   * Reads a quoted run from the quote at myPos; a doubled quote stays inside. An unclosed run ends
   * at the end of the text.
   */
  protected void lexQuoted(char quote) {
    myPos++;
    while (myPos < myEnd) {
      char ch = myBuffer.charAt(myPos);
      // Skipping two characters keeps an escaped quote from closing the run; a backslash as the
      // last character is read as an ordinary one.
      if (ch == '\\' && isBackslashEscape() && myPos + 1 < myEnd) {
        myPos += 2;
      }
      else if (ch == quote) {
        // A doubled quote stays inside: 'it''s' is one token.
        if (myPos + 1 < myEnd && myBuffer.charAt(myPos + 1) == quote) {
          myPos += 2;
        }
        else {
          myPos++;
          return;
        }
      }
      else {
        myPos++;
      }
    }
  }

  protected IElementType lexNumber() {
    boolean isFloat = false;
    while (myPos < myEnd && Character.isDigit(myBuffer.charAt(myPos))) myPos++;
    // a period followed by another one is a range: 1..10
    if (myPos < myEnd && myBuffer.charAt(myPos) == '.' && !(myPos + 1 < myEnd && myBuffer.charAt(myPos + 1) == '.')) {
      isFloat = true;
      myPos++;
      while (myPos < myEnd && Character.isDigit(myBuffer.charAt(myPos))) myPos++;
    }
    // "1.5e-3" gives a float; in "2e" no digit follows the e, so "2" stays an integer and the e
    // starts the next word.
    if (myPos < myEnd && (myBuffer.charAt(myPos) == 'e' || myBuffer.charAt(myPos) == 'E')) {
      int p = myPos + 1;
      if (p < myEnd && (myBuffer.charAt(p) == '+' || myBuffer.charAt(p) == '-')) p++;
      if (p < myEnd && Character.isDigit(myBuffer.charAt(p))) {
        isFloat = true;
        myPos = p;
        while (myPos < myEnd && Character.isDigit(myBuffer.charAt(myPos))) myPos++;
      }
    }
    return isFloat ? SQL_FLOAT_TOKEN : SQL_INTEGER_TOKEN;
  }

  protected boolean startsWith(String s) {
    // Returns false when s would run past myEnd instead of reading outside the range.
    if (myPos + s.length() > myEnd) return false;
    for (int i = 0; i < s.length(); i++) {
      if (myBuffer.charAt(myPos + i) != s.charAt(i)) return false;
    }
    return true;
  }

  protected int indexOf(String s, int from) {
    // Returns the first match at or after from that lies wholly before myEnd, or -1.
    for (int i = from; i + s.length() <= myEnd; i++) {
      boolean match = true;
      for (int j = 0; j < s.length() && match; j++) {
        match = myBuffer.charAt(i + j) == s.charAt(j);
      }
      if (match) return i;
    }
    return -1;
  }
}
