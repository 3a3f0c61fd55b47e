package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

/**
 * FROM ... WHERE ... GROUP BY ... HAVING ...
 */
public interface SqlTableExpression extends SqlExpression {
  /**
   * Typed as PsiElement, so callers must check what they get.
   */
  PsiElement getFromClause();
  PsiElement getWhereClause();
}
