// Stand-in for the host's base structure view model over a file and its root element.
package com.intellij.ide.structureView;

import com.intellij.psi.PsiFile;

public class StructureViewModelBase implements StructureViewModel {
  private final StructureViewTreeElement myRoot;

  /**
   * Ignores the file, unlike IntelliJ, which keeps it.
   */
  public StructureViewModelBase(PsiFile file, StructureViewTreeElement root) {
    myRoot = root;
  }

  /** The PSI classes the view selects for the caret; this host selects nothing. */
  public StructureViewModelBase withSuitableClasses(Class... suitableClasses) {
    return this;
  }

  @Override
  public StructureViewTreeElement getRoot() {
    return myRoot;
  }

  @Override
  public boolean shouldEnterElement(Object element) {
    return true;
  }
}
