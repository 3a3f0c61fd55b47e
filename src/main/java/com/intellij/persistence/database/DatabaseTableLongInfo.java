package com.intellij.persistence.database;

import java.util.List;

/**
 * A table or view together with its columns.
 */
public interface DatabaseTableLongInfo {
  String getName();

  /**
   * The table's columns, each with a name and an SQL type.
   */
  List<? extends DatabaseColumnInfo> getColumns();
}
