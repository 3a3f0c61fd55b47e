// Stand-in for the host editor's Project: an opened project directory with its components.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;

public interface Project extends UserDataHolder, Disposable {
  String getName();

  VirtualFile getBaseDir();

  String getBasePath();

  <T> T getComponent(Class<T> interfaceClass);

  /** All components that are instances of the class. */
  <T> List<T> getComponents(Class<T> baseClass);

  boolean isDisposed();
}
