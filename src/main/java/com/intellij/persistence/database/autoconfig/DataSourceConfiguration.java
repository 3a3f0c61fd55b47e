package com.intellij.persistence.database.autoconfig;

import com.intellij.openapi.vfs.VirtualFile;

/**
 * Connection settings read from a framework's configuration; relative database paths are taken
 * from the application root.
 */
public interface DataSourceConfiguration {
  String getDatabase();

  String getHost();

  String getPort();

  String getUserName();

  String getPassword();

  /**
   * May be null; then a relative database path goes into the URL unchanged.
   */
  VirtualFile getApplicationRoot();
}
