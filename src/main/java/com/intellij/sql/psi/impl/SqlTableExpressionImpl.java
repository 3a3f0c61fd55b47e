/*
 * Models a query's table expression. getFromItems walks the FROM clause to collect its table
 * references and aliased items, and both getSqlType and processDeclarations build on that list.
 * getSqlType joins the columns of every item whose type is a table type. processDeclarations
 * offers aliases first and then, for processors that take columns, each item's columns. The list
 * is rebuilt on every call.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableExpression;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * FROM ... WHERE ... GROUP BY ... HAVING ...: the tables of its FROM clause and their aliases are
 * what the names of the query see.
 */
public class SqlTableExpressionImpl extends SqlExpressionImpl implements SqlTableExpression {
  public SqlTableExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public PsiElement getFromClause() {
    return findChildByType(SqlCompositeElementTypes.SQL_FROM_CLAUSE);
  }

  public PsiElement getWhereClause() {
    return findChildByType(SqlCompositeElementTypes.SQL_WHERE_CLAUSE);
  }

  /**
   * The FROM clause's tables and aliased items, join conditions left out.
   */
  public List<PsiElement> getFromItems() {
    List<PsiElement> result = new ArrayList<>();
    PsiElement from = getFromClause();
    // Without a FROM clause the list is empty, which gives an empty table type and no
    // declarations.
    if (from != null) collectFromItems(from, result);
    return result;
  }

  private static void collectFromItems(PsiElement parent, List<PsiElement> result) {
    for (PsiElement child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      // Descent stops at an item, so the inner parts of an alias or reference are never collected.
      if (child instanceof SqlAsExpressionImpl || child instanceof SqlReferenceExpression) {
        result.add(child);
      }
      else if (child instanceof SqlCompositeElement && child.getNode().getElementType() != SqlCompositeElementTypes.SQL_JOIN_CONDITION_CLAUSE) {
        collectFromItems(child, result);
      }
    }
  }

  /**
   * All columns of the FROM clause's tables, in order.
   */
  @Override
  public SqlType getSqlType() {
    List<String> names = new ArrayList<>();
    List<SqlType> types = new ArrayList<>();
    List<PsiElement> elements = new ArrayList<>();
    for (PsiElement item : getFromItems()) {
      // The cast relies on collectFromItems returning only alias and reference expressions. An
      // item whose type is not a table type, such as UNKNOWN, adds no columns.
      SqlType type = ((SqlExpressionImpl)item).getSqlType();
      if (!(type instanceof SqlTableType)) continue;
      SqlTableType table = (SqlTableType)type;
      for (int i = 0; i < table.getColumnCount(); i++) {
        names.add(table.getColumnName(i));
        types.add(table.getColumnType(i));
        // The three lists are built in parallel, so two tables with 2 and 3 columns give 5 entries
        // in FROM order.
        elements.add(table.getColumnElements().get(i));
      }
    }
    return new SqlTableType(names, types, elements);
  }

  /**
   * The aliases of the FROM clause, then (for a column name) the columns of its tables.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    List<PsiElement> items = getFromItems();
    for (PsiElement item : items) {
      // All aliases go before any columns. A processor that stops at its first match, as
      // SqlResolveProcessor does, therefore finds an alias before a column of the same name.
      if (item instanceof SqlAsExpressionImpl && !processor.execute(item, state)) return false;
    }
    // For processors that take no columns, it returns true here so the caller can go on looking.
    if (!SqlImplUtil.acceptsColumns(processor)) return true;
    for (PsiElement item : items) {
      if (item instanceof SqlAsExpressionImpl) {
        // An aliased item offers its own declarations, while a plain reference goes through
        // SqlImplUtil.processQualifier.
        if (!item.processDeclarations(processor, state, null, place)) return false;
      }
      else if (!SqlImplUtil.processQualifier((SqlReferenceExpression)item, processor, state, place)) {
        return false;
      }
    }
    return true;
  }
}
