package com.intellij.sql.psi;

/**
 * A query with its ORDER BY.
 */
public interface SqlSelectStatement extends SqlStatement {
}
