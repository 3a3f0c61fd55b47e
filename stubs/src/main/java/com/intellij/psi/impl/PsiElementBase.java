// Stand-in for the host editor's PsiElementBase: base of PSI elements, with child lookups by class.
package com.intellij.psi.impl;

import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiElement;

public abstract class PsiElementBase extends UserDataHolderBase implements PsiElement {
  protected <T> T findChildByClass(Class<T> aClass) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
    }
    return null;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
