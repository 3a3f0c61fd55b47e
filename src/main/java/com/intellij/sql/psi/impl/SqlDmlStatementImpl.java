/*
 * Finds the target table of an INSERT, UPDATE or DELETE as its first direct child that is a
 * reference, or an alias of one. It resolves that table and exposes the table's columns both as a
 * table type and to name resolution. During resolution the statement's aliases are offered first.
 * Then, for processors that accept columns, the target's columns are offered through
 * processQualifier.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlDmlInstruction;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * INSERT, UPDATE or DELETE: the names inside see the columns of the target table.
 */
public class SqlDmlStatementImpl extends SqlStatementImpl implements SqlDmlInstruction {
  public SqlDmlStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The reference to the target table (behind its alias, if it has one).
   */
  @Nullable
  public SqlReferenceExpression getTargetReference() {
    // The first match in child order wins, so when a statement holds several references the
    // earliest one is taken as the target.
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof SqlReferenceExpression) return (SqlReferenceExpression)child;
      if (child instanceof SqlAsExpressionImpl && ((SqlAsExpressionImpl)child).getExpression() instanceof SqlReferenceExpression) {
        return (SqlReferenceExpression)((SqlAsExpressionImpl)child).getExpression();
      }
    }
    return null;
  }

  @Nullable
  public DatabaseTableLongInfo getTargetTable() {
    SqlReferenceExpression reference = getTargetReference();
    // A reference that resolves to something other than a table gives null, as does a missing
    // reference.
    PsiElement target = reference == null ? null : reference.getReference().resolve();
    return target instanceof DatabaseTableLongInfo ? (DatabaseTableLongInfo)target : null;
  }

  /**
   * The target table's columns; no columns when the table is not found.
   */
  public SqlTableType getTargetType() {
    DatabaseTableLongInfo table = getTargetTable();
    return table == null ? SqlTableType.EMPTY_TABLE : SqlImplUtil.getTableType(table);
  }

  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    SqlReferenceExpression reference = getTargetReference();
    // While the target reference itself is being resolved (it is lastParent), nothing is offered,
    // so the table name is not looked up among its own columns. A statement with no target also
    // offers nothing.
    if (reference == null || lastParent == reference) return true;
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof SqlAsExpressionImpl && !processor.execute(child, state)) return false;
    }
    if (!SqlImplUtil.acceptsColumns(processor)) return true;
    return SqlImplUtil.processQualifier(reference, processor, state, place);
  }
}
