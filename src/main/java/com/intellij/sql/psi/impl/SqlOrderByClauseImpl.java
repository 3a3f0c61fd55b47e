/*
 * Models an ORDER BY clause that resolves names through the query it sorts. Implicit declarations
 * come from the nearest query expression sibling to its left. If there is none, they come from a
 * set operator expression to its left. Only when neither exists does the inherited lookup run.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlOrderByClause;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlSetOperatorExpression;
import com.intellij.sql.psi.SqlVisitor;

public class SqlOrderByClauseImpl extends SqlCompositeElement implements SqlOrderByClause {
  public SqlOrderByClauseImpl(ASTNode node) {
    super(node);
  }

  @Override
  public void accept(SqlVisitor visitor) {
    visitor.visitSqlOrderByClause(this);
  }

  @Override
  public boolean processImplicitContextDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    // The query expression is checked first, so a set operator sibling is consulted only when no
    // query sibling exists. Its processDeclarations result is returned as is, which carries the
    // processor's stop signal back to the caller.
    SqlQueryExpression queryExpression = SqlImplUtil.getSiblingToTheLeftOfType(this, SqlQueryExpression.class, false);

    if (queryExpression != null) {
      return queryExpression.processDeclarations(processor, state, lastParent, place);
    }

    SqlSetOperatorExpression setExpression = SqlImplUtil.getSiblingToTheLeftOfType(this, SqlSetOperatorExpression.class, false);

    if (setExpression != null) {
      return setExpression.processDeclarations(processor, state, lastParent, place);
    }

    // Without a query or set operator sibling, the inherited context lookup applies.
    return super.processImplicitContextDeclarations(processor, state, lastParent, place);
  }
}
