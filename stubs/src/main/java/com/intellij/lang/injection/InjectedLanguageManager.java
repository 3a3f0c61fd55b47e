// Stand-in for the host editor's InjectedLanguageManager: the host injects no language into strings, so no element has an injection host.
package com.intellij.lang.injection;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

public class InjectedLanguageManager {
  private static final InjectedLanguageManager INSTANCE = new InjectedLanguageManager();

  public static InjectedLanguageManager getInstance(Project project) {
    return INSTANCE;
  }

  /**
   * The string an injected fragment lives in; null for an element of a file of its own.
   */
  @Nullable
  public PsiElement getInjectionHost(PsiElement element) {
    return null;
  }
}
