// Stand-in for the host editor's PsiReferenceRegistrar: reference providers with the elements they are for.
package com.intellij.psi;

import com.intellij.openapi.util.Condition;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.List;

public class PsiReferenceRegistrar {
  private final List<Condition<PsiElement>> myPlaces = new ArrayList<>();
  private final List<PsiReferenceProvider> myProviders = new ArrayList<>();

  public void registerReferenceProvider(Condition<PsiElement> place, PsiReferenceProvider provider) {
    myPlaces.add(place);
    myProviders.add(provider);
  }

  /** The references of every provider registered for a place the element is. */
  public List<PsiReference> getReferences(PsiElement element) {
    List<PsiReference> result = new ArrayList<>();
    for (int i = 0; i < myProviders.size(); i++) {
      if (myPlaces.get(i).value(element)) {
        for (PsiReference reference : myProviders.get(i).getReferencesByElement(element, new ProcessingContext())) result.add(reference);
      }
    }
    return result;
  }
}
