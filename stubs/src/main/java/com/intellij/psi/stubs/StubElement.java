// Stand-in for the host editor's StubElement: the summary of a PSI element kept for the index.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public interface StubElement<T extends PsiElement> {
  IElementType getStubType();

  T getPsi();
}
