package com.intellij.persistence.database.autoconfig;

import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.psi.PsiElement;

import java.io.File;
import java.util.ArrayList;

/**
 * The JDBC driver and URL form of each database engine that configurations name.
 */
public class JdbcDriversMappings {
  public static final JdbcMapping POSTGRES = new JdbcMapping("org.postgresql.Driver", "jdbc:postgresql:", false);
  public static final JdbcMapping MYSQL = new JdbcMapping("com.mysql.jdbc.Driver", "jdbc:mysql:", false);
  /**
   * File database: the URL holds a path, with no host or port.
   */
  public static final JdbcMapping SQLITE = new JdbcMapping("org.sqlite.JDBC", "jdbc:sqlite:", true);

  public static class JdbcMapping {
    private final String myDriverClass;
    private final String myUrlPrefix;
    private final boolean myFileDatabase;

    public JdbcMapping(String driverClass, String urlPrefix, boolean fileDatabase) {
      myDriverClass = driverClass;
      myUrlPrefix = urlPrefix;
      myFileDatabase = fileDatabase;
    }

    /**
     * Server databases: prefix//host[:port]/database, host defaulting to localhost. File databases:
     * prefix + path, a relative path taken from the application root.
     */
    public String buildUrl(DataSourceConfiguration configuration) {
      // A missing database gives a server URL ending in '/', or the bare prefix for a file
      // database.
      String database = StringUtil.notNullize(configuration.getDatabase());
      if (myFileDatabase) {
        VirtualFile root = configuration.getApplicationRoot();
        // Empty or absolute paths are kept; db/dev.sqlite3 under root /app gives
        // jdbc:sqlite:/app/db/dev.sqlite3.
        if (root != null && !database.isEmpty() && !new File(database).isAbsolute()) {
          database = root.getPath() + "/" + database;
        }
        return myUrlPrefix + database;
      }
      String host = StringUtil.isEmpty(configuration.getHost()) ? "localhost" : configuration.getHost();
      String port = StringUtil.isEmpty(configuration.getPort()) ? "" : ":" + configuration.getPort();
      return myUrlPrefix + "//" + host + port + "/" + database;
    }

    /** Adds a data source named name, made from the configuration and bound to the anchor, to result. */
    public void createDataSource(PsiElement anchor, String prefix, String name, DataSourceConfiguration configuration,
                                 ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> result) {
      // The URL is built now; later changes to the configuration do not reach this data source.
      DataSourceInfoProvider.DataSourceInfo info = new DataSourceInfoProvider.DataSourceInfo(
        name, myDriverClass, buildUrl(configuration), configuration.getUserName(), configuration.getPassword(), prefix);
      result.add(Pair.create(anchor, info));
    }
  }
}
