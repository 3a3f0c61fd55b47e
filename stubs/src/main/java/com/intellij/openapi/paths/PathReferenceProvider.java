// Stand-in for the host editor's PathReferenceProvider: adds references of paths in an element.
package com.intellij.openapi.paths;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

import java.util.List;

public interface PathReferenceProvider {
  boolean createReferences(PsiElement element, List<PsiReference> references, boolean soft);
}
