/*
 * Tests the MySQL dialect: the parse command on a script with DELIMITER blocks, schema imports
 * from USE statements and the project's JDBC data source URLs, the lexer's delimiter handling, and
 * MySQL-only operators. Lexer output is rendered with SqlParserTest.lex, and expressions and trees
 * with SqlParserTest.expression.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.idea.Main;
import com.intellij.idea.StateStorage;
import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiFileFactory;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlStatement;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static com.intellij.sql.SqlParserTest.expression;
import static com.intellij.sql.SqlParserTest.lex;
import static com.intellij.sql.SqlParserTest.run;
import static org.junit.jupiter.api.Assertions.*;

class MysqlDialectTest {
  @Test
  void parseCommandGivesMysqlTreeAndErrors(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "DELIMITER $$\nCREATE PROCEDURE p()\nBEGIN\n  DECLARE n INT DEFAULT 0;\n  SET n = n + 1;\nEND$$\n" +
                                            "DELIMITER ;\nANALYZE TABLE `t`;\nSHOW TABLES;\nFLUSH nonsense;\nSELECT 1 LIMIT 1;\n");
    String out = run(dir, "parse", "a.sql", "MySQL");
    // "DELIMITER $$\n" takes 13 characters, so the procedure starts at 13 and ends at 87, where
    // the $$ delimiter token begins.
    assertTrue(out.contains("  SQL_CREATE_PROCEDURE_STATEMENT (13,87)"), out);
    assertTrue(out.contains("      SQL_VARIABLE_DEFINITION (42,65)"), out);
    assertTrue(out.contains("  MYSQL_DELIMITER_TOKEN (87,89)"), out);
    assertTrue(out.contains("  MYSQL_ANALYZE_TABLE_STATEMENT (102,119)"), out);
    assertTrue(out.contains("  MYSQL_SHOW_STATEMENT (121,132)"), out);
    assertTrue(out.contains("  MYSQL_FLUSH_STATEMENT (134,140)"), out);
    assertTrue(out.contains("  SQL_SELECT_STATEMENT (150,166)"), out);
    // the bad statement has errors and only there
    assertTrue(out.contains("Error at 10:7: "), out);
    // The piece counts match only if every "Error at" is followed by 10:7, the position of
    // nonsense in FLUSH nonsense.
    assertEquals(out.split("Error at").length, out.split("Error at 10:7: ").length, out);
  }

  @Test
  void useStatementImportsItsSchemaFromThereOn(@TempDir Path dir) throws Exception {
    // the project's JDBC data sources, read by the host when the project opens
    Project project = Main.openProject(dir.toFile());
    // The data source file is written into the project's state directory, and the project is
    // reopened so the host reads it when opening.
    File dataSources = new File(StateStorage.stateDirectory(project), "dataSources.xml");
    dataSources.getParentFile().mkdirs();
    Files.writeString(dataSources.toPath(), "<dataSources>\n  <dataSource name=\"sales\" url=\"jdbc:mysql://host:3306/sales?useSSL=false\"/>\n" +
                                            "  <dataSource name=\"none\" url=\"jdbc:mysql://host:3306\"/>\n</dataSources>\n");
    Main.closeProject(project);
    project = Main.openProject(dir.toFile());
    SqlFile file = (SqlFile)PsiFileFactory.getInstance(project)
      .createFileFromText("a.sql", MysqlDialect.INSTANCE, "SELECT 1;\nUSE `shop`;\nSELECT 2;\nUSE other;\nSELECT 3;");
    // The five statements in order: SELECT 1, USE shop, SELECT 2, USE other, SELECT 3.
    List<SqlStatement> ddl = file.getDdl();
    assertEquals(5, ddl.size());
    MysqlDialect dialect = MysqlDialect.INSTANCE;
    // shop is not imported before its USE, is imported after it (backticks removed), and stops
    // being imported once USE other follows.
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(0)));
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(2)));
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(4)));
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "other", ddl.get(4)));
    // before any USE the database of the data source URL is current; a URL without one names none
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "sales", ddl.get(0)));
    // A host and port are not taken as a schema name, and after a USE the URL's database no longer
    // counts.
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "host:3306", ddl.get(0)));
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "sales", ddl.get(2)));
  }

  @Test
  void lexerDelimiterHandling() {
    MysqlLexer lexer = new MysqlLexer();
    // DELIMITER is recognised in either case, and inside the $$ block ';' stays an ordinary
    // semicolon. Once the delimiter is reset to ';', $$ lexes as an identifier.
    assertEquals("DELIMITER:delimiter MYSQL_DELIMITER_TOKEN:$$ SELECT:SELECT SQL_INTEGER_TOKEN:1 SQL_SEMICOLON:; END:END MYSQL_DELIMITER_TOKEN:$$ " +
                 "DELIMITER:DELIMITER SQL_SEMICOLON:; SELECT:SELECT SQL_IDENT:$$ SQL_SEMICOLON:;",
                 lex(lexer, "delimiter $$\nSELECT 1; END$$\nDELIMITER ;\nSELECT $$;"));
    // the delimiter also ends a statement when glued to the next one, and only counts at a statement start
    assertEquals("DELIMITER:DELIMITER MYSQL_DELIMITER_TOKEN:// SELECT:SELECT DELIMITER:delimiter FROM:FROM " +
                 "SQL_IDENT:t MYSQL_DELIMITER_TOKEN:// SELECT:SELECT SQL_IDENT:x MYSQL_DELIMITER_TOKEN://",
                 lex(lexer, "DELIMITER //\nSELECT delimiter FROM t//SELECT x//"));
    // a new text starts with the default delimiter; # comments, `names`, @ and @@ variables
    assertEquals("SELECT:SELECT SQL_IDENT:@x SQL_OP_DIV:/ SQL_OP_DIV:/ SQL_INTEGER_TOKEN:2 SQL_LINE_COMMENT:# c " +
                 "SQL_IDENT_DELIMITED:`a b` SQL_IDENT:@@session SQL_PERIOD:. SQL_IDENT:y SQL_LINE_COMMENT:-- d",
                 lex(lexer, "SELECT @x//2 # c\n`a b` @@session.y -- d"));
  }

  @Test
  void mysqlOperators() {
    MysqlParserDefinition mysql = new MysqlParserDefinition();
    // XOR binds looser than AND, and div binds like * tighter than +.
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) BINARY_EXPRESSION(COLUMN_REFERENCE(b) COLUMN_REFERENCE(c)))",
                 expression(mysql, "a XOR b AND c"));
    assertEquals("BINARY_EXPRESSION(NUMERIC_LITERAL BINARY_EXPRESSION(NUMERIC_LITERAL NUMERIC_LITERAL))",
                 expression(mysql, "1 + 7 div 2"));
    // SOUNDS LIKE is a two-word binary operator. BINARY is a prefix operator binding tighter than
    // =.
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) COLUMN_REFERENCE(b))", expression(mysql, "a SOUNDS LIKE b"));
    assertEquals("BINARY_EXPRESSION(UNARY_EXPRESSION(COLUMN_REFERENCE(a)) COLUMN_REFERENCE(b))",
                 expression(mysql, "BINARY a = b"));
    // The escape {ts ...} gives a timestamp literal with only leaf children, hence the empty
    // parentheses.
    assertEquals("TIMESTAMP_LITERAL()", expression(mysql, "{ts '2020-01-01 00:00:00'}"));
    // Only the last part, sql_mode, is printed for @@session.sql_mode.
    assertEquals("VARIABLE_REFERENCE(sql_mode)", expression(mysql, "@@session.sql_mode"));
    // MATCH and AGAINST each become a callable reference with an argument list; the search
    // modifier leaves no extra node.
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(match) EXPRESSION_LIST(COLUMN_REFERENCE(a) COLUMN_REFERENCE(b)) " +
                 "ANY_CALLABLE_REFERENCE(against) EXPRESSION_LIST(STRING_LITERAL))",
                 expression(mysql, "match (a, b) against ('x' IN BOOLEAN MODE)"));
    // Without AGAINST, the error sits at offset 17, the W of WHERE after "SELECT MATCH (a) ".
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(MATCH) EXPRESSION_LIST(COLUMN_REFERENCE(a)) " +
                 "ERROR@17[AGAINST expected, got 'WHERE'])",
                 expression(mysql, "MATCH (a) WHERE"));
  }
}
