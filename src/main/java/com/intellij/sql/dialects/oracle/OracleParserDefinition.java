/*
 * Ties the Oracle dialect to its lexer and parser: the constructor passes OracleDialect.INSTANCE
 * up, and each create call returns a new OracleLexer or OracleParser.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * The Oracle parser definition: OracleLexer and OracleParser.
 */
public class OracleParserDefinition extends SqlParserDefinition {
  public OracleParserDefinition() {
    super(OracleDialect.INSTANCE);
  }

  @Override
  public Lexer createLexer(Project project) {
    return new OracleLexer();
  }

  @Override
  public PsiParser createParser(Project project) {
    return new OracleParser();
  }
}
