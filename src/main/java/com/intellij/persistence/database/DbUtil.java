package com.intellij.persistence.database;

import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.persistence.database.psi.DbPsiFacade;

import java.util.LinkedHashSet;
import java.util.Set;

public class DbUtil {
  /**
   * The names of the data sources the project already holds (those in DbPsiFacade).
   */
  public static Set<String> getExistingDataSourceNames(Project project) {
    // The set keeps the facade's order and holds each name once, even when several data sources
    // share it.
    Set<String> names = new LinkedHashSet<String>();
    for (DbDataSourceElement dataSource : DbPsiFacade.getInstance(project).getDataSources()) {
      names.add(dataSource.getName());
    }
    return names;
  }
}
