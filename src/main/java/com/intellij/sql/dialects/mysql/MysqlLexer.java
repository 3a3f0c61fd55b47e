/*
 * Tokenises MySQL text on top of the generated base lexer, adding state that lexer does not track:
 * a DELIMITER command that replaces the statement terminator, and whether the lexer stands at the
 * start of a statement. Each lookAhead step reads base tokens, turns DELIMITER at a statement
 * start into a keyword plus a delimiter token, and later splits any text containing the custom
 * delimiter into the text before it and a delimiter token. The delimiter and the statement-start
 * flag are saved in and restored from look-ahead positions, so a rollback also rolls back that
 * state.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.lexer.Lexer;
import com.intellij.lexer.LookAheadLexer;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._MysqlLexer;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;
import com.intellij.util.containers.ImmutableUserMap;

import org.jetbrains.annotations.Nullable;

public class MysqlLexer extends SqlLexer {
  static {
    // Runs once when the class is initialised, handing the MySQL token and keyword classes and the
    // shared dialect to the base lexer setup.
    initTokensAndFunctions(MysqlTokens.class, MysqlReservedKeywords.class, MysqlOptionalKeywords.class, MysqlDialect.INSTANCE);
  }

  /**
   * Set at the buffer start and after a terminator, cleared by the first token that is neither
   * whitespace nor a comment; DELIMITER is read as a command only while it holds.
   */
  private boolean myStatementStart;
  /**
   * Current custom terminator text, or null while the semicolon is the terminator.
   */
  private String myDelimiter;

  public MysqlLexer() {
    super(MysqlTokens.class, new _MysqlLexer());
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    // The buffer start counts as a statement start, so a DELIMITER command on the first line is
    // recognised; a new text starts with the default delimiter.
    myStatementStart = true;
    myDelimiter = null;
    super.start(buffer, startOffset, endOffset, initialState);
  }

  @Override
  protected void lookAhead(Lexer baseLexer) {
    IElementType tokenType = baseLexer.getTokenType();
    // A lone @ followed by whitespace or a comment stays an identifier; followed directly by other
    // text it becomes an at-sign token. The base lexer has already moved past the @, so the next
    // step starts at the token after it.
    if (tokenType == SqlTokens.SQL_IDENT && baseLexer.getTokenText().equals("@")) {
      int offset = baseLexer.getTokenEnd();
      baseLexer.advance();
      if (SqlParserDefinition.WHITE_SPACE_TOKENS.contains(baseLexer.getTokenType()) ||
          SqlParserDefinition.COMMENT_TOKENS.contains(baseLexer.getTokenType())) {
        addToken(offset, tokenType);
      }
      else {
        addToken(offset, SqlTokens.SQL_AT_SIGN);
      }
    }
    else if (myStatementStart &&
           MysqlOptionalKeywords.MYSQL_DELIMITER.toString().equalsIgnoreCase(baseLexer.getTokenText())) {
      advanceAs(baseLexer, MysqlOptionalKeywords.MYSQL_DELIMITER);
      // Without whitespace after DELIMITER nothing more is read and the statement-start flag keeps
      // its value.
      if (baseLexer.getTokenType() != SqlTokens.SQL_WHITE_SPACE) return;
        advanceAs(baseLexer, SqlTokens.SQL_WHITE_SPACE);
      // The flag stays set only when a new custom delimiter was recorded; DELIMITER ; or an empty
      // text clears it.
      myStatementStart = lookAheadForDelimiter(baseLexer, null);
    }
    else {
      int idx = -1;
      if (myDelimiter != null) {
        CharSequence seq = baseLexer.getBufferSequence();
        // The window runs from the token start to the token end plus the delimiter length minus
        // one, capped at the buffer end, so a delimiter that begins inside this token is found
        // even when it runs on past it. With delimiter // and a "/" token at 30 to 31, the window
        // is 30 to 32 and the match is at index 0.
        int end = Math.min(baseLexer.getBufferEnd(), baseLexer.getTokenEnd() + myDelimiter.length() - 1);
        seq = seq.subSequence(baseLexer.getTokenStart(), end);
        idx = seq.toString().indexOf(myDelimiter);
      }
      if (idx > -1) {
        int start = baseLexer.getTokenStart();
        int bufferEnd = baseLexer.getBufferEnd();
        if (idx > 0) {
          // re-lex the text before the delimiter on its own
          baseLexer.start(baseLexer.getBufferSequence(), start, start + idx, baseLexer.getState());
          while (baseLexer.getTokenType() != null) {
            advanceAs(baseLexer, getSqlTokenType(baseLexer));
          }
        }
        int delimiterEnd = start + idx + myDelimiter.length();
        addToken(delimiterEnd, MysqlTokens.MYSQL_DELIMITER_TOKEN);
        // The base lexer resumes after the delimiter in its initial state, and the following text
        // begins a new statement.
        baseLexer.start(baseLexer.getBufferSequence(), delimiterEnd, bufferEnd, 0);
        myStatementStart = true;
      }
      else if (tokenType == SqlTokens.SQL_SEMICOLON) {
        myStatementStart = true;
        advanceAs(baseLexer, SqlTokens.SQL_SEMICOLON);
      }
      else {
        if (myStatementStart) {
          if (tokenType != SqlTokens.WHITE_SPACE && !SqlParserDefinition.COMMENT_TOKENS.contains(tokenType)) {
            myStatementStart = false;
          }
        }
        super.lookAhead(baseLexer);
      }
    }
  }

  /**
   * Joins the text of the base tokens up to the next whitespace or the buffer end. With no
   * expected text, a semicolon restores the default terminator and any non-empty text becomes the
   * custom one; with an expected text, only an exact match adds a delimiter token. Returns true
   * only when a delimiter token was added.
   */
  private boolean lookAheadForDelimiter(Lexer baseLexer, @Nullable String delimiter) {
    int start = baseLexer.getTokenStart();

    int end = 0;
    IElementType tokenType = baseLexer.getTokenType();
    while (tokenType != SqlTokens.WHITE_SPACE && tokenType != null) {
      end = baseLexer.getTokenEnd();
      baseLexer.advance();
      tokenType = baseLexer.getTokenType();
    }
    String delimiterText = end > start ? baseLexer.getBufferSequence().subSequence(start, end).toString() : "";
    if (delimiter == null) {
      if (delimiterText.equals(";")) {
        addToken(end, SqlTokens.SQL_SEMICOLON);
        myDelimiter = null;
      }
      else if (delimiterText.length() > 0) {
        myDelimiter = delimiterText;
        addToken(end, MysqlTokens.MYSQL_DELIMITER_TOKEN);
        return true;
      }
    }
    else {
      if (delimiter.equals(delimiterText)) {
        addToken(end, MysqlTokens.MYSQL_DELIMITER_TOKEN);
        return true;
      }
    }
    return false;
  }

  /**
   * Captures the custom delimiter and the statement-start flag with the base position, so restore
   * can put both back.
   */
  public LookAheadLexer.LookAheadLexerPosition getCurrentPosition() {
    return new MyPosition(this, ImmutableUserMap.EMPTY);
  }

  protected void restore(LookAheadLexer.LookAheadLexerPosition position) {
    super.restore(position);
    if (position instanceof MyPosition) {
      myDelimiter = ((MyPosition)position).myDelimiter;
      myStatementStart = ((MyPosition)position).myStatementStart;
    }
  }

  private static class MyPosition extends LookAheadLexer.LookAheadLexerPosition {
    final String myDelimiter;
    final boolean myStatementStart;

    public MyPosition(MysqlLexer lookAheadLexer, ImmutableUserMap userMap) {
      super(lookAheadLexer, userMap);
      myDelimiter = lookAheadLexer.myDelimiter;
      myStatementStart = lookAheadLexer.myStatementStart;
    }
  }
}
