/*
 * Keeps a list of data sources, each paired with the element it was built from, in step with the
 * project's configuration files. A content listener, added when the project opens and removed when
 * it closes, hands each changed file to fileChanged. The subclass decides whether the file counts
 * and builds a fresh list for the file's module. updateDataSources merges that list into the
 * shared one under the object's lock. Readers take copies and can compare getModificationCount to
 * spot a rebuild.
 */
package com.intellij.persistence.database.autoconfig;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.openapi.components.ProjectComponent;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileEvent;
import com.intellij.openapi.vfs.VirtualFileListener;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.persistence.DataSourceInfoProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Watches a framework's configuration files: when a relevant file changes, the data sources of its
 * module are built again and replace the ones built from it before; if their JDBC drivers are
 * missing, a notification offers to download them.
 */
public abstract class DatabaseConfigFileWatcher implements ProjectComponent {
  protected final Project myProject;
  private final String myComponentName;
  /**
   * Shared between the listener and readers; every access to it is inside a method or block
   * synchronized on this.
   */
  private final List<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> myDataSources =
    new ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>>();
  private int myModificationCount;
  /**
   * Only content changes start a rebuild here.
   */
  private final VirtualFileListener myListener = new VirtualFileListener() {
    public void contentsChanged(VirtualFileEvent event) {
      fileChanged(event.getFile());
    }
  };

  protected DatabaseConfigFileWatcher(Project project, String componentName) {
    myProject = project;
    myComponentName = componentName;
  }

  public String getComponentName() {
    return myComponentName;
  }

  public void projectOpened() {
    VirtualFileManager.getInstance().addVirtualFileListener(myListener);
  }

  public void projectClosed() {
    VirtualFileManager.getInstance().removeVirtualFileListener(myListener);
  }

  protected abstract boolean isRelevantFile(PsiFile file);

  protected abstract void createDataSources(Module module, ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources);

  protected abstract String getNotificationId();

  public abstract String getNotificationTitle();

  public abstract String getNotificationMessage();

  public synchronized List<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> getDataSources() {
    return new ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>>(myDataSources);
  }

  /** Grows each time the data sources are rebuilt. */
  public synchronized int getModificationCount() {
    return myModificationCount;
  }

  /**
   * Returns early for a disposed project, a file with no PSI file, or one the subclass does not
   * treat as relevant; otherwise a full rebuild for the module replaces that module's entries.
   */
  public void fileChanged(VirtualFile file) {
    if (myProject.isDisposed()) return;
    PsiFile psiFile = PsiManager.getInstance(myProject).findFile(file);
    if (psiFile == null || !isRelevantFile(psiFile)) return;
    Module module = ModuleUtil.findModuleForPsiElement(psiFile);
    ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources =
      new ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>>();
    createDataSources(module, sources);
    updateDataSources(module, sources);
  }

  /**
   * The module's earlier data sources are matched by name: a name built again takes the new
   * settings in the old place, a name no longer built is dropped, a new name is added.
   */
  private void updateDataSources(Module module, List<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> sources) {
    Set<String> missingDrivers = new LinkedHashSet<String>();
    synchronized (this) {
      // A working copy, so matched sources can be taken out while sources stays whole for the
      // driver check below.
      List<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>> fresh =
        new ArrayList<Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo>>(sources);
      // Walks backwards so that removing entry i does not shift entries not yet visited. Example:
      // old list [A(m1), B(m1), C(m2)] and a new list for m1 of [B2 named B, D]. C is skipped as
      // another module's, B2 takes B's place, A is dropped and D is appended, giving [B2, C, D].
      for (int i = myDataSources.size() - 1; i >= 0; i--) {
        Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> old = myDataSources.get(i);
        if (ModuleUtil.findModuleForPsiElement(old.first) != module) continue;
        Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> same = null;
        for (Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> source : fresh) {
          // There is no break, so when several new sources share the name the last one wins; the
          // others stay in fresh and are appended.
          if (source.second.getName().equals(old.second.getName())) same = source;
        }
        if (same == null) {
          myDataSources.remove(i);
        }
        else {
          myDataSources.set(i, same);
          fresh.remove(same);
        }
      }
      myDataSources.addAll(fresh);
      // Grows on every update, even when the list comes out the same.
      myModificationCount++;
    }
    // The driver check and the notification run outside the lock; one notification is posted
    // however many drivers are missing.
    for (Pair<PsiElement, DataSourceInfoProvider.DataSourceInfo> source : sources) {
      if (!isDriverAvailable(source.second.getDriverClass())) missingDrivers.add(source.second.getDriverClass());
    }
    if (!missingDrivers.isEmpty()) {
      Notifications.Bus.notify(new Notification(getNotificationId(), getNotificationTitle(), getNotificationMessage(),
                                                NotificationType.INFORMATION), myProject);
    }
  }

  private static boolean isDriverAvailable(String driverClass) {
    try {
      // Loads the class through this class's loader without running its static initializer; only
      // ClassNotFoundException counts as missing.
      Class.forName(driverClass, false, DatabaseConfigFileWatcher.class.getClassLoader());
      return true;
    }
    catch (ClassNotFoundException e) {
      return false;
    }
  }
}
