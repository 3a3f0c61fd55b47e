/*
 * A virtual data source whose tables and procedures are read from the DDL statements of a set of
 * SQL files, optionally added on top of a parent data source that is found by its id. File
 * locations are kept as URL strings until initFilePointers builds a file pointer container tied to
 * the project's lifetime, and dropFilePointers copies the container's current URLs back before
 * disposing it. getTables and getProcedures return empty lists while no container exists, so
 * pointers must be initialised before any content can be seen. The nested State class carries the
 * persisted fields, and equality depends only on the unique id.
 */
package com.intellij.sql.database;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.Iconable;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.pointers.VirtualFilePointerContainer;
import com.intellij.openapi.vfs.pointers.VirtualFilePointerManager;
import com.intellij.persistence.DatabaseIcons;
import com.intellij.persistence.database.DataSourceInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.persistence.database.psi.DbPsiFacade;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.sql.psi.SqlAlterTableStatement;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.impl.SqlFileImpl;
import com.intellij.sql.psi.impl.SqlImplUtil;
import com.intellij.util.ArrayUtil;
import com.intellij.util.Processor;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents dummy database
 */
public class SqlDataSource implements DataSourceInfo, PersistentStateComponent<SqlDataSource.State>, Iconable {

  private final Project myProject;

  private String myName;

  /**
   * Stays null until init or loadState sets it; equals and hashCode depend on it.
   */
  private String myUniqueID;
  /**
   * Only the parent's id is kept, and the parent is looked up again on each use. If it cannot be
   * found, the product name and version are null and no parent tables or procedures are added.
   */
  private String myParentID;
  /**
   * Holds the authoritative URL list only while myContainer is null; while pointers are live,
   * getUrls reads the container instead, and dropFilePointers copies its URLs back here.
   */
  private String[] myUrls = ArrayUtil.EMPTY_STRING_ARRAY;
  /**
   * A non-null value means pointers are enabled; setUrls and setFiles check it to decide whether
   * to rebuild the container after a change.
   */
  private Disposable myDisposable;
  private VirtualFilePointerContainer myContainer;

  public SqlDataSource(String name, Project project, DataSourceInfo parentInfo) {
    myName = name;
    myProject = project;
    myParentID = parentInfo == null ? null : parentInfo.getUniqueId();
  }


  /**
   * Generates a random UUID only when no id exists yet, so calling this after loadState keeps the
   * persisted id.
   */
  public void init() {
    if (myUniqueID == null) {
      myUniqueID = UUID.randomUUID().toString();
    }
  }

  public String getName() {
    return myName;
  }

  @Override
  public String getUniqueId() {
    return myUniqueID;
  }

  @Override
  public String getDatabaseProductName() {
    DataSourceInfo parentDataSource = getParentDataSource();
    return parentDataSource != null ? parentDataSource.getDatabaseProductName() : null;
  }

  @Override
  public String getDatabaseProductVersion() {
    DataSourceInfo parentDataSource = getParentDataSource();
    return parentDataSource != null ? parentDataSource.getDatabaseProductVersion() : null;
  }

  public void setName(String name) {
    myName = name;
  }

  @NotNull
  public String[] getUrls() {
    String[] result = myContainer != null ? myContainer.getUrls() : myUrls;
    if (result == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/database/SqlDataSource.getUrls must not return null");
    }
    return result;
  }

  /**
   * Requires initFilePointers to have run, since myContainer is null otherwise.
   */
  public VirtualFile[] getFiles() {
    return myContainer.getFiles();
  }

  public void setUrls(@NotNull String[] urls) {
    if (urls == null) {
      throw new IllegalArgumentException(
        "Argument 0 for @NotNull parameter of com/intellij/sql/database/SqlDataSource.setUrls must not be null");
    }
    // Records whether pointers were live before they are dropped, so a new container is built for
    // the new URLs only in that case.
    boolean enabled = myDisposable != null;
    // dropFilePointers overwrites myUrls with the container's URLs, so it has to run before the
    // new array is assigned.
    dropFilePointers();
    myUrls = urls;
    if (enabled) {
      initFilePointers();
    }
  }

  public void setParent(DataSourceInfo parent) {
    myParentID = parent == null ? null : parent.getUniqueId();
  }

  @Override
  @NotNull
  public List<DatabaseTableLongInfo> getTables() {
    // With pointers off, nothing is collected, not even the parent's tables.
    if (myContainer == null) {
      List list = Collections.emptyList();
      if (list != null) {
        return list;
      }
      return Collections.emptyList();
    }
    else {
      final ArrayList<DatabaseTableLongInfo> result = new ArrayList<DatabaseTableLongInfo>();

      // Parent tables come first in the result, followed by tables from the files in container
      // order.
      DataSourceInfo dataSource = getParentDataSource();
      if (dataSource != null) {
        result.addAll(dataSource.getTables());
      }

      // Returns true every time, so every DDL statement of every file is visited; only statements
      // implementing DatabaseTableLongInfo are kept.
      Processor<SqlStatement> processor = new Processor<SqlStatement>() {
        @Override
        public boolean process(SqlStatement statement) {
          if (statement instanceof DatabaseTableLongInfo) {
            result.add((DatabaseTableLongInfo)statement);
          }
          else if (statement instanceof SqlAlterTableStatement) {
          }
          return true;
        }
      };

      PsiManager psiManager = PsiManager.getInstance(myProject);
      for (VirtualFile virtualFile : myContainer.getFiles()) {
        PsiFile psiFile = psiManager.findFile(virtualFile);
        // Files that are not found or not parsed as SqlFileImpl contribute nothing.
        if (psiFile instanceof SqlFileImpl) {
          SqlFileImpl sqlFile = (SqlFileImpl)psiFile;
          ContainerUtil.process(sqlFile.getDdl(), processor);
        }
      }

      if (result == null) {
        throw new IllegalStateException("@NotNull method com/intellij/sql/database/SqlDataSource.getTables must not return null");
      }
      else {
        return result;
      }
    }
  }

