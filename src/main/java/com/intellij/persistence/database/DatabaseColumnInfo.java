/*
 * A named column whose SQL type comes from the typed element interface.
 */
package com.intellij.persistence.database;

public interface DatabaseColumnInfo extends DatabaseTypedElementInfo {
  String getName();
}
