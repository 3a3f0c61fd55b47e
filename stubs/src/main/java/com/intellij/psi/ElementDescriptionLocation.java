// Stand-in for the host editor's ElementDescriptionLocation: where a description of an element is shown.
package com.intellij.psi;

public abstract class ElementDescriptionLocation {
  public abstract ElementDescriptionProvider getDefaultProvider();
}
