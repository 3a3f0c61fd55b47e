/*
 * Interface for queries, exposing their FROM through HAVING part.
 */
package com.intellij.sql.psi;

/**
 * SELECT ... FROM ...
 */
public interface SqlQueryExpression extends SqlExpression {
  SqlTableExpression getTableExpression();
}
