// Stand-in for the host editor's project: a directory on disk with its project components.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HostProject extends UserDataHolderBase implements Project {
  private final VirtualFile myBaseDir;
  private final Map<Class<?>, Object> myComponents = new LinkedHashMap<>();
  private boolean myDisposed;

  public HostProject(VirtualFile baseDir) {
    myBaseDir = baseDir;
  }

  public String getName() {
    return myBaseDir.getName();
  }

  public VirtualFile getBaseDir() {
    return myBaseDir;
  }

  public String getBasePath() {
    return myBaseDir.getPath();
  }

  public synchronized void registerComponent(Class<?> key, Object component) {
    myComponents.put(key, component);
  }

  public synchronized List<Object> getComponents() {
    List<Object> result = new ArrayList<>();
    for (Object component : myComponents.values()) {
      if (!result.contains(component)) result.add(component);
    }
    return result;
  }

  public synchronized <T> List<T> getComponents(Class<T> baseClass) {
    List<T> result = new ArrayList<>();
    for (Object component : getComponents()) {
      if (baseClass.isInstance(component)) result.add(baseClass.cast(component));
    }
    return result;
  }

  public synchronized <T> T getComponent(Class<T> interfaceClass) {
    Object component = myComponents.get(interfaceClass);
    if (component == null) {
      for (Object c : myComponents.values()) {
        if (interfaceClass.isInstance(c)) return interfaceClass.cast(c);
      }
    }
    return interfaceClass.cast(component);
  }

  /** Called by Disposer.dispose(project) when the project closes, after what was registered under it. */
  public void dispose() {
    // This stub only records the flag, while disposing a project in IntelliJ also releases the
    // project's own components and services.
    myDisposed = true;
  }

  public boolean isDisposed() {
    return myDisposed;
  }

  @Override
  public String toString() {
    return "Project " + getName();
  }
}
