/*
 * Tests the generic SQL lexer and parser, and holds the helpers the other SQL tests import. `run`
 * executes a host command on a directory opened as a project. `lex` renders a lexer's tokens as
 * TYPE:text. `tree` renders a parse tree as nested element names. `expression` parses one
 * select-list expression and keeps only its part of the tree. `tree` feeds a PsiBuilderImpl with
 * no project into the dialect's parser and walks the file node's direct children; `print` recurses
 * into the composite ones.
 */
package com.intellij.sql;

import com.intellij.idea.Main;
import com.intellij.lang.ASTNode;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.sql.dialects.generic.GenericDialect;
import com.intellij.sql.psi.SqlTokens;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SqlParserTest {
  /**
   * The generic dialect's parser definition, looked up once and shared by all tests here.
   */
  private static final ParserDefinition GENERIC = LanguageParserDefinitions.INSTANCE.forLanguage(GenericDialect.INSTANCE);

  /** The output of a host command run on the directory as a project. */
  public static String run(Path dir, String command, String... args) throws Exception {
    // Each call opens and closes its own project session, so a command sees the files as they are
    // on disk at that moment.
    Project project = Main.openProject(dir.toFile());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Main.runCommand(project, command, List.of(args), new PrintStream(bytes, true));
    Main.closeProject(project);
    // Carriage returns are removed so expected texts written with \n compare equal whatever line
    // separator the output used.
    return bytes.toString().replace("\r", "");
  }

  /** Token types and texts, white space left out. */
  public static String lex(Lexer lexer, String text) {
    List<String> tokens = new ArrayList<>();
    // The lexer runs over the whole text from its start, and the loop ends when getTokenType
    // returns null at the end of the text.
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      if (lexer.getTokenType() != SqlTokens.WHITE_SPACE) tokens.add(lexer.getTokenType() + ":" + lexer.getTokenText());
    }
    return String.join(" ", tokens);
  }

  @Test
  void parseCommandPrintsStatementsAndErrors(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("a.sql"), "SELEC x FROM t;\nDELETE FROM t WHERE (id = 1;\nINSERT INTO t (a) VALUES (1);\n");
    String out = run(dir, "parse", "a.sql");
    assertTrue(out.contains("  SQL_DELETE_STATEMENT (16,43)"), out);
    assertTrue(out.contains("  SQL_INSERT_STATEMENT (45,73)"), out);
    assertTrue(out.contains("Error at 1:1: statement expected, got 'SELEC'"), out);
    assertTrue(out.contains("Error at 2:28: ')' expected, got ';'"), out);
  }

  @Test
  void wordsBecomeTheDialectsKeywords() {
    // Keywords match without regard to case ("From" gives FROM), while a double-quoted "from"
    // stays a delimited identifier. N'it''s' with its doubled quote is one string token.
    assertEquals("SELECT:select SQL_IDENT:foo SQL_IDENT_DELIMITED:\"from\" FROM:From SQL_STRING_TOKEN:N'it''s' " +
                 "SQL_FLOAT_TOKEN:1.5e3 SQL_OP_NEQ:<> SQL_COLON:: SQL_IDENT:p SQL_LINE_COMMENT:-- x",
                 lex(GENERIC.createLexer(null), "select foo \"from\" From N'it''s' 1.5e3 <> :p -- x"));
  }

  /** The composite nodes of the dialect's tree for the text, without SQL_ prefixes. */
  public static String tree(ParserDefinition definition, String text) {
    PsiBuilderImpl builder = new PsiBuilderImpl(null, definition, definition.createLexer(null), text);
    StringBuilder sb = new StringBuilder();
    // parse returns the file node; only its children are printed, so the output starts at the
    // first statement.
    for (ASTNode child = definition.createParser(null).parse(definition.getFileNodeType(), builder).getFirstChildNode(); child != null; child = child.getTreeNext()) {
      print(child, sb);
    }
    // Every printed node appends a trailing space, which trim removes at the end.
    return sb.toString().trim();
  }

  /**
   * Prints error elements as ERROR@offset[description] and stops there; leaf tokens print nothing.
   * An IDENTIFIER node prints its text, and any other composite prints its name. Children follow
   * in parentheses when there are at least two children or the only child is composite. So
   * NUMERIC_LITERAL, with one token child, prints bare, while TIMESTAMP_LITERAL with several leaf
   * children prints as TIMESTAMP_LITERAL().
   */
  private static void print(ASTNode node, StringBuilder sb) {
    if (node instanceof PsiErrorElementImpl) {
      sb.append("ERROR@").append(node.getStartOffset()).append('[').append(((PsiErrorElementImpl)node).getErrorDescription()).append("] ");
      return;
    }
    if (!(node instanceof CompositeElement)) return;
    // Only a leading SQL_ is dropped, so dialect names such as MYSQL_ keep their prefix.
    String name = node.getElementType().toString().replaceFirst("^SQL_", "");
    if (name.equals("IDENTIFIER")) {
      sb.append(node.getText()).append(' ');
      return;
    }
    sb.append(name);
    if (node.getFirstChildNode() != null && node.getFirstChildNode() != node.getLastChildNode() || node.getFirstChildNode() instanceof CompositeElement) {
      sb.append('(');
      int length = sb.length();
      for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) print(child, sb);
      // The length check trims only a space the children appended, so "()" is kept when all
      // children were leaves.
      if (sb.length() > length && sb.charAt(sb.length() - 1) == ' ') sb.setLength(sb.length() - 1);
      sb.append(')');
    }
    sb.append(' ');
  }

  public static String expression(ParserDefinition definition, String expression) {
    String tree = tree(definition, "SELECT " + expression);
    // The statement's tree starts with SELECT_STATEMENT(QUERY_EXPRESSION(SELECT_CLAUSE( and ends
    // with ")))". For "1 + 2 * 3" what remains is the BINARY_EXPRESSION, and several select items
    // stay separated by spaces. The text must parse to exactly this shape, or the cut lands in the
    // wrong place.
    return tree.substring("SELECT_STATEMENT(QUERY_EXPRESSION(SELECT_CLAUSE(".length(), tree.length() - 3);
  }

  @Test
  void operatorPrecedence() {
    // * binds tighter than +, and - groups to the left.
    assertEquals("BINARY_EXPRESSION(NUMERIC_LITERAL BINARY_EXPRESSION(NUMERIC_LITERAL NUMERIC_LITERAL))", expression(GENERIC, "1 + 2 * 3"));
    assertEquals("BINARY_EXPRESSION(BINARY_EXPRESSION(NUMERIC_LITERAL NUMERIC_LITERAL) NUMERIC_LITERAL)", expression(GENERIC, "1 - 2 - 3"));
    // NOT binds looser than comparison, AND tighter than OR
    assertEquals("BINARY_EXPRESSION(BINARY_EXPRESSION(UNARY_EXPRESSION(BINARY_EXPRESSION(COLUMN_REFERENCE(a) COLUMN_REFERENCE(b))) " +
                 "COLUMN_REFERENCE(c)) COLUMN_REFERENCE(d))", expression(GENERIC, "NOT a = b AND c OR d"));
    // Unary minus binds tighter than *. NOT BETWEEN gives one binary node with three operands, and
    // IN takes an EXPRESSION_LIST.
    assertEquals("BINARY_EXPRESSION(UNARY_EXPRESSION(COLUMN_REFERENCE(x)) COLUMN_REFERENCE(y))", expression(GENERIC, "-x * y"));
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) NUMERIC_LITERAL NUMERIC_LITERAL)", expression(GENERIC, "a NOT BETWEEN 1 AND 2"));
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) EXPRESSION_LIST(NUMERIC_LITERAL NUMERIC_LITERAL))", expression(GENERIC, "a IN (1, 2)"));
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) NULL_LITERAL)", expression(GENERIC, "a IS NOT NULL"));
    assertEquals("BINARY_EXPRESSION(COLUMN_REFERENCE(a) BINARY_EXPRESSION(STRING_LITERAL STRING_LITERAL))", expression(GENERIC, "a LIKE 'x' || 'y'"));
  }

  @Test
  void errorRecoveryGoesOnWithTheNextStatement() {
    // The error sits at offset 17, the F of FROM, inside the parenthesized expression. Parsing
    // then goes on with the FROM clause and the next statement.
    assertEquals("SELECT_STATEMENT(QUERY_EXPRESSION(SELECT_CLAUSE(PARENTHESIZED_EXPRESSION(BINARY_EXPRESSION(NUMERIC_LITERAL NUMERIC_LITERAL) " +
                 "ERROR@17[')' expected, got 'FROM'])) TABLE_EXPRESSION(FROM_CLAUSE(TABLE_REFERENCE(t))))) COMMIT_STATEMENT",
                 tree(GENERIC, "SELECT (1 + 2    FROM t; COMMIT"));
    // Only the first extra token, x at offset 13, is reported; the rest up to the semicolon is
    // skipped and COMMIT parses normally.
    assertEquals("DROP_STATEMENT(TABLE_REFERENCE(t)) ERROR@13[end of statement expected, got 'x'] COMMIT_STATEMENT", tree(GENERIC, "DROP TABLE t x y; COMMIT"));
  }

  @Test
  void references() {
    assertEquals("COLUMN_REFERENCE(TABLE_REFERENCE(SCHEMA_REFERENCE(s) t) c)", expression(GENERIC, "s.t.c"));
    assertEquals("COLUMN_REFERENCE(TABLE_REFERENCE(t))", expression(GENERIC, "t.*"));
    // A bare ? prints without parentheses, since its only child is a leaf; MODULE is taken as an
    // ordinary table name.
    assertEquals("PARAMETER_REFERENCE PARAMETER_REFERENCE(p) COLUMN_REFERENCE(TABLE_REFERENCE(MODULE) x)", expression(GENERIC, "?, :p, MODULE.x"));
    assertEquals("INSERT_STATEMENT(TABLE_REFERENCE(SCHEMA_REFERENCE(s) t) TABLE_COLUMNS_LIST(COLUMN_SHORT_REFERENCE(a)) " +
                 "VALUES_EXPRESSION(EXPRESSION_LIST(NUMERIC_LITERAL)))", tree(GENERIC, "INSERT INTO s.t (a) VALUES (1)"));
  }

  @Test
  void functionCallsFollowTheFunctionTable() {
    // the counter node tells which prototype matched
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(substring) COUNTER_0 EXPRESSION_LIST(COLUMN_REFERENCE(a) NUMERIC_LITERAL NUMERIC_LITERAL))",
                 expression(GENERIC, "substring(a FROM 1 FOR 2)"));
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(SUBSTRING) COUNTER_1 EXPRESSION_LIST(COLUMN_REFERENCE(a) NUMERIC_LITERAL))",
                 expression(GENERIC, "SUBSTRING(a, 1)"));
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(CAST) EXPRESSION_LIST(COLUMN_REFERENCE(x) TYPE_ELEMENT(NUMERIC_LITERAL NUMERIC_LITERAL)))",
                 expression(GENERIC, "CAST(x AS DECIMAL(10, 2))"));
    // CURRENT_DATE parses as a call even without parentheses.
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(CURRENT_DATE))", expression(GENERIC, "CURRENT_DATE"));
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(SCHEMA_REFERENCE(s) f) EXPRESSION_LIST(NUMERIC_LITERAL NUMERIC_LITERAL))",
                 expression(GENERIC, "s.f(1, 2)"));
    // With no prototype matching two arguments, the error sits at offset 10, the '(' after ABS,
    // and lists the prototypes. The arguments still appear as an EXPRESSION_LIST.
    assertEquals("FUNCTION_CALL_EXPRESSION(ANY_CALLABLE_REFERENCE(ABS) ERROR@10[arguments of ABS do not match [ABS(n)]] " +
                 "EXPRESSION_LIST(NUMERIC_LITERAL NUMERIC_LITERAL))", expression(GENERIC, "ABS(1, 2)"));
  }
}
