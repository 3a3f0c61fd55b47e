package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlSelectClause;

import org.jetbrains.annotations.NotNull;

public class SqlSelectClauseImpl extends SqlCompositeElement implements SqlSelectClause {
  public SqlSelectClauseImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The select list's expressions.
   */
  public SqlExpression[] getExpressions() {
    return findChildrenByClass(SqlExpression.class);
  }
}
