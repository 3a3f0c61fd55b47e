// Stand-in for the host editor's RenameableFakePsiElement: a named PSI element with no text of its own, under a parent element.
package com.intellij.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;

public abstract class RenameableFakePsiElement extends PsiElementBase implements PsiNamedElement {
  private final PsiElement myParent;

  protected RenameableFakePsiElement(PsiElement parent) {
    myParent = parent;
  }

  @Override
  public ASTNode getNode() {
    return null;
  }

  @Override
  public PsiElement getParent() {
    return myParent;
  }

  @Override
  public PsiFile getContainingFile() {
    return myParent.getContainingFile();
  }
}
