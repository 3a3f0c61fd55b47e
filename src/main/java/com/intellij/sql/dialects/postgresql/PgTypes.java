package com.intellij.sql.dialects.postgresql;

import com.intellij.sql.psi.SqlCompositeElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * The token and node types of PostgreSQL's grammar classes: the lexer's own objects
 * (PostgresqlTokens) and the PL/pgSQL statement nodes.
 */
public interface PgTypes extends PostgresqlTokens {
  /**
   * PL/pgSQL statement node types, fetched by name from SqlTokenRegistry; the parsers close their
   * markers with them.
   */
  SqlCompositeElementType PG_IF_STATEMENT = getCompositeType("PG_IF_STATEMENT");
  SqlCompositeElementType PG_LOOP_STATEMENT = getCompositeType("PG_LOOP_STATEMENT");
  SqlCompositeElementType PG_RAISE_STATEMENT = getCompositeType("PG_RAISE_STATEMENT");
  SqlCompositeElementType PG_PERFORM_STATEMENT = getCompositeType("PG_PERFORM_STATEMENT");
}
