// Stand-in for the host editor's ElementDescriptionUtil: a description of an element for a location.
package com.intellij.psi;

public class ElementDescriptionUtil {
  public static String getElementDescription(PsiElement element, ElementDescriptionLocation location) {
    if (element == null) return "";
    // Only the default provider is asked here; the host asks its registered providers first.
    String description = location.getDefaultProvider().getElementDescription(element, location);
    return description != null ? description : element.toString();
  }
}
