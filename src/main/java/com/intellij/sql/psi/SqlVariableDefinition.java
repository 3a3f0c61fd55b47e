package com.intellij.sql.psi;

/**
 * A variable or parameter declaration.
 */
public interface SqlVariableDefinition extends SqlDefinition {
}
