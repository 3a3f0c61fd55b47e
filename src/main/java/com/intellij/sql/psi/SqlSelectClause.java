package com.intellij.sql.psi;

/**
 * The SELECT list.
 */
public interface SqlSelectClause extends SqlElement {
  /**
   * One entry per item of the SELECT list.
   */
  SqlExpression[] getExpressions();
}
