package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import java.util.ArrayList;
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
   * The column definitions, also those a dialect puts in a table element list.
   */
  public List<SqlColumnDefinitionImpl> getColumns() {
    List<SqlColumnDefinitionImpl> columns = new ArrayList<SqlColumnDefinitionImpl>(Arrays.asList(findChildrenByClass(SqlColumnDefinitionImpl.class)));
    PsiElement list = findChildByType(SqlCompositeElementTypes.SQL_TABLE_ELEMENT_LIST);
    if (list != null) columns.addAll(PsiTreeUtil.getChildrenOfTypeAsList(list, SqlColumnDefinitionImpl.class));
    return columns;
  }

  /**
   * The columns, to the names inside the statement and to names qualified by the table.
   */
  @Override
  public boolean processDeclarations(@NotNull PsiScopeProcessor processor, @NotNull ResolveState state, PsiElement lastParent, @NotNull PsiElement place) {
    if (!SqlImplUtil.acceptsColumns(processor)) return true;
    for (SqlColumnDefinitionImpl column : getColumns()) {
      if (!processor.execute(column, state)) return false;
    }
    return true;
  }
}
