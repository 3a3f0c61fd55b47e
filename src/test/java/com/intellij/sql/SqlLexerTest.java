package com.intellij.sql;

import com.intellij.lexer.Lexer;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._SqlLexer;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SqlLexerTest {
  /** Token types and texts, white space left out. */
  private static String lex(Lexer lexer, String text) {
    List<String> tokens = new ArrayList<>();
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      if (lexer.getTokenType() != SqlTokens.WHITE_SPACE) tokens.add(lexer.getTokenType() + ":" + lexer.getTokenText());
    }
    return String.join(" ", tokens);
  }

  /** A lexer whose range, placeholder and $$ quotation steps run as a dialect's would. */
  private static class DialectLexer extends SqlLexer {
    DialectLexer() {
      super(SqlTokens.class, new _SqlLexer());
    }

    @Override
    protected void lookAhead(Lexer baseLexer) {
      if (lookAheadRangeOperator(baseLexer) || lookCustomParameterSimple(baseLexer)) return;
      if (baseLexer.getTokenText().equals("$")) {
        int bodyStart = baseLexer.getTokenEnd() + 1;
        baseLexer.advance();
        processCustomQuotation(baseLexer, "$$", bodyStart, false, SqlTokens.SQL_CUSTOM_LQUOTE, SqlTokens.SQL_CUSTOM_RQUOTE,
                               SqlTokens.SQL_CUSTOM_QUOTED_STRING_TOKEN);
        return;
      }
      super.lookAhead(baseLexer);
    }
  }

  @Test
  void wordsBecomeTheHolderKeywords() {
    assertEquals("SELECT:select SQL_IDENT:foo SQL_IDENT_DELIMITED:\"from\" FROM:From SQL_STRING_TOKEN:N'it''s' " +
                 "SQL_FLOAT_TOKEN:1.5e3 SQL_OP_NEQ:<> SQL_COLON:: SQL_IDENT:p SQL_LINE_COMMENT:-- x",
                 lex(new SqlLexer(SqlTokens.class, new _SqlLexer()), "select foo \"from\" From N'it''s' 1.5e3 <> :p -- x"));
  }

  @Test
  void dialectLookAheadSteps() {
    assertEquals("SQL_INTEGER_TOKEN:1 SQL_DOUBLE_PERIOD:.. SQL_INTEGER_TOKEN:10 SQL_CUSTOM_PARAMETER:${a b} " +
                 "SQL_CUSTOM_LQUOTE:$$ SQL_CUSTOM_QUOTED_STRING_TOKEN:x;'y SQL_CUSTOM_RQUOTE:$$ SQL_SEMICOLON:;",
                 lex(new DialectLexer(), "1..10 ${a b} $$x;'y$$;"));
  }
}
