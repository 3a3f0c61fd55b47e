// Stand-in for the host editor's ModuleRootManager.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;

public class ModuleRootManager {
  /**
   * Ignores the module; the platform returns that module's own manager.
   */
  public static ModuleRootManager getInstance(Module module) {
    return new ModuleRootManager();
  }

  public ModuleFileIndex getFileIndex() {
    return new ModuleFileIndex();
  }
}
