// Stand-in for the host editor's StructureViewFactoryEx: the structure view extensions of a project by PSI class.
package com.intellij.ide.structureView;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StructureViewFactoryEx {
  private static final Key<StructureViewFactoryEx> KEY = Key.create("StructureViewFactoryEx");
  private final Map<Class<?>, List<StructureViewExtension>> myExtensions = new ConcurrentHashMap<>();

  /**
   * Kept in the project's user data and made on the first call, whereas the host gets this factory
   * as a project service.
   */
  public static synchronized StructureViewFactoryEx getInstanceEx(Project project) {
    StructureViewFactoryEx factory = project.getUserData(KEY);
    if (factory == null) project.putUserData(KEY, factory = new StructureViewFactoryEx());
    return factory;
  }

  public void registerExtension(Class<?> type, StructureViewExtension extension) {
    myExtensions.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(extension);
  }

  public void unregisterExtension(Class<?> type, StructureViewExtension extension) {
    List<StructureViewExtension> list = myExtensions.get(type);
    if (list != null) list.remove(extension);
  }

  /** The extensions registered for the class or any class or interface it extends. */
  public List<StructureViewExtension> getAllExtensions(Class<?> type) {
    List<StructureViewExtension> result = new ArrayList<>();
    for (Map.Entry<Class<?>, List<StructureViewExtension>> entry : myExtensions.entrySet()) {
      if (entry.getKey().isAssignableFrom(type)) result.addAll(entry.getValue());
    }
    return result;
  }
}
