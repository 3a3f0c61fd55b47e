/*
 * Gives the IDE the MySQL lexer and parser on top of the common SQL parser definition, which is
 * built for MysqlDialect.INSTANCE.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * The MySQL parser definition: MysqlLexer and MysqlParser.
 */
public class MysqlParserDefinition extends SqlParserDefinition {
  public MysqlParserDefinition() {
    super(MysqlDialect.INSTANCE);
  }

  @Override
  public Lexer createLexer(Project project) {
    return new MysqlLexer();
  }

  @Override
  public PsiParser createParser(Project project) {
    return new MysqlParser();
  }
}
