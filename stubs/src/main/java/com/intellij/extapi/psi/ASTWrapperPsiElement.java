// Stand-in for the host editor's ASTWrapperPsiElement: the plain PSI element of a composite node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;

public class ASTWrapperPsiElement extends ASTDelegatePsiElement {
  private final ASTNode myNode;

  public ASTWrapperPsiElement(ASTNode node) {
    myNode = node;
  }

  public ASTNode getNode() {
    return myNode;
  }
}
