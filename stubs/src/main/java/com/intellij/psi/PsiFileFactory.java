// Stand-in for the host editor's PsiFileFactory: PSI files made from text, not on disk.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.PsiFileFactoryImpl;

public abstract class PsiFileFactory {
  public static PsiFileFactory getInstance(Project project) {
    // A new factory on each call here; the host keeps one per project.
    return new PsiFileFactoryImpl(PsiManager.getInstance(project));
  }

  public abstract PsiFile createFileFromText(String name, Language language, CharSequence text);
}
