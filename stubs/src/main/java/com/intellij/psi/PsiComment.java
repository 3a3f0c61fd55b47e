// Stand-in for the host editor's PsiComment: a comment element.
package com.intellij.psi;

import com.intellij.psi.tree.IElementType;

public interface PsiComment extends PsiElement {
  IElementType getTokenType();
}
