package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlSetOperatorExpression;
import com.intellij.sql.psi.SqlType;

import org.jetbrains.annotations.NotNull;

/**
 * query UNION | EXCEPT | INTERSECT query: its columns are those of its first query.
 */
public class SqlUnionExpressionImpl extends SqlExpressionImpl implements SqlSetOperatorExpression {
  public SqlUnionExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The first query's names, to an ORDER BY after the whole (not to the names inside it).
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // A name inside one of the queries gets nothing here, so it cannot see the other query's
    // names.
    if (lastParent != null && lastParent.getParent() == this) return true;
    SqlQueryExpression first = findChildByClass(SqlQueryExpression.class);
    // Only the first query declares names; passing this as lastParent marks the lookup as coming
    // from outside the query.
    return first == null || first.processDeclarations(processor, state, this, place);
  }

  @Override
  public SqlType getSqlType() {
    // Only the first expression child counts; the columns of the later queries are ignored.
    SqlExpression first = findChildByClass(SqlExpression.class);
    return first == null ? SqlType.UNKNOWN : first.getSqlType();
  }
}
