// Stand-in for the host editor's ElementFilter: accepts or rejects an element in a context.
package com.intellij.psi.filters;

import com.intellij.psi.PsiElement;

public interface ElementFilter {
  boolean isAcceptable(Object element, PsiElement context);

  boolean isClassAcceptable(Class hintClass);
}
