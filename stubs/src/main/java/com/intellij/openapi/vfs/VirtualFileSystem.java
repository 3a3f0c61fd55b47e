// Stand-in for the host editor's VirtualFileSystem: a place files are found by path.
package com.intellij.openapi.vfs;

public abstract class VirtualFileSystem {
  public abstract String getProtocol();

  public abstract VirtualFile findFileByPath(String path);
}
