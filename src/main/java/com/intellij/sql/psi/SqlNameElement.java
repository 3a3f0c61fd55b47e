package com.intellij.sql.psi;

/**
 * The element naming a definition or a referenced object.
 */
public interface SqlNameElement extends SqlElement {
}
