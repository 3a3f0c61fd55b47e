// Stand-in for the host editor's ProjectRootManager.
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;

public class ProjectRootManager {
  private final Project myProject;

  private ProjectRootManager(Project project) {
    myProject = project;
  }

  /**
   * New each call; the platform keeps one per project.
   */
  public static ProjectRootManager getInstance(Project project) {
    return new ProjectRootManager(project);
  }

  public ProjectFileIndex getFileIndex() {
    return new ProjectFileIndex(myProject);
  }
}
