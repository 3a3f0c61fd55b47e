/*
 * Lets names qualified by a view resolve to what the view's query selects, by handing its select
 * clause to SqlImplUtil.processSelectItems.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlSelectClause;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE VIEW: its columns are what its query selects.
 */
public class SqlCreateViewStatementImpl extends SqlCreateStatementImpl {
  public SqlCreateViewStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Names qualified by the view see its select list.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // Nothing is offered to lookups from inside the view (lastParent set) or to processors that
    // cannot want a column; true keeps resolution going.
    if (lastParent != null || !SqlImplUtil.acceptsColumns(processor)) return true;
    // Only a query expression that is a direct child is read.
    SqlQueryExpression query = PsiTreeUtil.getChildOfType(this, SqlQueryExpression.class);
    SqlSelectClause select = query == null ? null : PsiTreeUtil.getChildOfType(query, SqlSelectClause.class);
    return select == null || SqlImplUtil.processSelectItems(select, processor, state);
  }
}
