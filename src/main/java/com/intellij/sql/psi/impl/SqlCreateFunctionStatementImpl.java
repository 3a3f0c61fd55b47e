/*
 * Differs from CREATE PROCEDURE only in the reference type its name must have and in exposing a
 * return type.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlReturnsClause;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE FUNCTION: its parameters, RETURNS clause and body are its children; it returns the type
 * its RETURNS clause names.
 */
public class SqlCreateFunctionStatementImpl extends SqlCreateProcedureStatementImpl {
  public SqlCreateFunctionStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  protected SqlReferenceElementType getExpectedNameReferenceElementType() {
    return SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE;
  }

  @Override
  public DatabaseTypedElementInfo getReturnType() {
    SqlReturnsClause returnsClause = findChildByClass(SqlReturnsClause.class);
    // Only a type element directly inside the RETURNS clause counts; null when the clause or that
    // child is missing.
    return returnsClause == null ? null : PsiTreeUtil.getChildOfType(returnsClause, SqlTypeElementImpl.class);
  }
}
