// Stand-in for the host editor's Module: a part of a project with its content root.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

public interface Module extends UserDataHolder {
  Module[] EMPTY_ARRAY = new Module[0];

  String getName();

  Project getProject();

  VirtualFile[] getContentRoots();
}
