package com.intellij.sql.dialects.oracle;

import com.intellij.sql.psi.SqlCompositeElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * The token and node types of Oracle's grammar classes: the lexer's own objects (OracleTokens) and
 * the clauses of aggregate and analytic calls.
 */
public interface OraTypes extends OracleTokens, OracleElementTypes {
  /**
   * Node types for the WITHIN GROUP and KEEP clauses made by OraGeneratedParser's aggregate_clause
   * and keep_clause.
   */
  SqlCompositeElementType ORA_WITHIN_GROUP_CLAUSE = getCompositeType("ORA_WITHIN_GROUP_CLAUSE");
  SqlCompositeElementType ORA_KEEP_CLAUSE = getCompositeType("ORA_KEEP_CLAUSE");
}
