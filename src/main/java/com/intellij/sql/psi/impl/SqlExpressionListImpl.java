package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlCommaExpression;
import com.intellij.sql.psi.SqlExpression;

import org.jetbrains.annotations.NotNull;

/**
 * ( expression, ... ): the arguments of a call, or a row of VALUES.
 */
public class SqlExpressionListImpl extends SqlExpressionImpl implements SqlCommaExpression {
  public SqlExpressionListImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Returns the direct expression children in order. Commas and parentheses are skipped, and the
   * result is empty for ( ).
   */
  public SqlExpression[] getExpressions() {
    return findChildrenByClass(SqlExpression.class);
  }
}
