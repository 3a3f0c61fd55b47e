// Stand-in for the host editor's GlobalSearchScope: a set of files of the project.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class GlobalSearchScope extends SearchScope {
  private final Project myProject;

  protected GlobalSearchScope(Project project) {
    myProject = project;
  }

  public Project getProject() {
    return myProject;
  }

  public abstract boolean contains(VirtualFile file);

  /** Every file, in the project or not. */
  public static GlobalSearchScope allScope(Project project) {
    return new GlobalSearchScope(project) {
      public boolean contains(VirtualFile file) {
        return true;
      }
    };
  }

  /** The files under the project's directory. */
  public static GlobalSearchScope projectScope(Project project) {
    return new GlobalSearchScope(project) {
      public boolean contains(VirtualFile file) {
        String base = project == null ? null : project.getBasePath();
        return base != null && file != null && (file.getPath() + "/").startsWith(base + "/");
      }
    };
  }
}
