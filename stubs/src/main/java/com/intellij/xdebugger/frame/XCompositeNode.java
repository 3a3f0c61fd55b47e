// Stand-in for the host's XCompositeNode: a tree node that receives children.
package com.intellij.xdebugger.frame;

public interface XCompositeNode {
  void addChildren(XValueChildrenList children, boolean last);
}
