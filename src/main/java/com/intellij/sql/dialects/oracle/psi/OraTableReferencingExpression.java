/*
 * Expression node that refers to a table and exposes what that table declares to name resolution
 * inside it. Its SQL type is the type of the innermost table reference, found by descending
 * through nested expressions of this same class. During resolution it first offers names qualified
 * by that reference, then those of any table expression child, then those of the base class.
 */
package com.intellij.sql.dialects.oracle.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableExpression;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.impl.SqlExpressionImpl;
import com.intellij.sql.psi.impl.SqlImplUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OraTableReferencingExpression extends SqlExpressionImpl {
  public OraTableReferencingExpression(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public @NotNull
  SqlType getSqlType() {
    SqlReferenceExpression ref = getTableReference();
    // With no reference found, the type is UNKNOWN rather than null.
    return ref == null ? SqlType.UNKNOWN : ref.getSqlType();
  }

  /**
   * Takes the first nested OraTableReferencingExpression child at each level down to the deepest
   * one, then returns that node's reference child, or null if that node has none.
   */
  public @Nullable SqlReferenceExpression getTableReference() {
    OraTableReferencingExpression current = this;
    OraTableReferencingExpression next;

    while ((next = current.findChildByClass(OraTableReferencingExpression.class)) != null) {
      current = next;
    }

    return current.findChildByClass(SqlReferenceExpression.class);
  }

  public @Nullable SqlTableExpression getTableExpression() {
    return findChildByClass(SqlTableExpression.class);
  }

  @Override
  public boolean processImplicitContextDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    SqlReferenceExpression tableReference = getTableReference();
    // Skipped when resolution is climbing up out of the reference itself, so the reference is not
    // offered as a qualifier for its own resolution.
    if (tableReference != null && tableReference != lastParent) {
      // A false result means the processor has stopped, so the walk ends here.
      if (!SqlImplUtil.processQualifier(tableReference, processor, state, place)) return false;
    }

    SqlTableExpression table = getTableExpression();
    // Declarations carried by the table expression's type are offered next; a false result again
    // stops the walk.
    if (table != null && !SqlImplUtil.processDeclarationsInType(table.getSqlType(), processor, state)) return false;

    return super.processImplicitContextDeclarations(processor, state, lastParent, place);
  }
}
