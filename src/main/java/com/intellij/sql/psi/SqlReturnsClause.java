package com.intellij.sql.psi;

/**
 * The RETURNS clause of a function.
 */
public interface SqlReturnsClause extends SqlElement {
}
