package com.intellij.sql.psi;

/**
 * A name, quoted or not.
 */
public interface SqlIdentifier extends SqlElement {
  /**
   * The name this identifier spells, whether or not it is written quoted.
   */
  String getName();
}
