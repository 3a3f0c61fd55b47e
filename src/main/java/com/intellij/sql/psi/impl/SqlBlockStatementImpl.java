/*
 * Offers a BEGIN ... END block's variables to name resolution: variable definitions that are
 * direct children, plus those that are direct children of its statements.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlBatchBlock;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlVariableDefinition;

import org.jetbrains.annotations.NotNull;

/**
 * BEGIN ... END: a block of statements.
 */
public class SqlBlockStatementImpl extends SqlCompositeElement implements SqlBatchBlock {
  public SqlBlockStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The variables the block declares (itself or in its DECLARE statements), to the names inside it.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      // Children are walked in order, and a false from the processor stops the walk at once.
      // lastParent is not checked, so variables declared after the place are offered too.
      if (child instanceof SqlVariableDefinition && !processor.execute(child, state)) return false;
      if (child instanceof SqlStatement) {
        for (SqlVariableDefinition variable : PsiTreeUtil.getChildrenOfTypeAsList(child, SqlVariableDefinition.class)) {
          if (!processor.execute(variable, state)) return false;
        }
      }
    }
    return true;
  }
}
