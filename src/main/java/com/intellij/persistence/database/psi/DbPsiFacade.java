/*
 * Holds the project's data sources in one list, each wrapped in an element that forwards name, id,
 * product and content queries to the info it was made from. Keepers add an info and get its
 * element back. They remove it by passing the same info instance again, since removal matches the
 * delegate by identity. All list access is synchronized on the facade, and readers get copies.
 */
package com.intellij.persistence.database.psi;

import com.intellij.openapi.project.Project;
import com.intellij.persistence.database.DataSourceInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The project's data sources as database elements. Whoever keeps data sources (such as the DDL
 * data sources) adds them here and removes them when they go away.
 */
public class DbPsiFacade {
  private final List<DbDataSourceElement> myDataSources = new ArrayList<DbDataSourceElement>();

  /**
   * The project is not kept; the instance is reached through getInstance as a project component.
   */
  public DbPsiFacade(Project project) {
  }

  public static DbPsiFacade getInstance(Project project) {
    return project.getComponent(DbPsiFacade.class);
  }

  public synchronized List<DbDataSourceElement> getDataSources() {
    return new ArrayList<DbDataSourceElement>(myDataSources);
  }

  @Nullable
  public synchronized DbDataSourceElement findDataSource(String id) {
    for (DbDataSourceElement dataSource : myDataSources) {
      if (id.equals(dataSource.getUniqueId())) return dataSource;
    }
    return null;
  }

  /**
   * There is no duplicate check: adding the same info twice gives two elements, and each remove
   * takes away one.
   */
  public synchronized DbDataSourceElement addDataSource(DataSourceInfo info) {
    DbDataSourceElement element = new DataSourceElement(info);
    myDataSources.add(element);
    return element;
  }

  public synchronized void removeDataSource(DataSourceInfo info) {
    for (DbDataSourceElement dataSource : myDataSources) {
      if (dataSource.getDelegate() == info) {
        // Returning right after the removal keeps the loop from going on over the changed list.
        myDataSources.remove(dataSource);
        return;
      }
    }
  }

  private static class DataSourceElement implements DbDataSourceElement {
    private final DataSourceInfo myDelegate;

    DataSourceElement(DataSourceInfo delegate) {
      myDelegate = delegate;
    }

    public Object getDelegate() {
      return myDelegate;
    }

    public String getName() {
      return myDelegate.getName();
    }

    public String getUniqueId() {
      return myDelegate.getUniqueId();
    }

    public String getDatabaseProductName() {
      return myDelegate.getDatabaseProductName();
    }

    public String getDatabaseProductVersion() {
      return myDelegate.getDatabaseProductVersion();
    }

    public List<DatabaseTableLongInfo> getTables() {
      return myDelegate.getTables();
    }

    public List<DatabaseProcedureInfo> getProcedures() {
      return myDelegate.getProcedures();
    }
  }
}
