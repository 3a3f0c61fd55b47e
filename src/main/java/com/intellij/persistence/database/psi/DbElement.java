package com.intellij.persistence.database.psi;

/**
 * An object of a database model.
 */
public interface DbElement {
  /**
   * Kinds are shared constants, compared by identity.
   */
  DbElementType getType();
}
