/*
 * PSI node for a variable declaration, always typed as VARIABLE, with a required name element and
 * an optional type element. getUseScope limits searches for the variable to the nearest enclosing
 * batch block, or to the whole file when there is none.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.search.LocalSearchScope;
import com.intellij.psi.search.SearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlBatchBlock;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlTypeElement;
import com.intellij.sql.psi.SqlVariableDefinition;
import com.intellij.sql.psi.SqlVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlVariableDefinitionImpl extends SqlDefinitionImpl implements SqlVariableDefinition {
  public SqlVariableDefinitionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlVariableDefinition(this);
  }

  public SqlNameElement getNameElement() {
    return findNotNullChildByClass(SqlNameElement.class);
  }

  @NotNull
  public DbElementType getDefinitionType() {
    return SqlDbElementType.VARIABLE;
  }

  @NotNull
  @Override
  public SearchScope getUseScope() {
    // Both lookups are strict, so the search starts at the parent of this definition and then at
    // the parent of its statement. The scope is the batch block around the declaring statement, or
    // the containing file if either lookup finds nothing.
    SqlStatement statement = PsiTreeUtil.getParentOfType(this, SqlStatement.class, true);
    SqlBatchBlock batchBlock = statement == null ? null : PsiTreeUtil.getParentOfType(statement, SqlBatchBlock.class, true);
    return new LocalSearchScope(batchBlock == null ? getContainingFile() : batchBlock);
  }

  @Nullable
  public SqlTypeElement getTypeElement() {
    return findChildByClass(SqlTypeElement.class);
  }
}
