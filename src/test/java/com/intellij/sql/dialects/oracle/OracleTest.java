/*
 * Checks the Oracle dialect through the shared SqlParserTest helpers. Three tests write SQL to a
 * temporary folder and run the parse, structure or resolve command with the dialect name, and one
 * test lexes a string directly. Each parse dump line gives a node type with its start and end
 * offsets, and the end offset is exclusive.
 */
package com.intellij.sql.dialects.oracle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlParserTest.lex;
import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OracleTest {
  private static String parse(Path dir, String text) throws Exception {
    Files.writeString(dir.resolve("a.sql"), text);
    return run(dir, "parse", "a.sql", "Oracle");
  }

  @Test
  void parseCommandGivesOracleTree(@TempDir Path dir) throws Exception {
    String out = parse(dir, "CREATE PACKAGE p AS PROCEDURE q(a IN NUMBER); FUNCTION t(n NUMBER) RETURN NUMBER; END p;\n/\nSELECT FROM;\n" +
                            "SELECT q'[it's]' FROM dual;\nCREATE OR REPLACE PROCEDURE r(x IN NUMBER) IS\nBEGIN\n  NULL;\nEND;\n/\n" +
                            "CREATE FUNCTION f(n NUMBER) RETURN NUMBER IS\nBEGIN\n  RETURN n;\nEND;\n/\n");
    // The package spans 0 to 87 and the procedure declaration spans 20 to 44. Each stops just
    // before its own semicolon, which sits at 87 and at 44.
    assertTrue(out.contains("  ORA_CREATE_PACKAGE_STATEMENT (0,87) OraCreatePackageStatement"), out);
    assertTrue(out.contains("    ORA_PROCEDURE_DECLARATION (20,44) SqlProcedureDefinitionImpl"), out);
    // 3:8 is the one-based line and column of FROM in SELECT FROM;.
    assertTrue(out.contains("Error at 3:8: "), out);
    // Every error must stay on that line, so the statements after it have to parse without one.
    assertTrue(out.lines().filter(line -> line.startsWith("Error at")).allMatch(line -> line.startsWith("Error at 3:")), out);
    // q'[it's]' is one literal from 111 to 120, and its inner quote does not end it.
    assertTrue(out.contains("        SQL_STRING_LITERAL (111,120)"), out);
    assertEquals("p\n  q(NUMBER)\n  t(NUMBER): NUMBER\nr(NUMBER)\nf(NUMBER): NUMBER\n", run(dir, "structure", "a.sql", "Oracle"));
  }

  @Test
  void qQuotesEndAtTheirClosingDelimiter() {
    // nQ'< ends only at >' and q'! ends only at !', so the quote in a'b stays string text.
    assertEquals("SQL_CUSTOM_LQUOTE:nQ'< " +
                 "SQL_CUSTOM_QUOTED_STRING_TOKEN:a'b SQL_CUSTOM_RQUOTE:>' SQL_CUSTOM_LQUOTE:q'! SQL_CUSTOM_QUOTED_STRING_TOKEN:x SQL_CUSTOM_RQUOTE:!'",
                 lex(new OracleParserDefinition().createLexer(null), "nQ'<a'b>' q'!x!'"));
  }

  @Test
  void oracleExpressionRules(@TempDir Path dir) throws Exception {
    String out = parse(dir, "SELECT f(a => 1), x MULTISET UNION ALL y, MAX(s) KEEP (DENSE_RANK FIRST ORDER BY d) OVER (PARTITION BY k) " +
                            "FROM t WHERE t.id = u.id(+) AND n LIKEC 'a' AND v IS NAN AND w ^= 1;\n{? = call f(?)}");
    // For example, (9,15) is a => 1 and (126,133) is the outer join u.id(+).
    for (String node : new String[]{"SQL_NAMED_PARAMETER_VALUE (9,15)", "SQL_BINARY_EXPRESSION (18,40)", "ORA_KEEP_CLAUSE (49,83)",
      "SQL_ANALYTIC_CLAUSE (84,105)", "SQL_UNARY_EXPRESSION (126,133)", "LIKEC (140,145)", "SQL_SPECIAL_LITERAL (159,162)",
      "SQL_OP_NEQ2 (169,171)", "SQL_CALL_STATEMENT (175,190)"}) {
      assertTrue(out.contains(" " + node + " "), node + "\n" + out);
    }
    assertTrue(!out.contains("Error at"), out);
  }

  @Test
  void pseudocolumnsAndIndexedColumnsResolveAgainstTheirTable(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "CREATE TABLE emp (id NUMBER);\nCREATE PACKAGE pk AS PROCEDURE p; END;\n" +
                                            "SELECT e.rowid, rownum FROM emp e WHERE pk.p(1) = 1;\nCREATE INDEX i ON emp (id)");
    StringBuilder out = new StringBuilder();
    // The offsets 79, 86, 110 and 146 fall inside rowid, rownum, the pk qualifier and the id in
    // the index's column list.
    for (String offset : new String[]{"79", "86", "110", "146"}) out.append(run(dir, "resolve", "a.sql", offset, "Oracle"));
    // The number after a.sql: is the target's offset: 13 is the table name emp, which both
    // pseudocolumns point to, 45 is the package name pk and 18 is the column id.
    assertEquals("rowid -> Pseudocolumn ROWID a.sql:13\nrownum -> Pseudocolumn ROWNUM a.sql:13\n" +
                 "pk -> OraCreatePackageStatement pk a.sql:45\nid -> SqlColumnDefinitionImpl id a.sql:18\n", out.toString());
  }
}
