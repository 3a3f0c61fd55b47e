// Stand-in for the host editor's PsiFileSystemItem: a file or a directory.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFileSystemItem extends PsiNamedElement {
  VirtualFile getVirtualFile();

  boolean isDirectory();

  String getName();
}
