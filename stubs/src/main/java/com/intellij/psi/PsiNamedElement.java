// Stand-in for the host editor's PsiNamedElement: an element with a name.
package com.intellij.psi;

import com.intellij.util.IncorrectOperationException;
import org.jetbrains.annotations.Nullable;

public interface PsiNamedElement extends PsiElement {
  @Nullable String getName();

  PsiElement setName(String name) throws IncorrectOperationException;
}
