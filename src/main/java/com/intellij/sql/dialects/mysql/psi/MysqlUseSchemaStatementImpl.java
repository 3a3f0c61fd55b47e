package com.intellij.sql.dialects.mysql.psi;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.impl.SqlStatementImpl;
import com.intellij.sql.psi.impl.SqlUseDatabaseStatement;

import org.jetbrains.annotations.NotNull;

/**
 * USE schema: the schema it names is the current one for the statements after it.
 */
public class MysqlUseSchemaStatementImpl extends SqlStatementImpl implements SqlUseDatabaseStatement {
  public MysqlUseSchemaStatementImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Null when no reference expression is a child; with several, only the first one is the schema.
   */
  public SqlReferenceExpression getDbReference() {
    return findChildByClass(SqlReferenceExpression.class);
  }
}
