// Stand-in for the host editor's ModuleUtil: finds the module whose content root holds a file.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class ModuleUtil {
  public static Module findModuleForFile(VirtualFile file, Project project) {
    if (file == null || project == null) return null;
    // Takes the first listed module with a matching root, while the host picks the module of the
    // innermost content root.
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      for (VirtualFile root : module.getContentRoots()) {
        if (VfsUtil.isAncestor(root, file, false)) return module;
      }
    }
    return null;
  }

  public static Module findModuleForPsiElement(PsiElement element) {
    if (element == null) return null;
    VirtualFile file;
    if (element instanceof PsiDirectory) {
      file = ((PsiDirectory)element).getVirtualFile();
    }
    else {
      PsiFile psiFile = element.getContainingFile();
      if (psiFile == null) return null;
      psiFile = psiFile.getOriginalFile();
      file = psiFile.getVirtualFile();
    }
    return findModuleForFile(file, element.getProject());
  }
}
