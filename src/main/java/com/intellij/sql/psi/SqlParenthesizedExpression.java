/*
 * Interface exposing the single expression inside the parentheses.
 */
package com.intellij.sql.psi;

/**
 * ( expression ).
 */
public interface SqlParenthesizedExpression extends SqlExpression {
  SqlExpression getExpression();
}