  @Override
  @NotNull
  public List<DatabaseProcedureInfo> getProcedures() {
    if (myContainer == null) {
      List list = Collections.emptyList();
      if (list != null) {
        return list;
      }
      return Collections.emptyList();
    }
    else {
      final ArrayList<DatabaseProcedureInfo> result = new ArrayList<DatabaseProcedureInfo>();

      DataSourceInfo dataSource = getParentDataSource();
      if (dataSource != null) {
        result.addAll(dataSource.getProcedures());
      }

      // Collects procedures in the same order as getTables: the parent's first, then those from
      // each file's DDL.
      Processor<SqlStatement> processor = new Processor<SqlStatement>() {
        @Override
        public boolean process(SqlStatement statement) {
          if (statement instanceof DatabaseProcedureInfo) {
            result.add((DatabaseProcedureInfo)statement);
          }
          else if (statement instanceof SqlCreateStatement) {
            // A CREATE statement of type MODULE is opened up, and each child element that
            // implements DatabaseProcedureInfo is added. For example, a module holding two
            // procedures adds two entries.
            DbElementType definitionType = ((SqlCreateStatement)statement).getDefinitionType();
            if (definitionType == DbElementType.MODULE){
              Iterator<PsiElement> iterator = SqlImplUtil.childrenIterator(statement);
              while (iterator.hasNext()) {
                PsiElement next = iterator.next();
                if (next instanceof DatabaseProcedureInfo) result.add((DatabaseProcedureInfo)next);
              }
            }
          }
          else if (statement instanceof SqlAlterTableStatement) {
          }
          return true;
        }
      };

      PsiManager psiManager = PsiManager.getInstance(myProject);
      for (VirtualFile virtualFile : myContainer.getFiles()) {
        PsiFile psiFile = psiManager.findFile(virtualFile);
        if (psiFile instanceof SqlFileImpl) {
          SqlFileImpl sqlFile = (SqlFileImpl)psiFile;
          ContainerUtil.process(sqlFile.getDdl(), processor);
        }
      }

      if (result == null) {
        throw new IllegalStateException("@NotNull method com/intellij/sql/database/SqlDataSource.getProcedures must not return null");
      }
      else {
        return result;
      }
    }
  }

  @Nullable
  public DbDataSourceElement getParentDataSource() {
    // Resolved through DbPsiFacade on every call, so a parent renamed or removed elsewhere is
    // reflected immediately.
    return myParentID == null ? null : DbPsiFacade.getInstance(myProject).findDataSource(myParentID);
  }

  public String getParentID() {
    return myParentID;
  }

  /**
   * The copy keeps the name, parent id and a cloned URL array, but not the unique id or live
   * pointers, so it needs init and initFilePointers before use.
   */
  public SqlDataSource copy() {
    SqlDataSource result = new SqlDataSource(myName, myProject, null);
    result.myParentID = myParentID;
    result.myUrls = getUrls().clone();
    return result;
  }

  @Override
  public State getState() {
    // Goes through getUrls, so the state records the live pointer URLs when a container exists.
    State state = new State();
    state.id = myUniqueID;
    state.name = myName;
    state.parent = myParentID;
    state.urls = getUrls();
    return state;
  }

  /**
   * Leaves pointers disabled, so initFilePointers must be called again before tables or procedures
   * can be read.
   */
  @Override
  public void loadState(State state) {
    myUniqueID = state.id;
    myName = state.name;
    myUrls = state.urls;
    myParentID = state.parent;
    myDisposable = null;
    myContainer = null;
  }

  /**
   * Does nothing when pointers are already off, so it can be called unconditionally.
   */
  void dropFilePointers() {
    if (myDisposable != null) {
      myUrls = myContainer.getUrls();
      Disposer.dispose(myDisposable);
      myDisposable = null;
      myContainer = null;
    }
  }

  /**
   * Must only be called while pointers are off. Registering with the project disposes the
   * container when the project is disposed.
   */
  void initFilePointers() {
    assert myDisposable == null;
    myDisposable = Disposer.newDisposable();
    Disposer.register(myProject, myDisposable);
    myContainer = VirtualFilePointerManager.getInstance().createContainer(myDisposable);
    for (String url : myUrls) {
      myContainer.add(url);
    }
  }

  /**
   * Stores each file's URL in array order; the array and its elements must be non-null.
   */
  public void setFiles(VirtualFile[] files) {
    boolean enabled = myDisposable != null;
    dropFilePointers();
    myUrls = new String[files.length];
    for (int i = 0; i < files.length; i++) {
      myUrls[i] = files[i].getUrl();
    }
    if (enabled) {
      initFilePointers();
    }
  }

  @Override
  public Icon getIcon(int flags) {
    return DatabaseIcons.DB_VIRTUAL_ICON;
  }

  /**
   * Plain public fields that carry the persisted id, name, parent id and URLs between getState and
   * loadState.
   */
  public static class State {
    public String id;
    public String name;
    public String parent;
    public String[] urls;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SqlDataSource that = (SqlDataSource)o;

    // Only the unique id is compared, so two instances with the same id are equal even if their
    // names or URLs differ, and two instances without an id are equal to each other.
    if (myUniqueID != null ? !myUniqueID.equals(that.myUniqueID) : that.myUniqueID != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return myUniqueID != null ? myUniqueID.hashCode() : 0;
  }
}
