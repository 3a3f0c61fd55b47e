package com.intellij.persistence.database;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.persistence.database.autoconfig.DatabaseConfigFileWatcher;
import com.intellij.psi.PsiElement;

import java.util.LinkedHashSet;
import java.util.Set;

public class DbUtil {
  /**
   * The names of the data sources the project already holds: those kept up to date by its config
   * file watchers.
   */
  public static Set<String> getExistingDataSourceNames(Project project) {
    Set<String> names = new LinkedHashSet<String>();
    for (DatabaseConfigFileWatcher watcher : project.getComponents(DatabaseConfigFileWatcher.class)) {
      for (Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> source : watcher.getDataSources()) {
        names.add(source.second.getName());
      }
    }
    return names;
  }
}
