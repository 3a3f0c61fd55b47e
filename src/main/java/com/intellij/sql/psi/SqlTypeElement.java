package com.intellij.sql.psi;

/**
 * A data type as written.
 */
public interface SqlTypeElement extends SqlElement {
  /**
   * The type as text, e.g. VARCHAR(10).
   */
  String getSqlType();
  int getJdbcType();
  int getLength();
  int getPrecision();
}
