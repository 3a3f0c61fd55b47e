// Stand-in for the host editor's Project: an opened project directory with its components.
package com.intellij.openapi.project;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

public interface Project extends UserDataHolder, Disposable {
  Project[] EMPTY_ARRAY = new Project[0];

  String getName();

  VirtualFile getBaseDir();

  String getBasePath();

  String getLocation();

  <T> T getComponent(Class<T> interfaceClass);

  boolean isOpen();

  boolean isDisposed();
}
