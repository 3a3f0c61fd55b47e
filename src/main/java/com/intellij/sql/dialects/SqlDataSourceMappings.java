/*
 * Answers which data sources a SQL file runs against by asking the project's DbPsiFacade.
 */
package com.intellij.sql.dialects;

import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.persistence.database.psi.DbPsiFacade;
import com.intellij.sql.psi.SqlFile;

import java.util.List;

/**
 * The data sources a SQL file runs against: the project's data sources.
 */
public class SqlDataSourceMappings {
  private final Project myProject;

  public SqlDataSourceMappings(Project project) {
    myProject = project;
  }

  public static SqlDataSourceMappings getInstance(Project project) {
    return project.getComponent(SqlDataSourceMappings.class);
  }

  /**
   * The file is not consulted: every file gets the same snapshot of all the project's data
   * sources, a copy made by the facade.
   */
  public List<DbDataSourceElement> getDataSources(SqlFile file) {
    return DbPsiFacade.getInstance(myProject).getDataSources();
  }
}
