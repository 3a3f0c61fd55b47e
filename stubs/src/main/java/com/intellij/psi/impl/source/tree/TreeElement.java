// Stand-in for the host editor's TreeElement: the base of the one mutable tree (nodes linked to parent and siblings).
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public abstract class TreeElement extends UserDataHolderBase implements ASTNode, Cloneable {
  CompositeElement myParent;
  TreeElement myNext;
  TreeElement myPrev;
  boolean myRemoved;
  private PsiElement myContext;
  protected IElementType myType;

  protected TreeElement(IElementType type) {
    myType = type;
  }

  public IElementType getElementType() {
    return myType;
  }

  public CompositeElement getTreeParent() {
    return myParent;
  }

  public TreeElement getTreeNext() {
    return myNext;
  }

  public TreeElement getTreePrev() {
    return myPrev;
  }

  public int getStartOffset() {
    int offset = 0;
    for (TreeElement cur = this; cur.myParent != null; cur = cur.myParent) {
      offset += cur.getStartOffsetInParent();
    }
    return offset;
  }

  public int getStartOffsetInParent() {
    int offset = 0;
    for (TreeElement p = myPrev; p != null; p = p.myPrev) offset += p.getTextLength();
    return offset;
  }

  public TextRange getTextRange() {
    int start = getStartOffset();
    return new TextRange(start, start + getTextLength());
  }

  public CharSequence getChars() {
    return getText();
  }

  public boolean textContains(char c) {
    return getText().indexOf(c) >= 0;
  }

  public abstract void collectText(StringBuilder sb);

  public <T extends PsiElement> T getPsi(Class<T> clazz) {
    return clazz.cast(getPsi());
  }

  public TreeElement getTreeRoot() {
    TreeElement cur = this;
    while (cur.myParent != null) cur = cur.myParent;
    return cur;
  }

  public void setTreeContext(PsiElement context) {
    myContext = context;
  }

  public PsiFile getContainingFileOfTree() {
    TreeElement root = getTreeRoot();
    if (root instanceof FileElement) return ((FileElement)root).getPsiFile();
    return root.myContext == null ? null : root.myContext.getContainingFile();
  }

  public boolean isValid() {
    for (TreeElement cur = this; cur != null; cur = cur.myParent) {
      if (cur.myRemoved) return false;
    }
    PsiFile file = getContainingFileOfTree();
    return file == null || file == this || file.isValid();
  }

  @Override
  public Object clone() {
    return copyElement();
  }

  public TreeElement copyElement() {
    try {
      TreeElement copy = (TreeElement)super.clone();
      copy.myParent = null;
      copy.myNext = copy.myPrev = null;
      copy.myRemoved = false;
      copy.clearUserData();
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + myType + ")";
  }
}
