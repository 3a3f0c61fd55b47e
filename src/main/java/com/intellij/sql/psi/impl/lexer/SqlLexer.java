package com.intellij.sql.psi.impl.lexer;

import com.intellij.lexer.FlexAdapter;
import com.intellij.lexer.FlexLexer;
import com.intellij.lexer.Lexer;
import com.intellij.lexer.LookAheadLexer;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.util.SqlTokenRegistry;

/**
 * The SQL lexer of a dialect: a flex lexer whose words become the keyword tokens of the dialect's
 * token holder (see SqlTokenRegistry), with look-ahead steps dialect lexers call from lookAhead.
 */
public class SqlLexer extends LookAheadLexer {
  private final TokenSet myKeywords;

  public SqlLexer(Class<?> tokensHolder, FlexLexer flexLexer) {
    super(new FlexAdapter(flexLexer));
    // Only keywords in this dialect's holder become keyword tokens; any other word stays an
    // identifier.
    myKeywords = SqlTokenRegistry.getTokenSet(tokensHolder);
  }

  /**
   * Loads the dialect's token holders and its function table once.
   */
  protected static void initTokensAndFunctions(Class<?> tokens, Class<?> reserved, Class<?> optional, SqlLanguageDialect dialect) {
    SqlTokenRegistry.initTypeMap(reserved, null);
    SqlTokenRegistry.initTypeMap(optional, null);
    SqlTokenRegistry.initTypeMap(tokens, null);
    // Called only to load the function table; the result is not used.
    dialect.getSupportedFunctions();
  }

  @Override
  protected void lookAhead(Lexer baseLexer) {
    advanceAs(baseLexer, getSqlTokenType(baseLexer));
  }

  /**
   * The token type of the base lexer's token: a word whose keyword is in the token holder becomes
   * that keyword.
   */
  protected IElementType getSqlTokenType(Lexer baseLexer) {
    IElementType type = baseLexer.getTokenType();
    if (type == SqlTokens.SQL_IDENT) {
      IElementType keyword = SqlTokenRegistry.findType(baseLexer.getTokenText());
      // A word that is a keyword only in another dialect stays SQL_IDENT here.
      if (keyword != null && myKeywords.contains(keyword)) return keyword;
    }
    return type;
  }

  /**
   * Splits a number followed by ".." (as in 1..10) into the number and SQL_DOUBLE_PERIOD.
   */
  protected boolean lookAheadRangeOperator(Lexer baseLexer) {
    IElementType type = baseLexer.getTokenType();
    if (type != SqlTokens.SQL_INTEGER_TOKEN && type != SqlTokens.SQL_FLOAT_TOKEN) return false;
    CharSequence buffer = baseLexer.getBufferSequence();
    int end = baseLexer.getTokenEnd();
    int bufferEnd = baseLexer.getBufferEnd();
    int periodStart;
    // The number may already hold the first period. For 1..10, the token "1." is followed by "."
    // and is cut one character earlier.
    if (buffer.charAt(end - 1) == '.' && end < bufferEnd && buffer.charAt(end) == '.') {
      periodStart = end - 1;
    }
    else if (end + 1 < bufferEnd && buffer.charAt(end) == '.' && buffer.charAt(end + 1) == '.') {
      periodStart = end;
    }
    else {
      return false;
    }
    // addToken ends each token at the given offset: the number first, then the two periods.
    addToken(periodStart, SqlTokens.SQL_INTEGER_TOKEN);
    addToken(periodStart + 2, SqlTokens.SQL_DOUBLE_PERIOD);
    // The base lexer restarts in state 0 after "..", so the upper bound is lexed as a fresh token.
    baseLexer.start(buffer, periodStart + 2, bufferEnd, 0);
    return true;
  }

  /**
   * Takes a ${name} placeholder as one SQL_CUSTOM_PARAMETER token.
   */
  protected boolean lookCustomParameterSimple(Lexer baseLexer) {
    CharSequence buffer = baseLexer.getBufferSequence();
    int start = baseLexer.getTokenStart();
    int bufferEnd = baseLexer.getBufferEnd();
    // Needs "${" with at least one character after it inside the buffer.
    if (start + 2 >= bufferEnd || buffer.charAt(start) != '$' || buffer.charAt(start + 1) != '{') return false;
    for (int i = start + 2; i < bufferEnd; i++) {
      char c = buffer.charAt(i);
      if (c == '}') {
        addToken(i + 1, SqlTokens.SQL_CUSTOM_PARAMETER);
        baseLexer.start(buffer, i + 1, bufferEnd, 0);
        return true;
      }
      // A newline, a quote or a semicolon before "}" means there is no placeholder, and the text
      // is lexed as usual.
      if (c == '\n' || c == '\'' || c == ';') return false;
    }
    return false;
  }

  /**
   * Emits a custom-quoted string: the opening quote up to bodyStart, the body up to the closing
   * text and the closing quote, then lexes on after it. Without a closing text the body runs to the
   * end. With lexBody, the body is lexed as SQL tokens instead of one body token.
   */
  protected boolean processCustomQuotation(Lexer baseLexer, String closing, int bodyStart, boolean lexBody,
                                           IElementType lQuote, IElementType rQuote, IElementType body) {
    CharSequence buffer = baseLexer.getBufferSequence();
    int bufferEnd = baseLexer.getBufferEnd();
    int close = buffer.toString().indexOf(closing, bodyStart);
    // indexOf searches the whole buffer, so closing text found past bufferEnd counts as no closing
    // at all.
    if (close < 0 || close + closing.length() > bufferEnd) close = -1;
    int bodyEnd = close < 0 ? bufferEnd : close;
    addToken(bodyStart, lQuote);
    if (bodyEnd > bodyStart) {
      if (lexBody) {
        // Limiting the base lexer to the body keeps its tokens from running into the closing text.
        baseLexer.start(buffer, bodyStart, bodyEnd, 0);
        while (baseLexer.getTokenType() != null) {
          advanceAs(baseLexer, getSqlTokenType(baseLexer));
        }
      }
      else {
        addToken(bodyEnd, body);
      }
    }
    if (close >= 0) addToken(close + closing.length(), rQuote);
    // Lexing resumes after the closing quote, or at the end when the quotation is unclosed.
    baseLexer.start(buffer, close < 0 ? bufferEnd : close + closing.length(), bufferEnd, 0);
    // Always true: an unterminated quotation is still taken up to the end.
    return true;
  }
}
