// Stand-in for the host editor's FileViewProvider: a file's text and its PSI.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.vfs.VirtualFile;

public interface FileViewProvider {
  PsiManager getManager();

  VirtualFile getVirtualFile();

  Language getBaseLanguage();

  CharSequence getContents();

  boolean isPhysical();
}
