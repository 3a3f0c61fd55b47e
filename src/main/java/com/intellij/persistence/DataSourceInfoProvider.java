package com.intellij.persistence;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;

import java.util.Collection;

/**
 * Offers data sources found in a project's configuration files, each bound to the element that
 * declares it. Registered in plugin.xml as a dataSourceInfoProvider extension.
 */
public abstract class DataSourceInfoProvider {
  /**
   * This id must match the extension point that providers are registered under in plugin.xml.
   */
  public static final ExtensionPointName<DataSourceInfoProvider> EP_NAME = ExtensionPointName.create("com.intellij.dataSourceInfoProvider");

  /**
   * Each pair binds the declaring element to the data source found there.
   */
  public abstract Collection<Pair<PsiElement, DataSourceInfo>> getDataSources(Project project);

  /**
   * A detected data source: its name, JDBC driver class and URL, and credentials.
   */
  public static class DataSourceInfo {
    private final String myName;
    private final String myDriverClass;
    private final String myUrl;
    private final String myUserName;
    private final String myPassword;

    /**
     * Values are stored as given; none is checked or normalised, and nulls pass through.
     */
    public DataSourceInfo(String name, String driverClass, String url, String userName, String password, String origin) {
      myName = name;
      myDriverClass = driverClass;
      myUrl = url;
      myUserName = userName;
      myPassword = password;
    }

    public String getName() {
      return myName;
    }

    public String getDriverClass() {
      return myDriverClass;
    }

    public String getUrl() {
      return myUrl;
    }

    public String getUserName() {
      return myUserName;
    }

    public String getPassword() {
      return myPassword;
    }
  }
}
