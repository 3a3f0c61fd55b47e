package com.intellij.sql.database;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.persistence.database.psi.DbPsiFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's DDL data sources. Each one follows its files while the project is open and is one
 * of the project's data sources; their states are what the project keeps of them.
 */
public class SqlDataSourceStorage implements PersistentStateComponent<SqlDataSourceStorage.State> {
  private final Project myProject;
  /**
   * Guarded by this; each entry is also registered in DbPsiFacade while listed here.
   */
  private final List<SqlDataSource> myDataSources = new ArrayList<SqlDataSource>();

  public SqlDataSourceStorage(Project project) {
    myProject = project;
  }

  /**
   * A new data source made of the given DDL files.
   */
  public SqlDataSource createDataSource(String name, VirtualFile[] files) {
    SqlDataSource dataSource = new SqlDataSource(name, myProject, null);
    // Files are set before addDataSource, so init and initFilePointers see them.
    dataSource.setFiles(files);
    addDataSource(dataSource);
    return dataSource;
  }

  /**
   * A data source made again from a state it gave.
   */
  public SqlDataSource loadDataSource(SqlDataSource.State state) {
    SqlDataSource dataSource = new SqlDataSource(state.name, myProject, null);
    // The state is loaded before addDataSource, as the files are in createDataSource.
    dataSource.loadState(state);
    addDataSource(dataSource);
    return dataSource;
  }

  private synchronized void addDataSource(SqlDataSource dataSource) {
    dataSource.init();
    dataSource.initFilePointers();
    myDataSources.add(dataSource);
    // Published to DbPsiFacade last, once the data source is set up and listed.
    DbPsiFacade.getInstance(myProject).addDataSource(dataSource);
  }

  public synchronized void removeDataSource(SqlDataSource dataSource) {
    // Unknown or already removed data sources are ignored, so pointers are dropped only once.
    if (!myDataSources.remove(dataSource)) return;
    dataSource.dropFilePointers();
    DbPsiFacade.getInstance(myProject).removeDataSource(dataSource);
  }

  public synchronized State getState() {
    State state = new State();
    state.dataSources = new SqlDataSource.State[myDataSources.size()];
    // Each data source's state, in list order.
    for (int i = 0; i < myDataSources.size(); i++) {
      state.dataSources[i] = myDataSources.get(i).getState();
    }
    return state;
  }

  public synchronized void loadState(State state) {
    // Iterates over a copy, as removeDataSource changes the list; the nested synchronized calls
    // reenter the same lock.
    for (SqlDataSource dataSource : new ArrayList<SqlDataSource>(myDataSources)) {
      removeDataSource(dataSource);
    }
    // A state without data sources leaves the storage empty.
    if (state.dataSources == null) return;
    for (SqlDataSource.State dataSourceState : state.dataSources) {
      loadDataSource(dataSourceState);
    }
  }

  public static class State {
    public SqlDataSource.State[] dataSources;
  }
}
