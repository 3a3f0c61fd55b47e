// Stand-in for the JavaScript plug-in's PSI implementation utilities.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;

public class JSPsiImplUtils {
  /** True when the element is the function's own name (ECMAScript 4 names functions by references). */
  public static boolean isFunctionNameReference(JSFunction function, PsiElement element) {
    return function.getNameIdentifier() == element;
  }

  public static boolean differentPackageName(String packageName, String otherPackageName) {
    return !Comparing.equal(StringUtil.notNullize(packageName), StringUtil.notNullize(otherPackageName));
  }
}
