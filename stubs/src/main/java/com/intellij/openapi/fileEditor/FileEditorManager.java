// Stand-in for the host's FileEditorManager: opening a file prints it.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.WeakHashMap;

public class FileEditorManager {
  private static final Map<Project, FileEditorManager> ourManagers = new WeakHashMap<Project, FileEditorManager>();

  public static synchronized FileEditorManager getInstance(Project project) {
    FileEditorManager manager = ourManagers.get(project);
    if (manager == null) {
      manager = new FileEditorManager();
      ourManagers.put(project, manager);
    }
    return manager;
  }

  /**
   * focusEditor is ignored, while the host's manager focuses the new editor when it is true.
   */
  public void openFile(VirtualFile file, boolean focusEditor) {
    System.out.println("Opened " + file.getPresentableUrl());
  }
}
