package com.intellij.persistence.database;

/**
 * An element of a database model that has an SQL type, such as a column, a parameter or a return value.
 */
public interface DatabaseTypedElementInfo {
  /**
   * A procedure that returns nothing has no typed element at all, rather than one with an empty
   * type.
   */
  String getSqlType();
}
