// Stand-in for the host editor's ILeafElementType: a token type that makes its own leaf nodes.
package com.intellij.psi.tree;

import com.intellij.lang.ASTNode;

public interface ILeafElementType {
  ASTNode createLeafNode(CharSequence leafText);
}
