// Stand-in for the host editor's CompositeElement: an inner node; its text is the text of its leaves.
package com.intellij.psi.impl.source.tree;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILeafElementType;
import com.intellij.psi.tree.TokenSet;

public class CompositeElement extends TreeElement {
  TreeElement myFirstChild;
  TreeElement myLastChild;
  private int myCachedLength = -1;
  private PsiElement myWrapper;

  public CompositeElement(IElementType type) {
    super(type);
  }

  public TreeElement getFirstChildNode() {
    return myFirstChild;
  }

  public TreeElement getLastChildNode() {
    return myLastChild;
  }

  public String getText() {
    StringBuilder sb = new StringBuilder();
    collectText(sb);
    return sb.toString();
  }

  public void collectText(StringBuilder sb) {
    for (TreeElement c = myFirstChild; c != null; c = c.myNext) c.collectText(sb);
  }

  public int getTextLength() {
    int length = myCachedLength;
    if (length < 0) {
      length = 0;
      for (TreeElement c = myFirstChild; c != null; c = c.myNext) length += c.getTextLength();
      myCachedLength = length;
    }
    return length;
  }

  public void addChild(ASTNode child) {
    addChild(child, null);
  }

  public void addChild(ASTNode child, ASTNode anchorBefore) {
    TreeElement c = (TreeElement)child;
    TreeElement anchor = (TreeElement)anchorBefore;
    if (anchor != null && anchor.myParent != this) throw new IllegalArgumentException("anchor is not a child of " + this);
    if (c.myParent != null) c.myParent.unlink(c);
    c.myParent = this;
    c.myRemoved = false;
    if (anchor == null) {
      c.myPrev = myLastChild;
      if (myLastChild != null) myLastChild.myNext = c;
      else myFirstChild = c;
      myLastChild = c;
    }
    else {
      c.myPrev = anchor.myPrev;
      c.myNext = anchor;
      if (anchor.myPrev != null) anchor.myPrev.myNext = c;
      else myFirstChild = c;
      anchor.myPrev = c;
    }
    // Edits here only relink nodes and drop cached lengths. IntelliJ's tree changes also send PSI
    // change events and run as change actions.
    subtreeChanged();
  }

  public void rawAddChildren(TreeElement first) {
    for (TreeElement c = first; c != null; ) {
      TreeElement next = c.myNext;
      addChild(c);
      c = next;
    }
  }

  public void addLeaf(IElementType leafType, CharSequence leafText, ASTNode anchorBefore) {
    addChild(createLeaf(leafType, leafText), anchorBefore);
  }

  public static LeafElement createLeaf(IElementType type, CharSequence text) {
    if (type instanceof ILeafElementType) return (LeafElement)((ILeafElementType)type).createLeafNode(text);
    if (type == TokenType.WHITE_SPACE) return new PsiWhiteSpaceImpl(text);
    return new LeafPsiElement(type, text);
  }

  private void unlink(TreeElement c) {
    if (c.myPrev != null) c.myPrev.myNext = c.myNext;
    else myFirstChild = c.myNext;
    if (c.myNext != null) c.myNext.myPrev = c.myPrev;
    else myLastChild = c.myPrev;
    c.myParent = null;
    c.myNext = c.myPrev = null;
    subtreeChanged();
  }

  public void removeChild(ASTNode child) {
    TreeElement c = (TreeElement)child;
    if (c.myParent != this) throw new IllegalArgumentException(child + " is not a child of " + this);
    unlink(c);
    c.myRemoved = true;
  }

  public void removeRange(ASTNode firstNodeToRemove, ASTNode firstNodeToKeep) {
    for (ASTNode c = firstNodeToRemove; c != null && c != firstNodeToKeep; ) {
      ASTNode next = c.getTreeNext();
      removeChild(c);
      c = next;
    }
  }

  public void replaceChild(ASTNode oldChild, ASTNode newChild) {
    addChild(newChild, oldChild);
    removeChild(oldChild);
  }

  public void replaceAllChildrenToChildrenOf(ASTNode anotherParent) {
    removeRange(myFirstChild, null);
    addChildren(anotherParent.getFirstChildNode(), null, null);
  }

  public void addChildren(ASTNode firstChild, ASTNode firstChildToNotAdd, ASTNode anchorBefore) {
    for (ASTNode c = firstChild; c != null && c != firstChildToNotAdd; ) {
      ASTNode next = c.getTreeNext();
      addChild(c, anchorBefore);
      c = next;
    }
  }

  protected void subtreeChanged() {
    for (CompositeElement c = this; c != null; c = c.myParent) c.myCachedLength = -1;
  }

  @Override
  public TreeElement copyElement() {
    CompositeElement copy = (CompositeElement)super.copyElement();
    copy.myFirstChild = copy.myLastChild = null;
    copy.myWrapper = null;
    copy.myCachedLength = -1;
    for (TreeElement c = myFirstChild; c != null; c = c.myNext) copy.addChild(c.copyElement());
    return copy;
  }

  public ASTNode findLeafElementAt(int offset) {
    if (offset < 0 || offset >= getTextLength()) return null;
    int start = 0;
    for (TreeElement c = myFirstChild; c != null; c = c.myNext) {
      int length = c.getTextLength();
      if (offset < start + length) return c.findLeafElementAt(offset - start);
      start += length;
    }
    return null;
  }

  public ASTNode findChildByType(IElementType type) {
    return findChildByType(type, myFirstChild);
  }

  public ASTNode findChildByType(IElementType type, ASTNode anchor) {
    for (ASTNode c = anchor; c != null; c = c.getTreeNext()) {
      if (c.getElementType() == type) return c;
    }
    return null;
  }

  public ASTNode findChildByType(TokenSet typesSet) {
    return findChildByType(typesSet, myFirstChild);
  }

  public ASTNode findChildByType(TokenSet typesSet, ASTNode anchor) {
    for (ASTNode c = anchor; c != null; c = c.getTreeNext()) {
      if (typesSet.contains(c.getElementType())) return c;
    }
    return null;
  }

  public PsiElement getPsi() {
    if (myWrapper == null) myWrapper = createPsi();
    return myWrapper;
  }

  public void setPsi(PsiElement psi) {
    myWrapper = psi;
  }

  /** The PSI comes from the parser definition of the node's language, or else of its file's language. */
  protected PsiElement createPsi() {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(getElementType().getLanguage());
    if (definition == null) {
      PsiFile file = getContainingFileOfTree();
      if (file != null) definition = LanguageParserDefinitions.INSTANCE.forLanguage(file.getLanguage());
    }
    PsiElement psi = definition == null ? null : definition.createElement(this);
    return psi != null ? psi : new ASTWrapperPsiElement(this);
  }
}
