// Stand-in for the host editor's PsiFile: the PSI of a file, the root of its tree.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;
import org.jetbrains.annotations.Nullable;

public interface PsiFile extends PsiFileSystemItem {
  PsiFile[] EMPTY_ARRAY = new PsiFile[0];

  @Nullable VirtualFile getVirtualFile();

  @Nullable PsiDirectory getContainingDirectory();

  @Nullable PsiDirectory getParent();

  FileType getFileType();

  PsiFile getOriginalFile();
}
