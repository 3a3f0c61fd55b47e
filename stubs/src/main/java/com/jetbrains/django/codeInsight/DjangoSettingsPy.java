// Stand-in for the Django plug-in's DjangoSettingsPy: the PSI of the module's settings file.
package com.jetbrains.django.codeInsight;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.django.util.DjangoUtil;
import com.jetbrains.python.psi.PyFile;

public class DjangoSettingsPy {
  public static PyFile getSettingsFile(Module module) {
    VirtualFile file = DjangoUtil.getSettingsFile(module);
    PsiFile psi = file == null ? null : PsiManager.getInstance(module.getProject()).findFile(file);
    return psi instanceof PyFile ? (PyFile)psi : null;
  }
}
