package com.intellij.sql.psi;

/**
 * All common SQL token and node types.
 */
public interface SqlElementTypes extends SqlTokens, SqlCompositeElementTypes {
}
