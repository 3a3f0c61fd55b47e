package com.intellij.persistence.database;

import java.util.List;

/**
 * A database as the editor knows it: its identity, product and the tables and procedures it holds.
 */
public interface DataSourceInfo {
  /**
   * This is not the same type as DataSourceInfoProvider.DataSourceInfo, which shares the simple
   * name.
   */
  String getName();

  String getUniqueId();

  String getDatabaseProductName();

  String getDatabaseProductVersion();

  List<DatabaseTableLongInfo> getTables();

  List<DatabaseProcedureInfo> getProcedures();
}
