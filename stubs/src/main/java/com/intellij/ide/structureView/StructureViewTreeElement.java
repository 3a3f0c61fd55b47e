// Stand-in for the host's structure view node: a tree element that stands for a value and can navigate to it.
package com.intellij.ide.structureView;

import com.intellij.ide.util.treeView.smartTree.TreeElement;
import com.intellij.pom.Navigatable;

public interface StructureViewTreeElement extends TreeElement, Navigatable {
  Object getValue();
}
