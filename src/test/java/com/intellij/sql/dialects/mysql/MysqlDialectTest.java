package com.intellij.sql.dialects.mysql;

import com.intellij.idea.Main;
import com.intellij.lang.ASTNode;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.DatabaseConnectionInfo;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.persistence.database.psi.DbPsiFacade;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlStatement;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static com.intellij.sql.SqlStructureAndParameterInfoTest.run;
import static org.junit.jupiter.api.Assertions.*;

class MysqlDialectTest {
  @Test
  void parseCommandGivesMysqlTreeAndErrors(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "DELIMITER $$\nCREATE PROCEDURE p()\nBEGIN\n  DECLARE n INT DEFAULT 0;\n  SET n = n + 1;\nEND$$\n" +
                                            "DELIMITER ;\nANALYZE TABLE `t`;\nSHOW TABLES;\nFLUSH nonsense;\nSELECT 1 LIMIT 1;\n");
    String out = run(dir, "parse", "a.sql", "MySQL");
    assertTrue(out.contains("  SQL_CREATE_PROCEDURE_STATEMENT (13,87)"), out);
    assertTrue(out.contains("      SQL_VARIABLE_DEFINITION (42,65)"), out);
    assertTrue(out.contains("  MYSQL_DELIMITER_TOKEN (87,89)"), out);
    assertTrue(out.contains("  MYSQL_ANALYZE_TABLE_STATEMENT (102,119)"), out);
    assertTrue(out.contains("  MYSQL_SHOW_STATEMENT (121,132)"), out);
    assertTrue(out.contains("  MYSQL_FLUSH_STATEMENT (134,140)"), out);
    assertTrue(out.contains("  SQL_SELECT_STATEMENT (150,166)"), out);
    // the bad statement has errors and only there
    assertTrue(out.contains("Error at 10:7: "), out);
    assertEquals(out.split("Error at").length, out.split("Error at 10:7: ").length, out);
  }

  @Test
  void useStatementImportsItsSchemaFromThereOn(@TempDir Path dir) throws Exception {
    Project project = Main.openProject(dir.toFile());
    SqlFile file = (SqlFile)PsiFileFactory.getInstance(project)
      .createFileFromText("a.sql", MysqlDialect.INSTANCE, "SELECT 1;\nUSE `shop`;\nSELECT 2;\nUSE other;\nSELECT 3;");
    List<SqlStatement> ddl = file.getDdl();
    assertEquals(5, ddl.size());
    MysqlDialect dialect = MysqlDialect.INSTANCE;
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(0)));
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(2)));
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "shop", ddl.get(4)));
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "other", ddl.get(4)));
    // before any USE the database of the data source URL is current; a URL without one names none
    addDataSource(project, "jdbc:mysql://host:3306/sales?useSSL=false");
    addDataSource(project, "jdbc:mysql://host:3306");
    assertTrue(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "sales", ddl.get(0)));
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "host:3306", ddl.get(0)));
    assertFalse(dialect.isImportedAtPlace(file, DbElementType.SCHEMA, "sales", ddl.get(2)));
  }

  private static void addDataSource(Project project, String url) {
    DbPsiFacade.getInstance(project).addDataSource((DatabaseConnectionInfo)Proxy.newProxyInstance(
      MysqlDialectTest.class.getClassLoader(), new Class[]{DatabaseConnectionInfo.class},
      (proxy, method, args) -> method.getName().equals("getUrl") ? url : method.getName().equals("getUniqueId") ? url : null));
  }

  private static String tokens(Lexer lexer, String text) {
    StringBuilder sb = new StringBuilder();
    lexer.start(text, 0, text.length(), 0);
    for (; lexer.getTokenType() != null; lexer.advance()) {
      if (lexer.getTokenType() != MysqlTokens.WHITE_SPACE) sb.append(lexer.getTokenType()).append(' ');
    }
    return sb.toString().trim();
  }

  @Test
  void lexerDelimiterHandling() {
    MysqlLexer lexer = new MysqlLexer();
    assertEquals("DELIMITER MYSQL_DELIMITER_TOKEN SELECT SQL_INTEGER_TOKEN SQL_SEMICOLON END MYSQL_DELIMITER_TOKEN " +
                 "DELIMITER SQL_SEMICOLON SELECT SQL_IDENT SQL_SEMICOLON",
                 tokens(lexer, "delimiter $$\nSELECT 1; END$$\nDELIMITER ;\nSELECT $$;"));
    // the delimiter also ends a statement when glued to the next one, and only counts at a statement start
    assertEquals("DELIMITER MYSQL_DELIMITER_TOKEN SELECT DELIMITER FROM SQL_IDENT MYSQL_DELIMITER_TOKEN SELECT SQL_IDENT MYSQL_DELIMITER_TOKEN",
                 tokens(lexer, "DELIMITER //\nSELECT delimiter FROM t//SELECT x//"));
    // a new text starts with the default delimiter; # comments, `names`, @ and @@ variables
    assertEquals("SELECT SQL_IDENT SQL_OP_DIV SQL_OP_DIV SQL_INTEGER_TOKEN SQL_LINE_COMMENT SQL_IDENT_DELIMITED SQL_IDENT SQL_PERIOD SQL_IDENT SQL_LINE_COMMENT",
                 tokens(lexer, "SELECT @x//2 # c\n`a b` @@session.y -- d"));
  }

  private static String expression(String expression) {
    MysqlParserDefinition definition = new MysqlParserDefinition();
    String text = "SELECT " + expression;
    PsiBuilderImpl builder = new PsiBuilderImpl(definition.createLexer(null), definition.getWhitespaceTokens(), definition.getCommentTokens(), text);
    StringBuilder sb = new StringBuilder();
    print(definition.createParser(null).parse(definition.getFileNodeType(), builder).getFirstChildNode(), sb);
    String tree = sb.toString().trim();
    return tree.substring("SELECT_STATEMENT(QUERY_EXPRESSION(SELECT_CLAUSE(SELECT ".length(), tree.length() - 3);
  }

  private static void print(ASTNode node, StringBuilder sb) {
    if (node instanceof PsiErrorElementImpl) sb.append("ERROR ");
    if (!(node instanceof CompositeElement) || node instanceof PsiErrorElementImpl) return;
    String name = node.getElementType().toString().replaceFirst("^SQL_", "");
    if (name.equals("IDENTIFIER") || name.endsWith("_REFERENCE") || name.endsWith("LITERAL")) {
      sb.append(node.getText()).append(' ');
      return;
    }
    sb.append(name).append('(');
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child instanceof CompositeElement || child instanceof PsiErrorElementImpl) print(child, sb);
      else if (child.getElementType() instanceof com.intellij.sql.psi.impl.SqlKeywordTokenType) sb.append(child.getText()).append(' ');
    }
    if (sb.charAt(sb.length() - 1) == ' ') sb.setLength(sb.length() - 1);
    sb.append(") ");
  }

  @Test
  void mysqlOperators() {
    assertEquals("BINARY_EXPRESSION(a XOR BINARY_EXPRESSION(b AND c))", expression("a XOR b AND c"));
    assertEquals("BINARY_EXPRESSION(1 BINARY_EXPRESSION(7 div 2))", expression("1 + 7 div 2"));
    assertEquals("BINARY_EXPRESSION(BINARY_EXPRESSION(7 MOD 2) 1)", expression("7 MOD 2 * 1"));
    assertEquals("BINARY_EXPRESSION(a SOUNDS LIKE b)", expression("a SOUNDS LIKE b"));
    assertEquals("BINARY_EXPRESSION(a REGEXP 'x')", expression("a REGEXP 'x'"));
    assertEquals("BINARY_EXPRESSION(UNARY_EXPRESSION(BINARY a) b)", expression("BINARY a = b"));
    assertEquals("{ts '2020-01-01 00:00:00'}", expression("{ts '2020-01-01 00:00:00'}"));
    assertEquals("@@session.sql_mode", expression("@@session.sql_mode"));
    assertEquals("FUNCTION_CALL_EXPRESSION(match EXPRESSION_LIST(a b) against EXPRESSION_LIST('x' IN BOOLEAN MODE))",
                 expression("match (a, b) against ('x' IN BOOLEAN MODE)"));
    assertEquals("FUNCTION_CALL_EXPRESSION(MATCH EXPRESSION_LIST(a) ERROR)", expression("MATCH (a) WHERE"));
  }
}
