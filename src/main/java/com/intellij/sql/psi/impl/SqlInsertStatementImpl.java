/*
 * Computes the row type an INSERT writes. If the statement lists columns, it builds a table type
 * from those column references in source order, each with its name, its SQL type and the element
 * it resolves to. Without a list, it uses the type the DML statement base class gives.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableColumnsList;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * INSERT INTO t [(columns)] ...: the rows it inserts have the listed columns, or all of t's.
 */
public class SqlInsertStatementImpl extends SqlDmlStatementImpl {
  public SqlInsertStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public SqlTableType getTargetType() {
    // Only a direct columns-list child is looked for. A statement without one takes the base
    // class's target type unchanged.
    SqlTableColumnsList columnsList = findChildByClass(SqlTableColumnsList.class);
    if (columnsList == null) return super.getTargetType();
    List<String> names = new ArrayList<>();
    List<SqlType> types = new ArrayList<>();
    List<PsiElement> elements = new ArrayList<>();
    for (PsiElement child = columnsList.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (!(child instanceof SqlReferenceExpression)) continue;
      SqlReferenceExpression column = (SqlReferenceExpression)child;
      names.add(column.getName());
      types.add(column.getSqlType());
      // A column with no reference, because it has no identifier, gets a null element, so the
      // three lists stay the same length.
      elements.add(column.getReference() == null ? null : column.getReference().resolve());
    }
    return new SqlTableType(names, types, elements);
  }
}
