package com.intellij.sql.psi;

/**
 * UNION, EXCEPT and INTERSECT of queries.
 */
public interface SqlSetOperatorExpression extends SqlExpression {
}
