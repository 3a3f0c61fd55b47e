/*
 * Holds the shared DDL fixture and tests the structure and paraminfo commands on it.
 * SqlReferencesTest builds its queries on DDL, so changing this text moves the offsets and
 * definitions those tests expect.
 */
package com.intellij.sql;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SqlStructureAndParameterInfoTest {
  static final String DDL = "CREATE TABLE dept (id INT, title VARCHAR(40));\n" +
                            "CREATE TABLE emp (id INT, name VARCHAR(50), dept_id INT);\n" +
                            "CREATE VIEW emp_names AS SELECT name FROM emp;\n" +
                            "CREATE PROCEDURE raise_pay(emp_id INT, amount DECIMAL(10, 2))\n" +
                            "BEGIN\n  DECLARE total INT;\n  UPDATE emp SET dept_id = amount WHERE id = emp_id;\nEND;\n" +
                            "CREATE FUNCTION dept_size(dept_no INT, label VARCHAR(20)) RETURNS INT\n" +
                            "RETURN (SELECT COUNT(*) FROM emp WHERE dept_id = dept_no);\n" +
                            "INSERT INTO emp (id, name, dept_id) VALUES (1, 'Ann', 2);\n";

  @Test
  void structureShowsDefinitionsWithChildrenAndSignatures(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("ddl.sql"), DDL);
    // Tables list their columns indented, the view has no children, and routines show parameter
    // types, with the function's return type after a colon. The INSERT does not appear.
    assertEquals("dept\n  id\n  title\nemp\n  id\n  name\n  dept_id\nemp_names\n" +
                 "raise_pay(INT, DECIMAL(10, 2))\ndept_size(INT, VARCHAR(20)): INT\n", run(dir, "structure", "ddl.sql"));
  }

  @Test
  void parameterInfoHighlightsTheCurrentColumnInsideValuesOnly(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("ddl.sql"), DDL);
    // One past the quote puts the caret inside 'Ann', the second value. Range 8-24 is
    // "name:VARCHAR(50)" in the signature line: "id:INT, " takes 8 characters and the name part 16
    // more.
    String second = String.valueOf(DDL.indexOf("'Ann'") + 1);
    assertEquals("id:INT, name:VARCHAR(50), dept_id:INT\nhighlighted 8-24: name:VARCHAR(50)\n", run(dir, "paraminfo", "ddl.sql", second));
    // A caret inside the column list itself, two past "(", gets no parameter info.
    assertEquals("", run(dir, "paraminfo", "ddl.sql", String.valueOf(DDL.indexOf("(id, name") + 2)));
  }
}
