package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlType;

import org.jetbrains.annotations.NotNull;

/**
 * Base of SQL expressions. SqlAsExpressionImpl, for one, overrides the type with that of its inner
 * expression.
 */
public class SqlExpressionImpl extends SqlCompositeElement implements SqlExpression {
  public SqlExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The expression's type; UNKNOWN unless a subclass computes it.
   */
  public SqlType getSqlType() {
    return SqlType.UNKNOWN;
  }
}
