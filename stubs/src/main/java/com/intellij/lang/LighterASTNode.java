// Stand-in for the host editor's LighterASTNode: a node seen while the tree is still being built.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface LighterASTNode {
  IElementType getTokenType();

  int getStartOffset();
}
