/*
 * Offers each parameter definition that is a direct child to the processor in order, stopping as
 * soon as the processor returns false.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlCreateStatement;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE PROCEDURE: a procedure whose parameters the names in its body see.
 */
public class SqlCreateProcedureStatementImpl extends SqlProcedureDefinitionImpl implements SqlCreateStatement {
  public SqlCreateProcedureStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // lastParent and place are ignored, so the parameters are offered to any lookup reaching this
    // statement, whether from inside or through a qualifier.
    for (SqlParameterDefinitionImpl parameter : findChildrenByClass(SqlParameterDefinitionImpl.class)) {
      if (!processor.execute(parameter, state)) return false;
    }
    return true;
  }
}
