// Stand-in for the host editor's LeafElement: a token of the tree, holding its text.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public abstract class LeafElement extends TreeElement {
  private final CharSequence myText;

  protected LeafElement(IElementType type, CharSequence text) {
    super(type);
    myText = text;
  }

  public String getText() {
    return myText.toString();
  }

  public void collectText(StringBuilder sb) {
    sb.append(myText);
  }

  public int getTextLength() {
    return myText.length();
  }

  public ASTNode getFirstChildNode() {
    return null;
  }

  public ASTNode getLastChildNode() {
    return null;
  }

  public ASTNode findLeafElementAt(int offset) {
    return this;
  }

  public ASTNode findChildByType(IElementType type) {
    return null;
  }

  public ASTNode findChildByType(TokenSet typesSet) {
    return null;
  }

  private void cannotHaveChildren() {
    throw new UnsupportedOperationException("a leaf has no children: " + this);
  }

  public void addChild(ASTNode child, ASTNode anchorBefore) {
    cannotHaveChildren();
  }

  public void addLeaf(IElementType leafType, CharSequence leafText, ASTNode anchorBefore) {
    cannotHaveChildren();
  }

  public void removeChild(ASTNode child) {
    cannotHaveChildren();
  }

  public void removeRange(ASTNode firstNodeToRemove, ASTNode firstNodeToKeep) {
    cannotHaveChildren();
  }

  public void replaceChild(ASTNode oldChild, ASTNode newChild) {
    cannotHaveChildren();
  }

  public void replaceAllChildrenToChildrenOf(ASTNode anotherParent) {
    cannotHaveChildren();
  }

  public PsiElement getPsi() {
    return this instanceof PsiElement ? (PsiElement)this : null;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + myType + ")";
  }
}
