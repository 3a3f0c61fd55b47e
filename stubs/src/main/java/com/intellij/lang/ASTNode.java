// Stand-in for the host editor's ASTNode: a node of the one mutable syntax tree behind the PSI.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import org.jetbrains.annotations.Nullable;

/**
 * Declares only part of the platform's ASTNode; methods the platform interface has, such as
 * getChildren and getChars, are absent here.
 */
public interface ASTNode extends UserDataHolder {
  ASTNode[] EMPTY_ARRAY = new ASTNode[0];

  IElementType getElementType();

  String getText();

  int getStartOffset();

  int getTextLength();

  TextRange getTextRange();

  @Nullable ASTNode getTreeParent();

  @Nullable ASTNode getFirstChildNode();

  @Nullable ASTNode getLastChildNode();

  @Nullable ASTNode getTreeNext();

  @Nullable ASTNode getTreePrev();

  void addChild(ASTNode child, @Nullable ASTNode anchorBefore);

  void addLeaf(IElementType leafType, CharSequence leafText, @Nullable ASTNode anchorBefore);

  void removeChild(ASTNode child);

  void removeRange(ASTNode firstNodeToRemove, @Nullable ASTNode firstNodeToKeep);

  void replaceChild(ASTNode oldChild, ASTNode newChild);

  void replaceAllChildrenToChildrenOf(ASTNode anotherParent);

  Object clone();

  ASTNode copyElement();

  @Nullable ASTNode findLeafElementAt(int offset);

  @Nullable ASTNode findChildByType(IElementType type);

  @Nullable ASTNode findChildByType(TokenSet typesSet);

  PsiElement getPsi();
}
