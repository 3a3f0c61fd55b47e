// Stand-in for the host editor's PsiLanguageInjectionHost: an element whose text may hold another language.
package com.intellij.psi;

public interface PsiLanguageInjectionHost extends PsiElement {
  /** Calls the visitor with each file injected into this element; this host injects none. */
  default void processInjectedPsi(InjectedPsiVisitor visitor) {
  }

  interface InjectedPsiVisitor {
  }

  interface Shred {
  }
}
