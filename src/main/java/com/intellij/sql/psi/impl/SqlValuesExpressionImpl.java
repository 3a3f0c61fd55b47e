/*
 * Models a VALUES list and offers its row expressions one by one to a caller's processor.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlValuesExpression;
import com.intellij.util.Processor;

import org.jetbrains.annotations.NotNull;

/**
 * VALUES (...), (...): its rows.
 */
public class SqlValuesExpressionImpl extends SqlExpressionImpl implements SqlValuesExpression {
  public SqlValuesExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Hands each row to the processor until it returns false.
   */
  public boolean processExpressions(Processor<SqlExpression> processor) {
    // Rows are the direct expression children in source order. It returns false only when the
    // processor stops early, and true when there are no rows.
    for (SqlExpression row : findChildrenByClass(SqlExpression.class)) {
      if (!processor.process(row)) return false;
    }
    return true;
  }
}
