// Stand-in for the host editor's ProjectFileIndex: which module's content a file is in.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class ProjectFileIndex {
  private final Project myProject;

  ProjectFileIndex(Project project) {
    myProject = project;
  }

  public Module getModuleForFile(VirtualFile file) {
    return ModuleUtil.findModuleForFile(file, myProject);
  }

  /** A module's content is all source in this host. */
  public boolean isInSourceContent(VirtualFile file) {
    return getModuleForFile(file) != null;
  }
}
