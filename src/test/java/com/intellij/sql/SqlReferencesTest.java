/*
 * Tests name resolution, rename, and DDL data sources through host commands run by
 * SqlParserTest.run. QUERIES adds, after the shared DDL, queries with aliases, a function call, an
 * unknown table, a procedure with a SPECIFIC name, and a UNION. `resolve` finds the n-th
 * occurrence of a snippet and asks the resolve command about that offset. `at` builds the expected
 * file:offset of a definition. The resolve command prints "name -> element-class name location" or
 * "name -> nothing".
 */
package com.intellij.sql;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import static com.intellij.sql.SqlStructureAndParameterInfoTest.DDL;
import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SqlReferencesTest {
  static final String QUERIES = DDL + "SELECT e.name AS who FROM emp e WHERE e.id = dept_size(1, 'a') ORDER BY who;\n" +
                                "SELECT title AS who FROM dept WHERE who = 1;\nSELECT * FROM nowhere;\n" +
                                "CREATE PROCEDURE log_it(m INT) SPECIFIC note_it RETURN m;\nCALL note_it(1);\n" +
                                "SELECT id AS k FROM dept UNION SELECT id FROM dept ORDER BY k;\n";

  /**
   * skip counts further occurrences; each search starts one past the previous hit.
   */
  static String resolve(Path dir, String text, String at, int skip) throws Exception {
    int offset = text.indexOf(at);
    for (int i = 0; i < skip; i++) offset = text.indexOf(at, offset + 1);
    // The offset is the snippet's first character, so the reference starting there is resolved;
    // trim drops the trailing newline.
    return run(dir, "resolve", "q.sql", String.valueOf(offset)).trim();
  }

  static String at(String text, String what) {
    // Uses the first occurrence, so each snippet is chosen to land on the definition, such as "emp
    // (id" for the emp table.
    return "q.sql:" + text.indexOf(what);
  }

  @Test
  void referencesResolveToTheirDefinitions(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("q.sql"), QUERIES);
    String q = QUERIES;
    // The first "emp;" is in the DDL's view, so view bodies resolve against the tables. Likewise
    // "name FROM" is the view's column and "amount WHERE" is inside the procedure body.
    assertEquals("emp -> SqlCreateTableStatementImpl emp " + at(q, "emp (id"), resolve(dir, q, "emp;", 0));
    assertEquals("name -> SqlColumnDefinitionImpl name " + at(q, "name VARCHAR"), resolve(dir, q, "name FROM", 0));
    assertEquals("amount -> SqlParameterDefinitionImpl amount " + at(q, "amount DECIMAL"), resolve(dir, q, "amount WHERE", 0));
    assertEquals("e -> SqlAsExpressionImpl e " + at(q, "e WHERE"), resolve(dir, q, "e.id", 0));
    assertEquals("id -> SqlColumnDefinitionImpl id " + at(q, "id INT, name"), resolve(dir, q, "id = dept_size", 0));
    assertEquals("dept_size -> SqlCreateFunctionStatementImpl dept_size " + at(q, "dept_size(dept_no"), resolve(dir, q, "dept_size(1", 0));
    // COUNT inside dept_size resolves to the dialect's built-in function table, not to a file.
    assertEquals("COUNT -> SqlFunctionTableElement COUNT (COUNT in the GenericSQL function table)", resolve(dir, q, "COUNT", 0));
    assertEquals("nowhere -> nothing", resolve(dir, q, "nowhere", 0));
    // CALL note_it finds the SPECIFIC name given in the procedure definition.
    assertEquals("note_it -> SqlSynonymDefinitionImpl note_it " + at(q, "note_it RETURN"), resolve(dir, q, "note_it(1", 0));
  }

  @Test
  void builtInFunctionsResolveUnderATurkishLocale(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("q.sql"), "SELECT min(1);\n");
    Locale locale = Locale.getDefault();
    // Under tr_TR, upper-casing i gives a dotted capital İ, so lowercase min must still match MIN.
    // Offset 8 is the i of min. The default locale is restored in finally so later tests do not
    // run under it.
    Locale.setDefault(new Locale("tr", "TR"));
    try {
      assertEquals("min -> SqlFunctionTableElement MIN (MIN in the GenericSQL function table)", run(dir, "resolve", "q.sql", "8").trim());
    }
    finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  void selectAliasesAreSeenFromOrderByButNotFromWhere(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("q.sql"), QUERIES);
    // The first "who;" is the ORDER BY in the first query, which sees the select alias. who in the
    // second query's WHERE does not, and k after the UNION resolves to the first branch's alias.
    assertEquals("who -> SqlAsExpressionImpl who " + at(QUERIES, "who FROM emp"), resolve(dir, QUERIES, "who;", 0));
    assertEquals("who -> nothing", resolve(dir, QUERIES, "who = 1", 0));
    assertEquals("k -> SqlAsExpressionImpl k " + at(QUERIES, "k FROM"), resolve(dir, QUERIES, "k;", 0));
  }

  @Test
  void schemaQualifiedNamesNeedTheSchemaImportedByTheDialect(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("q.sql"), "CREATE TABLE emp (id INT);\nSELECT id FROM public.emp;\nSELECT id FROM other.emp;\n");
    // Offset 50 is inside emp in public.emp, and 77 inside emp in other.emp; the table name starts
    // at 13. PostgreSQL imports public but not other. With no dialect given, not even public.emp
    // resolves.
    assertEquals("emp -> SqlCreateTableStatementImpl emp q.sql:13", run(dir, "resolve", "q.sql", "50", "PostgreSQL").trim());
    assertEquals("emp -> nothing", run(dir, "resolve", "q.sql", "77", "PostgreSQL").trim());
    assertEquals("emp -> nothing", run(dir, "resolve", "q.sql", "50").trim());
  }

  @Test
  void variablesBelongToTheirBlock(@TempDir Path dir) throws Exception {
    String text = "CREATE PROCEDURE p(a INT)\nBEGIN\n  DECLARE total INT;\n  BEGIN\n    DECLARE total INT;\n" +
                  "    UPDATE t SET x = total + a;\n  END;\n  DELETE FROM t WHERE x = total;\nEND;\n";
    Files.writeString(dir.resolve("q.sql"), text);
    // Searching from 60 skips the outer total at 42 and finds the inner declaration at 73, which
    // the UPDATE inside the inner block sees.
    assertEquals("total -> SqlVariableDefinitionImpl total q.sql:" + text.indexOf("total", 60), resolve(dir, text, "total +", 0));
    // The DELETE after the inner END sees the outer total, the first occurrence.
    assertEquals("total -> SqlVariableDefinitionImpl total " + at(text, "total"), resolve(dir, text, "total;\nEND", 0));
    // Renaming from the inner use changes only the inner declaration and its use; the outer total
    // and the DELETE stay as they were.
    assertEquals(text.replace("total INT;\n    UPDATE t SET x = total", "subtotal INT;\n    UPDATE t SET x = subtotal"),
                 run(dir, "rename", "q.sql", String.valueOf(text.indexOf("total +")), "subtotal"));
  }

  @Test
  void renameRewritesTheDefinitionAndItsReferencesQuotedForTheDialect(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("q.sql"), QUERIES);
    String offset = String.valueOf(QUERIES.indexOf("emp e"));
    // Replacing " emp " and " emp;" covers the table definition, the view and the queries, and
    // leaves emp_names and emp_id alone.
    assertEquals(QUERIES.replace(" emp ", " staff ").replace(" emp;", " staff;"), run(dir, "rename", "q.sql", offset, "staff"));
    // In MySQL a name with a space is written back in backticks, in the definition and in each
    // reference.
    String mysql = run(dir, "rename", "q.sql", offset, "emp list", "MySQL");
    assertTrue(mysql.startsWith(DDL.substring(0, DDL.indexOf("emp (")) + "`emp list` (id"), mysql);
    assertTrue(mysql.contains("FROM `emp list` e WHERE"), mysql);
  }

  @Test
  void ddlDataSourceListsTablesAndProceduresAndSurvivesSaveAndLoad(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), DDL);
    Files.writeString(dir.resolve("b.sql"), "CREATE TABLE audit (ts TIMESTAMP, note VARCHAR(200));\n" +
                                            "CREATE PROCEDURE log_it(msg VARCHAR(200)) INSERT INTO audit (note) VALUES (msg);\n");
    String out = run(dir, "ddl", "schema", "a.sql", "b.sql");
    String listing = "tables:\n  dept(id INT, title VARCHAR(40))\n  emp(id INT, name VARCHAR(50), dept_id INT)\n" +
                     "  audit(ts TIMESTAMP, note VARCHAR(200))\nprocedures:\n  raise_pay(emp_id INT, amount DECIMAL(10, 2))\n" +
                     "  dept_size(dept_no INT, label VARCHAR(20)) returns INT\n  log_it(msg VARCHAR(200))\n";
    // The generated data source id is read from the first parentheses of the output, since the
    // expected text cannot know it.
    String id = out.substring(out.indexOf('(') + 1, out.indexOf(')'));
    // The output lists the data source, then its saved state with one file URL per DDL file, then
    // the same listing after loading that state again.
    assertEquals("data source schema (" + id + ")\n" + listing, out.substring(0, out.indexOf("saved state:")));
    assertTrue(out.contains("/a.sql</item>\n    <item>file://") && out.contains("/b.sql</item>\n  </urls>"), out);
    assertTrue(out.endsWith("loaded again:\ndata source schema (" + id + ")\n" + listing), out);
    // the project keeps the data source: a later session's names find its tables
    Files.writeString(dir.resolve("q.sql"), "SELECT note FROM audit;\n");
    // A new session resolves audit, at offset 17 in q.sql, to b.sql at offset 13 through the kept
    // data source.
    assertEquals("audit -> SqlCreateTableStatementImpl audit b.sql:13", run(dir, "resolve", "q.sql", "17").trim());
  }
}
