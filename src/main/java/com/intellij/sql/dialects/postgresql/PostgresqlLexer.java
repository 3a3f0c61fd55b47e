/*
 * Tokenizes PostgreSQL by wrapping the generated base lexer in SqlLexer and adding PostgreSQL
 * rules at each lookahead step. The rules are tried in a fixed order: range operators,
 * dollar-quoted strings, simple custom parameters, then multi-character custom operators, with the
 * default lookahead last. The static block registers the dialect's tokens plus reserved and
 * optional keywords once, when the class loads.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lexer.Lexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._PostgreSqlLexer;

import org.jetbrains.annotations.Nullable;

public class PostgresqlLexer extends SqlLexer {
  // '$' is no operator character: x=$1 is "=" and the parameter $1
  private static final String OP_CHARS = "+-*/<>=~!@#%^&|`?";

  static {
    initTokensAndFunctions(PostgresqlTokens.class, PostgresqlReservedKeywords.class, PostgresqlOptionalKeywords.class, PostgresqlDialect.INSTANCE);
  }

  public PostgresqlLexer() {
    super(PostgresqlTokens.class, new _PostgreSqlLexer());
  }

  @Override
  protected void lookAhead(Lexer baseLexer) {
    // The first helper to return true has already emitted its tokens and repositioned the base
    // lexer, so every later check and the default lookahead are skipped.
    if (lookAheadRangeOperator(baseLexer)) return;
    if (lookAheadCustomQuotation(baseLexer)) return;
    if (lookCustomParameterSimple(baseLexer)) return;
    if (lookAheadCustomOperator(baseLexer)) return;

    super.lookAhead(baseLexer);
  }

  /**
   * Runs only when the character just past the current token is an operator character. It then
   * scans from the token start to the first non-operator character and emits that whole run as one
   * PG_OP_CUSTOM token. For "a <-> b", the scan from "<" stops at the space with oplen 3 and last
   * character '>', so "<->" becomes a single token. A run that reaches the buffer end returns
   * false.
   */
  private boolean lookAheadCustomOperator(Lexer baseLexer) {
    CharSequence bufferSequence = baseLexer.getBufferSequence();

    int tokenStart = baseLexer.getTokenStart();
    int tokenEnd = baseLexer.getTokenEnd();
    int bufferEnd = baseLexer.getBufferEnd();
    if (tokenEnd != bufferEnd && OP_CHARS.indexOf(bufferSequence.charAt(tokenEnd)) != -1) {
      boolean anyEnding = false;

      for (int i = tokenStart; i < bufferEnd; i++) {
        char ch = bufferSequence.charAt(i);
        int idx = OP_CHARS.indexOf(ch);
        anyEnding |= idx > 6; // any of ~!@#%^&|`? (only they let an operator end with + or -)
        if (idx == -1) {
          int oplen = i - tokenStart;
          if (oplen < 2) return false; // can't use single char ops
          // can't use ops ending with + and - (so x=-1 is "=" and "-1")
          char last = bufferSequence.charAt(i - 1);
          if ((last == '+' || last == '-') && !anyEnding) return false;
          // operators containing comment starts are not treated as custom operators
          String op = bufferSequence.subSequence(tokenStart, i).toString();
          if (op.contains("/*") || op.contains("--")) return false;
          addToken(i, SqlTokens.PG_OP_CUSTOM);
          // Restarting at i with state 0 makes the base lexer resume right after the emitted
          // operator.
          baseLexer.start(bufferSequence, i, bufferEnd, 0);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The tag returned for "$body$" or "$$" marks where the quoted text begins (token start plus tag
   * length). The tag is passed with the left-quote, right-quote and string-body token types to
   * processCustomQuotation.
   */
  private boolean lookAheadCustomQuotation(Lexer baseLexer) {
    String ident = getDollarQuotingIdent(baseLexer);
    if (ident == null) return false;

    int identLen = ident.length();
    int stringStart = baseLexer.getTokenStart() + identLen;

    baseLexer.advance(); // skip over ident on $..$
    return processCustomQuotation(baseLexer, ident, stringStart, false, SqlTokens.SQL_CUSTOM_LQUOTE, SqlTokens.SQL_CUSTOM_RQUOTE, SqlTokens.SQL_CUSTOM_QUOTED_STRING_TOKEN);
  }

  /**
   * A BAD_CHARACTER token yields "$$" only when its text starts with "$$". A delimited identifier
   * counts only if it has at least two characters and both begins and ends with '$', as "$body$"
   * does. Every other token type returns null.
   */
  @Nullable
  private static String getDollarQuotingIdent(Lexer baseLexer) {
    IElementType tokenType = baseLexer.getTokenType();
    String identText = tokenType == SqlTokens.SQL_IDENT_DELIMITED || tokenType == TokenType.BAD_CHARACTER ? baseLexer.getTokenText() : null;
    if (identText == null) return null;

    if (tokenType == TokenType.BAD_CHARACTER) {
      return identText.startsWith("$$") ? "$$" : null;
    }

    int len = identText.length();
    return len >= 2 && identText.charAt(0) == '$' && identText.charAt(len - 1) == '$' ? identText : null;
  }
}
