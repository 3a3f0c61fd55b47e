// Stand-in for the host editor's module: the one module of a project; its content root is the project directory.
package com.intellij.idea;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

public class HostModule extends UserDataHolderBase implements Module {
  private final Project myProject;

  public HostModule(Project project) {
    myProject = project;
  }

  public String getName() {
    return myProject.getName();
  }

  public Project getProject() {
    return myProject;
  }

  public VirtualFile[] getContentRoots() {
    return new VirtualFile[]{myProject.getBaseDir()};
  }

  @Override
  public String toString() {
    return "Module " + getName();
  }
}
