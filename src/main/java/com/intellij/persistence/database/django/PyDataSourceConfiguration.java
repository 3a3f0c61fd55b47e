/*
 * Maps the DataSourceConfiguration getters onto Django's per-database keys NAME, HOST, PORT, USER
 * and PASSWORD. Each getter calls the abstract getOption, so subclasses only decide where a value
 * is looked up.
 */
package com.intellij.persistence.database.django;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.persistence.database.autoconfig.DataSourceConfiguration;
import com.intellij.psi.PsiDirectory;

public abstract class PyDataSourceConfiguration implements DataSourceConfiguration {
  private final PsiDirectory myRoot;

  public PyDataSourceConfiguration(PsiDirectory root) {
    myRoot = root;
  }

  public String getDatabase() {
    return getOption("NAME");
  }

  public String getHost() {
    return getOption("HOST");
  }

  public String getPort(){
    return getOption("PORT");
  }

  public String getUserName() {
    return getOption("USER");
  }

  public String getPassword() {
    return getOption("PASSWORD");
  }

  public abstract String getOption(String name);

  /**
   * Returns null when the configuration was built without a root directory.
   */
  public VirtualFile getApplicationRoot() {
    return myRoot == null ? null : myRoot.getVirtualFile();
  }
}
