// Stand-in for the host editor's GlobalSearchScope: a set of files of the project.
package com.intellij.psi.search;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class GlobalSearchScope extends SearchScope {
  protected GlobalSearchScope(Project project) {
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
    // Only the base path counts here; IntelliJ's project scope is the modules' content, wherever
    // its roots lie.
    return new GlobalSearchScope(project) {
      public boolean contains(VirtualFile file) {
        String base = project == null ? null : project.getBasePath();
        return base != null && file != null && (file.getPath() + "/").startsWith(base + "/");
      }
    };
  }

  /** Whether the scope covers the module's content (its test sources too when asked). */
  public boolean isSearchInModuleContent(Module module, boolean testSources) {
    for (VirtualFile root : module.getContentRoots()) {
      if (!contains(root)) return false;
    }
    return true;
  }

  /** The module's content; the modules it depends on are none in this host. */
  public static GlobalSearchScope moduleWithDependenciesScope(Module module) {
    return new GlobalSearchScope(module.getProject()) {
      public boolean contains(VirtualFile file) {
        return ModuleUtil.findModuleForFile(file, module.getProject()) == module;
      }
    };
  }

  /** The module's content and every file outside the project's modules (libraries). */
  public static GlobalSearchScope moduleWithDependenciesAndLibrariesScope(Module module) {
    return new GlobalSearchScope(module.getProject()) {
      public boolean contains(VirtualFile file) {
        Module owner = ModuleUtil.findModuleForFile(file, module.getProject());
        return owner == null || owner == module;
      }
    };
  }
}
