package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlTableColumnsList;

import org.jetbrains.annotations.NotNull;

/**
 * ( column, ... ): the columns an INSERT, a key or a view lists.
 */
public class SqlTableColumnsListImpl extends SqlCompositeElement implements SqlTableColumnsList {
  public SqlTableColumnsListImpl(@NotNull ASTNode node) {
    // No behaviour of its own; readers take its reference-expression children as the columns.
    super(node);
  }
}
