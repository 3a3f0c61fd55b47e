package com.intellij.sql.dialects.postgresql.psi;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTargetContextProvider;
import com.intellij.sql.psi.impl.SqlCreateStatementImpl;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE RULE name AS ON event TO table ...: inside it NEW and OLD are rows of that table.
 */
public class PgCreateRuleStatement extends SqlCreateStatementImpl implements SqlTargetContextProvider {
  public PgCreateRuleStatement(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The table after TO.
   */
  public SqlReferenceExpression getTargetContextExpression() {
    // This is the first SQL_TABLE_REFERENCE child, or null when the text has none. The cast relies
    // on that node's PSI implementing SqlReferenceExpression.
    return (SqlReferenceExpression)findChildByType(SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
  }
}
