/*
 * Supplies the lexer and parser for PostgreSQL files in two variants. The no-argument constructor
 * builds plain SQL files, while the Pl subclass passes true, switching the dialect, the file node
 * type and the parser flag together. Both variants share the same PostgresqlLexer.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * The PostgreSQL parser definition: PostgresqlLexer and PostgresqlParser; Pl is the one of
 * PL/pgSQL (function bodies).
 */
public class PostgresqlParserDefinition extends SqlParserDefinition {
  private final boolean myPlSql;

  public PostgresqlParserDefinition() {
    this(false);
  }

  protected PostgresqlParserDefinition(boolean plSql) {
    super(plSql ? PostgresqlDialect.PlDialect.INSTANCE : PostgresqlDialect.INSTANCE,
          plSql ? PostgresqlElementTypes.PG_PL_SQL_FILE : PostgresqlElementTypes.PG_SQL_FILE);
    myPlSql = plSql;
  }

  @Override
  public Lexer createLexer(Project project) {
    return new PostgresqlLexer();
  }

  @Override
  public PsiParser createParser(Project project) {
    // Each new parser receives myPlSql, so the two file kinds parse differently from the same
    // token stream.
    return new PostgresqlParser(myPlSql);
  }

  public static class Pl extends PostgresqlParserDefinition {
    public Pl() {
      super(true);
    }
  }
}
