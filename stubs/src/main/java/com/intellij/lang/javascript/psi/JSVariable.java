// Stand-in for the JavaScript plug-in's PSI: a variable or a parameter.
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

public interface JSVariable extends JSAttributeListOwner {
  JSType getType();

  @Nullable PsiElement getTypeElement();

  @Nullable String getInitializerText();
}
