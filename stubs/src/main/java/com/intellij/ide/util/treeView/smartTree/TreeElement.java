// Stand-in for the host's smart tree node: its presentation and its children.
package com.intellij.ide.util.treeView.smartTree;

import com.intellij.navigation.ItemPresentation;

public interface TreeElement {
  ItemPresentation getPresentation();

  TreeElement[] getChildren();
}
