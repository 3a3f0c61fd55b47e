/*
 * Oracle table-referencing expression whose table appears either as a bare table reference or
 * wrapped in an AS expression. It overrides the lookup to accept both shapes and, unlike the
 * parent, never returns null.
 */
package com.intellij.sql.dialects.oracle.psi;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.impl.SqlAsExpressionImpl;

import org.jetbrains.annotations.NotNull;

public class OraTableOrAliasReferencingExpression extends OraTableReferencingExpression {
  public OraTableOrAliasReferencingExpression(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public @NotNull SqlReferenceExpression getTableReference() {
    SqlReferenceExpression ref = (SqlReferenceExpression)findChildByType(SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (ref != null) return ref;
    // With no direct table reference, the tree must hold an AS expression whose inner expression
    // is the reference; the assertions enforce that shape.
    SqlAsExpressionImpl expression = (SqlAsExpressionImpl)findChildByType(SqlCompositeElementTypes.SQL_AS_EXPRESSION);
    assert expression != null;
    SqlExpression e = expression.getExpression();
    assert e instanceof SqlReferenceExpression;
    return (SqlReferenceExpression)e;
  }
}
