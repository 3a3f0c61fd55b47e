// Stand-in for the JavaScript plug-in's PSI: a name, or a qualified name a.b, that refers to a declaration.
package com.intellij.lang.javascript.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import org.jetbrains.annotations.Nullable;

public interface JSReferenceExpression extends JSExpression, PsiReference {
  @Nullable JSExpression getQualifier();

  @Nullable String getReferencedName();

  @Nullable PsiElement getReferenceNameElement();
}
