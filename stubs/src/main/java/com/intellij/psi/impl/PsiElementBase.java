// Stand-in for the host editor's PsiElementBase: base of PSI elements, with child lookups by class.
package com.intellij.psi.impl;

import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiElement;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public abstract class PsiElementBase extends UserDataHolderBase implements PsiElement {
  protected <T> T findChildByClass(Class<T> aClass) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
    }
    return null;
  }

  protected <T> T findNotNullChildByClass(Class<T> aClass) {
    T child = findChildByClass(aClass);
    if (child == null) throw new IllegalStateException("no " + aClass.getSimpleName() + " in " + this);
    return child;
  }

  @SuppressWarnings("unchecked")
  protected <T> T[] findChildrenByClass(Class<T> aClass) {
    List<T> result = new ArrayList<>();
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
    }
    return result.toArray((T[])Array.newInstance(aClass, result.size()));
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
