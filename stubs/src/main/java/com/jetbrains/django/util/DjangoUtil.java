// Stand-in for the Django plug-in's DjangoUtil: a module's settings file (the first settings.py found under
// its content roots, nearest first) and the project root (the directory above it holding manage.py).
package com.jetbrains.django.util;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.ArrayDeque;
import java.util.Deque;

public class DjangoUtil {
  public static VirtualFile getSettingsFile(Module module) {
    Deque<VirtualFile> queue = new ArrayDeque<>();
    for (VirtualFile root : module.getContentRoots()) queue.add(root);
    while (!queue.isEmpty()) {
      VirtualFile dir = queue.poll();
      VirtualFile settings = dir.findChild("settings.py");
      if (settings != null && !settings.isDirectory()) return settings;
      for (VirtualFile child : dir.getChildren()) {
        if (child.isDirectory() && !child.getName().startsWith(".")) queue.add(child);
      }
    }
    return null;
  }

  public static PsiDirectory getProjectRoot(PsiElement element) {
    PsiFile file = element.getContainingFile();
    PsiDirectory dir = file == null ? null : file.getOriginalFile().getContainingDirectory();
    for (PsiDirectory d = dir; d != null; d = d.getParentDirectory()) {
      if (d.getVirtualFile().findChild("manage.py") != null) return d;
      if (d.getVirtualFile().equals(element.getProject().getBaseDir())) break;
    }
    return dir;
  }
}
