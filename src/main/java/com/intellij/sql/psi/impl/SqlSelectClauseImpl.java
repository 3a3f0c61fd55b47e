/*
 * Gives a select list's expressions and exposes its aliases to name resolution.
 * processDeclarations hands each alias child to the scope processor.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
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

  /**
   * The select list's aliases.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // Only direct alias children count. It returns false as soon as the processor does, for
    // example once a resolve processor has found its match, so later aliases are not offered.
    for (SqlAsExpressionImpl alias : findChildrenByClass(SqlAsExpressionImpl.class)) {
      if (!processor.execute(alias, state)) return false;
    }
    return true;
  }
}
