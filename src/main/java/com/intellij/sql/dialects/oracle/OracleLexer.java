/*
 * Oracle SQL lexer that wraps the generated _OracleLexer. The static block registers the PL/SQL
 * reserved keywords and the Oracle token, keyword and function sets once, at class load, before
 * any instance exists. lookAhead tries range operators, then q-quoted strings, then simple custom
 * parameters, before falling back to the base handling.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.lexer.Lexer;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._OracleLexer;
import com.intellij.sql.util.SqlTokenRegistry;

import org.jetbrains.annotations.Nullable;

public class OracleLexer extends SqlLexer {
  static {
    SqlTokenRegistry.initTypeMap(OraclePlReservedKeywords.class, null);
    initTokensAndFunctions(OracleTokens.class, OracleReservedKeywords.class, OracleOptionalKeywords.class, OracleDialect.INSTANCE);
  }

  public OracleLexer() {
    super(OracleTokens.class, new _OracleLexer());
  }

  @Override
  protected void lookAhead(Lexer baseLexer) {
    // The && chain stops at the first handler that returns true, so the base lookAhead runs only
    // when all three decline.
    if (!lookAheadRangeOperator(baseLexer) && !lookAheadCustomQuotation(baseLexer) && !lookCustomParameterSimple(baseLexer)) {
      super.lookAhead(baseLexer);
    }
  }

  private boolean lookAheadCustomQuotation(Lexer baseLexer) {
    String ident = getCustomEndingQuote(baseLexer);
    if (ident == null) return false;

    int identLen = ident.length();
    // For q'[abc]' at offset 10, the quote is at index 1 and the ending ]' has length 2, so the
    // quoted body starts at 10 + 2 + 1 = 13, the a.
    int stringStart = baseLexer.getTokenStart() + identLen + baseLexer.getTokenText().indexOf("'");
    return processCustomQuotation(baseLexer, ident, stringStart, false, SqlTokens.SQL_CUSTOM_LQUOTE, SqlTokens.SQL_CUSTOM_RQUOTE,
                                  SqlTokens.SQL_CUSTOM_QUOTED_STRING_TOKEN);
  }

  @Nullable
  private static String getCustomEndingQuote(Lexer baseLexer) {
    if (baseLexer.getTokenType() != SqlTokens.SQL_STRING_TOKEN) return null;
    String text = baseLexer.getTokenText();
    if (text == null) {
      return null;
    }

    int index = text.indexOf('\'');
    if (index + 1 >= text.length()) {
      return null;
    }
    
    char prefix = index > 0 ? text.charAt(index - 1) : 0;
    if (prefix != 'Q' && prefix != 'q') return null;

    // Bracket openers map to their closing partner; any other delimiter closes with itself, so
    // q'!x!' yields the ending !'.
    char delimiter = text.charAt(index+ 1);
    if (delimiter == '(') return ")'";
    if (delimiter == '<') return ">'";
    if (delimiter == '{') return "}'";
    if (delimiter == '[') return "]'";
    return delimiter + "'";
  }
}
