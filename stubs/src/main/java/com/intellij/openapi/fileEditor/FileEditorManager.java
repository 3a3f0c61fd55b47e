// Stand-in for the host's FileEditorManager: opening a file prints it and keeps it as open.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class FileEditorManager {
  private static final Map<Project, FileEditorManager> ourManagers = new WeakHashMap<Project, FileEditorManager>();
  private final Set<VirtualFile> myOpenFiles = new LinkedHashSet<VirtualFile>();

  public static synchronized FileEditorManager getInstance(Project project) {
    FileEditorManager manager = ourManagers.get(project);
    if (manager == null) {
      manager = new FileEditorManager();
      ourManagers.put(project, manager);
    }
    return manager;
  }

  public void openFile(VirtualFile file, boolean focusEditor) {
    synchronized (this) {
      myOpenFiles.add(file);
    }
    System.out.println("Opened " + file.getPresentableUrl());
  }

  public synchronized VirtualFile[] getOpenFiles() {
    return myOpenFiles.toArray(new VirtualFile[0]);
  }
}
