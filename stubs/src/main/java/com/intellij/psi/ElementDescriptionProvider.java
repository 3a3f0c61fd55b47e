// Stand-in for the host editor's ElementDescriptionProvider.
package com.intellij.psi;

public interface ElementDescriptionProvider {
  String getElementDescription(PsiElement element, ElementDescriptionLocation location);
}
