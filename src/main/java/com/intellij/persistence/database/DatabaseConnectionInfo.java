package com.intellij.persistence.database;

/**
 * A data source reached over a JDBC connection.
 */
public interface DatabaseConnectionInfo extends DataSourceInfo {
  /**
   * The JDBC URL the connection is opened with.
   */
  String getUrl();
}
