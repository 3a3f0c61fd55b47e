// Stand-in for the host editor's StructureViewExtension: more children for structure view nodes of some PSI class.
package com.intellij.ide.structureView;

import com.intellij.psi.PsiElement;

public interface StructureViewExtension {
  /** Children for the node of the element, or null for none. */
  StructureViewTreeElement[] getChildren(PsiElement parent);
}
