/*
 * Resolves names inside a query expression and computes the query's SQL type from its select
 * clause and table expression. processDeclarations offers declarations from the select clause,
 * then the table expression, then any child that is a SqlExtraDeclarationsProvider. It stops as
 * soon as the processor returns false. Which clause is consulted depends on lastParent, the child
 * the lookup came up through, and on where the reference being resolved (place) sits. getSqlType
 * prefers the select clause's expressions and falls back to the table expression.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlExtraDeclarationsProvider;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlSelectClause;
import com.intellij.sql.psi.SqlTableExpression;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.SqlVisitor;

import org.jetbrains.annotations.NotNull;

public class SqlQueryExpressionImpl extends SqlExpressionImpl implements SqlQueryExpression {
  public SqlQueryExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlQueryExpression(this);
  }
  
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    PsiElement selectClause = getSelectClause();
    SqlTableExpression tableExpression = getTableExpression();
    
    // Select-clause declarations are skipped when the lookup came up from the select clause
    // itself. When it came up from the table expression, they are offered only if place lies
    // outside both its FROM and WHERE clauses. So select aliases are hidden from FROM and WHERE
    // but visible elsewhere in the table expression. A false result from the processor ends the
    // whole walk.
    if (selectClause != null && lastParent != selectClause && (
      tableExpression == null || lastParent != tableExpression || (
        !PsiTreeUtil.isAncestor(tableExpression.getFromClause(), place, false) && 
        !PsiTreeUtil.isAncestor(tableExpression.getWhereClause(), place, false))) && 
      !selectClause.processDeclarations(processor, state, lastParent, place)) {
      return false;
    }
    // The table expression is not re-entered when the lookup came from inside it, since its own
    // scope already handled that case.
    if (tableExpression != null && lastParent != tableExpression && !tableExpression.processDeclarations(processor, state, lastParent, place)) {
      return false;
    }

    // Every direct child that provides extra declarations is asked, in document order, whatever
    // lastParent is.
    PsiElement e = getFirstChild();
    while (e != null) {
      if (e instanceof SqlExtraDeclarationsProvider) {
        if (!((SqlExtraDeclarationsProvider)e).processExtraDeclarations(processor, state, lastParent, place)) {
          return false;
        }
      }
      e = e.getNextSibling();
    }

    return true;
  }
  
  public SqlTableExpression getTableExpression() {
    return (SqlTableExpression) findChildByType(SqlCompositeElementTypes.SQL_TABLE_EXPRESSION);
  }

  public SqlSelectClause getSelectClause() {
    return (SqlSelectClause) findChildByType(SqlCompositeElementTypes.SQL_SELECT_CLAUSE);
  }

  @NotNull
  public SqlType getSqlType() {
    SqlTableExpression tableExpression = getTableExpression();
    SqlSelectClause selectClause = getSelectClause();

    // With no select clause, the type comes from the table expression, or is UNKNOWN when that is
    // absent too.
    if (selectClause == null) {
      return tableExpression == null ? SqlType.UNKNOWN : tableExpression.getSqlType();
    }
    return SqlImplUtil.getSelectType(selectClause.getExpressions());
  }
}
