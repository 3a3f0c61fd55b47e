/*
 * Runs the parse command with the HSQLDB dialect on one HSQLDB-specific statement per line and
 * checks the node ranges and the exact set of errors. It then checks which schema the dialect
 * imports by default, using an SqlFile created from text.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.idea.Main;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiFileFactory;
import com.intellij.sql.psi.SqlFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HsqldbParsingTest {
  @Test
  void parseCommandGivesHsqldbStatementsAndErrors(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "CHECKPOINT DEFRAG;\nBACKUP DATABASE SCRIPT TO 'b/' BLOCKING;\nCOMMENT ON TABLE t 'x';\n" +
                                            "COMMENT ON COLUMN t.c IS 'y';\nGET DIAGNOSTICS n = ROW_COUNT;\nSET SCHEMA public;\n" +
                                            "CALL abs(1);\nabs(1);\n");
    String out = run(dir, "parse", "a.sql", "HSQLDB");
    assertTrue(out.contains("  HSQL_CHECKPOINT_STATEMENT (0,17)"), out);
    assertTrue(out.contains("  HSQL_BACKUP_DATABASE_STATEMENT (19,58)"), out);
    // Despite its error below, this COMMENT statement still gets a node covering its whole text.
    assertTrue(out.contains("  HSQL_COMMENT_STATEMENT (60,82)"), out);
    assertTrue(out.contains("  HSQL_COMMENT_STATEMENT (84,112)"), out);
    assertTrue(out.contains("  HSQL_GET_DIAGNOSTICS_STATEMENT (114,143)"), out);
    assertTrue(out.contains("  HSQL_SET_STATEMENT (145,162)"), out);
    assertTrue(out.contains("  HSQL_CALL_STATEMENT (164,175)"), out);
    // "COMMENT ON TABLE t " is 19 characters, so IS is expected at column 20, where 'x' stands.
    assertTrue(out.contains("Error at 3:20: IS expected, got ''x''"), out);
    assertTrue(out.contains("Error at 8:1: statement expected, got 'abs'"), out);
    // Three split pieces mean exactly two errors in the output.
    assertEquals(3, out.split("Error at").length, out);

    SqlFile file = (SqlFile)PsiFileFactory.getInstance(Main.openProject(dir.toFile())).createFileFromText("b.sql", HsqldbDialect.INSTANCE, "SELECT 1;");
    // Tables resolve in PUBLIC without qualification, while a schema named other is not imported.
    assertTrue(HsqldbDialect.INSTANCE.isImportedAtPlace(file, DbElementType.TABLE, "PUBLIC", null));
    assertFalse(HsqldbDialect.INSTANCE.isImportedAtPlace(file, DbElementType.SCHEMA, "other", null));
  }
}
