package com.intellij.sql.psi;

/**
 * A parenthesized list of expressions used as one expression.
 */
public interface SqlCommaExpression extends SqlExpression, SqlExpressionList {
}
