/*
 * PSI node for a full SELECT statement that exposes its query expression, ORDER BY clause and
 * updatability clause. Each accessor returns the first direct child of that kind, or null when the
 * clause is absent.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlOrderByClause;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlSelectStatement;
import com.intellij.sql.psi.SqlUpdatabilityClause;
import com.intellij.sql.psi.SqlVisitor;

import org.jetbrains.annotations.NotNull;

public class SqlSelectStatementImpl extends SqlCompositeElement implements SqlSelectStatement {
  public SqlSelectStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlSelectStatement(this);
  }

  public SqlQueryExpression getQueryExpression() {
    return findChildByClass(SqlQueryExpression.class);
  }

  public SqlOrderByClause getOrderByClause() {
    return findChildByClass(SqlOrderByClause.class);
  }

  public SqlUpdatabilityClause getUpdatabilityClause() {
    return findChildByClass(SqlUpdatabilityClause.class);
  }
}
