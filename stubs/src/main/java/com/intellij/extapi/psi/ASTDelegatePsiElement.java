// Stand-in for the host editor's ASTDelegatePsiElement: a PSI element over a composite node, with child lookups by type.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.psi.tree.IElementType;

public abstract class ASTDelegatePsiElement extends PsiElementBase {
  public abstract ASTNode getNode();

  @SuppressWarnings("unchecked")
  protected <T extends PsiElement> T findChildByType(IElementType type) {
    ASTNode node = getNode().findChildByType(type);
    return node == null ? null : (T)node.getPsi();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + getNode().getElementType() + ")";
  }
}
