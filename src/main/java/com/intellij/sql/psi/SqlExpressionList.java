package com.intellij.sql.psi;

/**
 * A list of expressions, as the arguments of a call.
 */
public interface SqlExpressionList extends SqlElement {
  /**
   * One entry per listed expression, as the arguments of a call.
   */
  SqlExpression[] getExpressions();
}
