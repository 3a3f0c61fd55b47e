// Stand-in for the JavaScript plug-in's PSI: a function declaration or expression.
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.Nullable;

/**
 * Interface only; implementations supply parameters, return type and kind.
 */
public interface JSFunction extends JSAttributeListOwner {
  enum FunctionKind { SIMPLE, GETTER, SETTER, CONSTRUCTOR }

  JSParameterList getParameterList();

  @Nullable String getReturnTypeString();

  @Nullable PsiElement getReturnTypeElement();

  FunctionKind getKind();

  boolean isGetProperty();

  boolean isSetProperty();

  boolean isConstructor();
}
