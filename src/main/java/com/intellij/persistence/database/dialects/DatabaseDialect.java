package com.intellij.persistence.database.dialects;

/**
 * What a database product requires of the SQL text sent to it.
 */
public interface DatabaseDialect {
  /**
   * Returns the name as it must be written in SQL: quoted when it is a reserved word or not a plain identifier.
   */
  String quoteIdentifier(String name, boolean isReserved);
}
