// Stand-in for the host editor's PsiNameIdentifierOwner: a named element whose name is one of its children.
package com.intellij.psi;

import org.jetbrains.annotations.Nullable;

public interface PsiNameIdentifierOwner extends PsiNamedElement {
  @Nullable PsiElement getNameIdentifier();
}
