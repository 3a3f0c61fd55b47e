// Stand-in for the host's structure view model: the root of the tree the view shows.
package com.intellij.ide.structureView;

public interface StructureViewModel {
  StructureViewTreeElement getRoot();

  boolean shouldEnterElement(Object element);

  interface ElementInfoProvider extends StructureViewModel {
    boolean isAlwaysShowsPlus(StructureViewTreeElement element);

    boolean isAlwaysLeaf(StructureViewTreeElement element);
  }
}
