// Stand-in for the host editor's FileElement: the root node of a file's tree; its PSI is the file.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class FileElement extends CompositeElement {
  private PsiFile myFile;

  public FileElement(IElementType type) {
    super(type);
  }

  public PsiFile getPsiFile() {
    return myFile;
  }

  @Override
  public void setPsi(PsiElement psi) {
    myFile = (PsiFile)psi;
  }

  @Override
  public PsiElement getPsi() {
    return myFile;
  }
}
