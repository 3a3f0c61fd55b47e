// Stand-in for the host editor's PsiReferenceContributor (extension point com.intellij.psi.referenceContributor).
package com.intellij.psi;

public abstract class PsiReferenceContributor {
  public abstract void registerReferenceProviders(PsiReferenceRegistrar registrar);
}
