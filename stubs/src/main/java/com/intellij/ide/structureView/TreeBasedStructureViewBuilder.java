// Stand-in for the host's tree-based structure view builder: the view shows the tree of the model.
package com.intellij.ide.structureView;

public abstract class TreeBasedStructureViewBuilder implements StructureViewBuilder {
  public abstract StructureViewModel createStructureViewModel();

  public boolean isRootNodeShown() {
    return true;
  }
}
