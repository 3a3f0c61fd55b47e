package com.intellij.sql.psi;

/**
 * ALTER TABLE.
 */
public interface SqlAlterTableStatement extends SqlAlterStatement {
}
