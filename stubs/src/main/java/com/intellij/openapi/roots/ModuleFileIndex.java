// Stand-in for the host editor's ModuleFileIndex; a module of this host has no test source roots.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

public class ModuleFileIndex {
  public boolean isInTestSourceContent(VirtualFile file) {
    return false;
  }
}
