package com.intellij.sql.psi;

/**
 * A definition with a type.
 */
public interface SqlTypedDefinition extends SqlDefinition {
}
