// Stand-in for the host editor's ModuleManager: the modules of a project (the host adds them).
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager {
  private static final Key<ModuleManager> KEY = Key.create("ModuleManager");
  private final List<Module> myModules = new ArrayList<>();

  public static ModuleManager getInstance(Project project) {
    synchronized (project) {
      ModuleManager manager = project.getUserData(KEY);
      if (manager == null) project.putUserData(KEY, manager = new ModuleManager());
      return manager;
    }
  }

  public synchronized Module[] getModules() {
    return myModules.toArray(Module.EMPTY_ARRAY);
  }

  /**
   * The host's ModuleManager has no such method; its modules come from the project's
   * configuration.
   */
  public synchronized void addModule(Module module) {
    myModules.add(module);
  }
}
