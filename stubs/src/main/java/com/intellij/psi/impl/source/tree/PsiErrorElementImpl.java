// Stand-in for the host editor's PsiErrorElementImpl: a syntax error node with its message.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.TokenType;

public class PsiErrorElementImpl extends CompositeElement implements PsiErrorElement {
  private final String myErrorDescription;

  public PsiErrorElementImpl(String errorDescription) {
    super(TokenType.ERROR_ELEMENT);
    myErrorDescription = errorDescription;
  }

  public String getErrorDescription() {
    return myErrorDescription;
  }

  public ASTNode getNode() {
    return this;
  }

  @Override
  public PsiElement getPsi() {
    return this;
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    visitor.visitErrorElement(this);
  }

  @Override
  public String toString() {
    return "PsiErrorElement:" + myErrorDescription;
  }
}
