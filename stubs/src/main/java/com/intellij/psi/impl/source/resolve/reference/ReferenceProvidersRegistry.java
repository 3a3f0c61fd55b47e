// Stand-in for the host editor's ReferenceProvidersRegistry: the providers of all registered reference contributors.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;

public class ReferenceProvidersRegistry {
  private static final ExtensionPointName<PsiReferenceContributor> CONTRIBUTORS = ExtensionPointName.create("com.intellij.psi.referenceContributor");
  private static PsiReferenceRegistrar ourRegistrar;

  public static synchronized PsiReference[] getReferencesFromProviders(PsiElement element) {
    // Every contributor registers into a single registrar built on the first call, whatever its
    // language, while IntelliJ keeps a registrar for each language.
    if (ourRegistrar == null) {
      ourRegistrar = new PsiReferenceRegistrar();
      for (PsiReferenceContributor contributor : CONTRIBUTORS.getExtensionList()) contributor.registerReferenceProviders(ourRegistrar);
    }
    return ourRegistrar.getReferences(element).toArray(PsiReference.EMPTY_ARRAY);
  }
}
