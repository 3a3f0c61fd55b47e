/*
 * Makes an expression followed by an alias into a definition of that alias. The name, the rename
 * target and the navigation offset come from the alias identifier, and the SQL type comes from the
 * wrapped expression. When a name is qualified by the alias, resolution reaches
 * processDeclarations, which forwards to the columns of an aliased table reference or to the
 * select list of an aliased subquery.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlSelectClause;
import com.intellij.sql.psi.SqlType;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NotNull;

/**
 * expression [AS] alias: defines the alias (a local name for a select-list column or a FROM
 * table).
 */
public class SqlAsExpressionImpl extends SqlExpressionImpl implements SqlDefinition {
  public SqlAsExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public SqlExpression getExpression() {
    return findChildByClass(SqlExpression.class);
  }

  /**
   * Takes the last identifier child, so when there are several identifiers the rightmost one is
   * the alias. With no identifier child it returns null, which makes getName null and makes
   * setName fail.
   */
  private SqlIdentifier getAlias() {
    SqlIdentifier[] identifiers = findChildrenByClass(SqlIdentifier.class);
    return identifiers.length == 0 ? null : identifiers[identifiers.length - 1];
  }

  public String getName() {
    SqlIdentifier alias = getAlias();
    return alias == null ? null : alias.getName();
  }

  public PsiElement setName(@NotNull String name) throws IncorrectOperationException {
    SqlIdentifier alias = getAlias();
    // Only the concrete identifier class offers setName, so any other alias, or no alias at all,
    // refuses the rename.
    if (!(alias instanceof SqlIdentifierImpl)) throw new IncorrectOperationException("no alias in " + getText());
    ((SqlIdentifierImpl)alias).setName(name);
    return this;
  }

  /**
   * The alias is an identifier, not a name element.
   */
  public SqlNameElement getNameElement() {
    return null;
  }

  @NotNull
  public DbElementType getDefinitionType() {
    return SqlDbElementType.LOCAL_ALIAS;
  }

  @Override
  public int getTextOffset() {
    SqlIdentifier alias = getAlias();
    return alias == null ? super.getTextOffset() : alias.getTextOffset();
  }

  @Override
  public SqlType getSqlType() {
    SqlExpression expression = getExpression();
    return expression == null ? SqlType.UNKNOWN : expression.getSqlType();
  }

  /**
   * Names qualified by the alias look into what it stands for: a table's columns, or a subquery's
   * select list.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // Only lookups from outside, where lastParent is null as from processQualifier, see the
    // aliased columns. Names inside the aliased expression itself get nothing here, and true lets
    // resolution continue.
    if (lastParent != null) return true;
    SqlExpression expression = getExpression();
    if (expression instanceof SqlReferenceExpression) {
      return SqlImplUtil.processQualifier((SqlReferenceExpression)expression, processor, state, place);
    }
    // Anything that is not a plain reference is searched at any depth for its first query
    // expression, so a parenthesized subquery still yields its select list.
    SqlQueryExpression query = PsiTreeUtil.findChildOfType(expression, SqlQueryExpression.class);
    SqlSelectClause select = query == null ? null : PsiTreeUtil.getChildOfType(query, SqlSelectClause.class);
    return select == null || SqlImplUtil.processSelectItems(select, processor, state);
  }
}
