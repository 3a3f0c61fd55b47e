/*
 * Checks the PostgreSQL dialect through the shared SqlParserTest helpers. Two tests run the parse
 * and resolve commands on SQL written to a temporary folder, and the rest compare the lexer's
 * space-separated TYPE:text tokens for short strings.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.sql.SqlParserTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PostgresqlTest {
  @Test
  void parseCommandGivesPostgresqlTree(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "SELECT x::int, ARRAY[1] FROM t WHERE a <-> b AND c ILIKE 'x';\nSELECT FROM;\n" +
                                            "CREATE RULE r AS ON INSERT TO t DO INSTEAD NOTHING;");
    String out = run(dir, "parse", "a.sql", "PostgreSQL");
    // The end offset is exclusive: :: takes 8 and 9 in x::int, and <-> takes 39 to 41.
    assertTrue(out.contains("          PG_OP_TYPE_CAST (8,10)"), out);
    assertTrue(out.contains("        SQL_ARRAY_LITERAL (15,23)"), out);
    assertTrue(out.contains("              PG_OP_CUSTOM (39,42)"), out);
    // 2:8 is the FROM of the second line's SELECT FROM;.
    assertTrue(out.contains("Error at 2:8: "), out);
    assertTrue(out.contains("  PG_CREATE_RULE_STATEMENT (75,125) PgCreateRuleStatement"), out);
  }

  @Test
  void newAndOldAreRowsOfTheRulesTable(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("r.sql"), "CREATE TABLE t (a int, b int);\n" +
                                            "CREATE RULE r AS ON UPDATE TO t WHERE new.a <> old.b DO INSTEAD NOTHING;\nSELECT new.a FROM t;");
    StringBuilder out = new StringBuilder();
    // Offset 72 falls on new.a in the rule's WHERE, and offset 115 falls on new.a in the plain
    // SELECT.
    for (String offset : new String[]{"72", "115"}) out.append(run(dir, "resolve", "r.sql", offset, "PostgreSQL"));
    // Inside the rule, new stands for a row of t, so a reaches the column defined at offset 16.
    // Outside a rule, new.a resolves to nothing.
    assertEquals("a -> SqlColumnDefinitionImpl a r.sql:16\na -> nothing\n", out.toString());
  }

  private static String lex(String text) {
    return SqlParserTest.lex(new PostgresqlParserDefinition().createLexer(null), text);
  }

  @Test
  void operatorCharactersMakeOneOperatorUnlessItEndsInPlusOrMinus() {
    // =- is split because an operator made only of such characters may not end in -, so the minus
    // stays a token of its own.
    assertEquals("SQL_IDENT:x SQL_OP_EQ:= SQL_OP_MINUS:- SQL_INTEGER_TOKEN:1", lex("x=-1"));
    assertEquals("SQL_IDENT:x SQL_OP_EQ:= SQL_IDENT:$1", lex("x=$1"));
    assertEquals("SQL_IDENT:a PG_OP_CUSTOM:<-> SQL_IDENT:b", lex("a<->b"));
    // an operator holding one of ~!@#%^&|`? may end in + or -
    assertEquals("SQL_IDENT:a PG_OP_CUSTOM:@- SQL_INTEGER_TOKEN:1", lex("a@-1"));
    assertEquals("SQL_IDENT:a PG_OP_TYPE_CAST::: INT:int PG_OP_CONTAINS:@> SQL_IDENT:b", lex("a::int@>b"));
  }

  @Test
  void dollarQuotesRunToTheSameTagAndOtherLookAheadSteps() {
    assertEquals("SQL_CUSTOM_LQUOTE:$$ SQL_CUSTOM_QUOTED_STRING_TOKEN:it's SQL_CUSTOM_RQUOTE:$$", lex("$$it's$$"));
    // A tagged quote ends only at the same tag, so the $$ inside it stays text.
    assertEquals("SQL_CUSTOM_LQUOTE:$f$ SQL_CUSTOM_QUOTED_STRING_TOKEN:a $$ b SQL_CUSTOM_RQUOTE:$f$ SQL_IDENT:x", lex("$f$a $$ b$f$ x"));
    // With no closing tag the text runs to the end, and no right quote token follows.
    assertEquals("SQL_CUSTOM_LQUOTE:$f$ SQL_CUSTOM_QUOTED_STRING_TOKEN:open", lex("$f$open"));
    // a range between numbers, a ${..} parameter
    assertEquals("SQL_INTEGER_TOKEN:1 SQL_DOUBLE_PERIOD:.. SQL_INTEGER_TOKEN:10 SQL_CUSTOM_PARAMETER:${a b}", lex("1..10 ${a b}"));
  }
}
