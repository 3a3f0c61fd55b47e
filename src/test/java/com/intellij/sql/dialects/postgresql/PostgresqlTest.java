package com.intellij.sql.dialects.postgresql;

import com.intellij.lexer.Lexer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlStructureAndParameterInfoTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PostgresqlTest {
  @Test
  void parseCommandGivesPostgresqlTree(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "SELECT x::int, ARRAY[1] FROM t WHERE a <-> b AND c ILIKE 'x';\nSELECT FROM;\n" +
                                            "CREATE RULE r AS ON INSERT TO t DO INSTEAD NOTHING;");
    String out = run(dir, "parse", "a.sql", "PostgreSQL");
    assertTrue(out.contains("          PG_OP_TYPE_CAST (8,10)"), out);
    assertTrue(out.contains("        SQL_ARRAY_LITERAL (15,23)"), out);
    assertTrue(out.contains("              PG_OP_CUSTOM (39,42)"), out);
    assertTrue(out.contains("Error at 2:8: "), out);
    assertTrue(out.contains("  PG_CREATE_RULE_STATEMENT (75,125) PgCreateRuleStatement"), out);
  }

  @Test
  void newAndOldAreRowsOfTheRulesTable(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("r.sql"), "CREATE TABLE t (a int, b int);\n" +
                                            "CREATE RULE r AS ON UPDATE TO t WHERE new.a <> old.b DO INSTEAD NOTHING;\nSELECT new.a FROM t;");
    StringBuilder out = new StringBuilder();
    for (String offset : new String[]{"72", "82", "115"}) out.append(run(dir, "resolve", "r.sql", offset, "PostgreSQL"));
    assertEquals("a -> SqlColumnDefinitionImpl a r.sql:16\nb -> SqlColumnDefinitionImpl b r.sql:23\na -> nothing\n", out.toString());
  }

  private static String lex(String text) {
    Lexer lexer = new PostgresqlParserDefinition().createLexer(null);
    lexer.start(text);
    StringBuilder sb = new StringBuilder();
    for (; lexer.getTokenType() != null; lexer.advance()) {
      sb.append(lexer.getTokenType().toString().replaceFirst("^(SQL|PG)_", "")).append('[').append(lexer.getTokenText()).append("] ");
    }
    return sb.toString().trim();
  }

  @Test
  void operatorCharactersMakeOneOperatorUnlessItEndsInPlusOrMinus() {
    assertEquals("IDENT[x] OP_EQ[=] OP_MINUS[-] INTEGER_TOKEN[1]", lex("x=-1"));
    assertEquals("IDENT[x] OP_EQ[=] IDENT[$1]", lex("x=$1"));
    assertEquals("IDENT[a] OP_CUSTOM[<->] IDENT[b]", lex("a<->b"));
    // an operator holding one of ~!@#%^&|`? may end in + or -
    assertEquals("IDENT[a] OP_CUSTOM[@-] INTEGER_TOKEN[1]", lex("a@-1"));
    assertEquals("IDENT[a] OP_TYPE_CAST[::] INT[int] OP_CONTAINS[@>] IDENT[b]", lex("a::int@>b"));
  }

  @Test
  void dollarQuotesRunToTheSameTag() {
    assertEquals("CUSTOM_LQUOTE[$$] CUSTOM_QUOTED_STRING_TOKEN[it's] CUSTOM_RQUOTE[$$]", lex("$$it's$$"));
    assertEquals("CUSTOM_LQUOTE[$f$] CUSTOM_QUOTED_STRING_TOKEN[a $$ b] CUSTOM_RQUOTE[$f$] WHITE_SPACE[ ] IDENT[x]", lex("$f$a $$ b$f$ x"));
    assertEquals("CUSTOM_LQUOTE[$f$] CUSTOM_QUOTED_STRING_TOKEN[open]", lex("$f$open"));
  }
}
