/*
 * Interface for expressions, each of which reports its SQL type.
 */
package com.intellij.sql.psi;

/**
 * An expression.
 */
public interface SqlExpression extends SqlElement {
  SqlExpression[] EMPTY_ARRAY = new SqlExpression[0];
  SqlType getSqlType();
}
