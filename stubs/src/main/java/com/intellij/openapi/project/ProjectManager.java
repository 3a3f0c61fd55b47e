// Stand-in for the host's ProjectManager: the projects the host stand-in has open.
package com.intellij.openapi.project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();
  private final List<Project> myOpenProjects = new CopyOnWriteArrayList<Project>();

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project[] getOpenProjects() {
    return myOpenProjects.toArray(new Project[0]);
  }

  /**
   * Only projects passed here count as open, while the IntelliJ Platform tracks the projects it
   * opens itself.
   */
  public void projectOpened(Project project) {
    myOpenProjects.add(project);
  }

  public void projectClosed(Project project) {
    myOpenProjects.remove(project);
  }
}
