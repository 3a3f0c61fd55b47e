// Stand-in for the host editor's PsiUtilBase.
package com.intellij.psi.util;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class PsiUtilBase {
  public static VirtualFile getVirtualFile(PsiElement element) {
    // Neither the element nor its file is checked for validity here, unlike the host editor, which
    // returns null for an invalid one.
    PsiFile file = element == null ? null : element.getContainingFile();
    return file == null ? null : file.getOriginalFile().getVirtualFile();
  }
}
