/*
 * Exposes a VALUES expression's expressions one by one through a callback processor.
 */
package com.intellij.sql.psi;

import com.intellij.util.Processor;

/**
 * VALUES (...), (...).
 */
public interface SqlValuesExpression extends SqlExpression {
  boolean processExpressions(Processor<SqlExpression> processor);
}
