// Stand-in for the host editor's StubBasedPsiElement: a PSI element that may stand on a stub (a
// summary kept for the index) instead of its syntax tree.
package com.intellij.psi;

import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

public interface StubBasedPsiElement<Stub extends StubElement> extends PsiElement {
  IElementType getElementType();
}
