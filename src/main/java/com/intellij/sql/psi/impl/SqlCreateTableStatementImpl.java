package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE TABLE: a table whose columns are its column definitions.
 */
public class SqlCreateTableStatementImpl extends SqlCreateStatementImpl implements DatabaseTableLongInfo {
  public SqlCreateTableStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Returns the direct column definitions in declaration order. Arrays.asList gives a fixed-size
   * list, so adding to it throws.
   */
  public List<SqlColumnDefinitionImpl> getColumns() {
    return Arrays.asList(findChildrenByClass(SqlColumnDefinitionImpl.class));
  }

  /**
   * The columns, to the names inside the statement and to names qualified by the table.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    // Searches for anything other than a column or ANY get no columns from the table.
    if (!SqlImplUtil.acceptsColumns(processor)) return true;
    for (SqlColumnDefinitionImpl column : getColumns()) {
      if (!processor.execute(column, state)) return false;
    }
    return true;
  }
}
