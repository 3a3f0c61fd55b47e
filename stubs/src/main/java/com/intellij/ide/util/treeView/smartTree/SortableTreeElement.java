// Stand-in for the host's smart tree node that the alphabetical sorter can order.
package com.intellij.ide.util.treeView.smartTree;

public interface SortableTreeElement extends TreeElement {
  String getAlphaSortKey();
}
