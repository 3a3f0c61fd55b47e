// Stand-in for the host editor's PsiDirectory: the PSI of a directory.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;
import org.jetbrains.annotations.Nullable;

public interface PsiDirectory extends PsiFileSystemItem {
  PsiDirectory[] EMPTY_ARRAY = new PsiDirectory[0];

  VirtualFile getVirtualFile();

  @Nullable PsiDirectory getParentDirectory();
}
