// Stand-in for the host editor's ASTDelegatePsiElement: a PSI element over a composite node, with child lookups by type.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ASTDelegatePsiElement extends PsiElementBase {
  public abstract ASTNode getNode();

  @SuppressWarnings("unchecked")
  protected <T extends PsiElement> T findChildByType(IElementType type) {
    ASTNode node = getNode().findChildByType(type);
    return node == null ? null : (T)node.getPsi();
  }

  @SuppressWarnings("unchecked")
  protected <T extends PsiElement> T findChildByType(TokenSet types) {
    ASTNode node = getNode().findChildByType(types);
    return node == null ? null : (T)node.getPsi();
  }

  @SuppressWarnings("unchecked")
  protected <T extends PsiElement> List<T> findChildrenByType(TokenSet types) {
    List<T> result = new ArrayList<>();
    for (ASTNode child : getNode().getChildren(types)) result.add((T)child.getPsi());
    return result;
  }

  @SuppressWarnings("unchecked")
  protected <T extends PsiElement> List<T> findChildrenByType(IElementType type) {
    return findChildrenByType(TokenSet.create(type));
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + getNode().getElementType() + ")";
  }
}
