package com.intellij.sql.psi;

/**
 * A CREATE statement: a statement defining an object.
 */
public interface SqlCreateStatement extends SqlStatement, SqlDefinition {
}
