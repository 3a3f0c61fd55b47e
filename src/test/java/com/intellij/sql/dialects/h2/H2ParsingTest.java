/*
 * Runs the parse command with the H2 dialect on one H2-specific statement per line. H2 statements
 * get their own node types, RUNSCRIPT FROM with a number reports that a string is expected, and
 * nothing is reported as unsupported.
 */
package com.intellij.sql.dialects.h2;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

class H2ParsingTest {
  @Test
  void parseCommandGivesH2StatementsAndErrors(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "BACKUP TO 'b.zip';\nRUNSCRIPT FROM 42;\nSCRIPT NODATA TO 'd.sql' COMPRESSION ZIP;\n" +
                                            "SET @x = 10;\nSHOW TABLES;\nSELECT a FROM t WHERE a REGEXP 'x';\n");
    String out = run(dir, "parse", "a.sql", "H2");
    // The end offset excludes the semicolon: "BACKUP TO 'b.zip'" is 17 characters, from 0 to 17.
    assertTrue(out.contains("  H2_BACKUP_STATEMENT (0,17)"), out);
    assertTrue(out.contains("Error at 2:16: <string> expected, got '42'"), out);
    assertTrue(out.contains("  H2_SCRIPT_STATEMENT (38,78)"), out);
    assertTrue(out.contains("  H2_SET_AT_STATEMENT (80,91)"), out);
    // Deeper indentation marks a node nested in the SET statement; @x starts four characters into
    // the statement at 80.
    assertTrue(out.contains("    SQL_VARIABLE_REFERENCE (84,86)"), out);
    assertTrue(out.contains("  H2_SHOW_STATEMENT (93,104)"), out);
    assertTrue(out.contains("REGEXP (130,136)"), out);
    assertTrue(!out.contains("not supported"), out);
  }
}
