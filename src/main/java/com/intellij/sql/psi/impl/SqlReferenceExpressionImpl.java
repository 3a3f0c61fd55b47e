package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlReferenceExpression;

import org.jetbrains.annotations.NotNull;

/**
 * A (possibly qualified) name; its qualifier is the reference child before the period.
 */
public class SqlReferenceExpressionImpl extends SqlExpressionImpl implements SqlReferenceExpression {
  public SqlReferenceExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public String getName() {
    SqlIdentifier identifier = getIdentifier();
    if (identifier != null) return identifier.getName();
    // the last name part, without quotes
    ASTNode last = null;
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == SqlCompositeElementTypes.SQL_IDENTIFIER) last = child;
    }
    if (last == null) return null;
    ASTNode token = last.getFirstChildNode();
    return token instanceof SqlStringTokenElement ? ((SqlStringTokenElement)token).getTokenText() : last.getText();
  }

  /**
   * The last name part.
   */
  public SqlIdentifier getIdentifier() {
    SqlIdentifier[] identifiers = findChildrenByClass(SqlIdentifier.class);
    return identifiers.length == 0 ? null : identifiers[identifiers.length - 1];
  }

  public SqlReferenceExpression getQualifierExpression() {
    return findChildByClass(SqlReferenceExpression.class);
  }

  public SqlReferenceElementType getReferenceElementType() {
    return (SqlReferenceElementType)getNode().getElementType();
  }
}
