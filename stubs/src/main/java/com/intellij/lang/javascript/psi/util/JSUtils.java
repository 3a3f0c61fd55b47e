// Stand-in for the JavaScript plug-in's PSI utilities.
package com.intellij.lang.javascript.psi.util;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.psi.PsiElement;

public class JSUtils {
  public static JSClass getMemberContainingClass(PsiElement element) {
    return element.getParent() instanceof JSClass ? (JSClass)element.getParent() : null;
  }

  public static boolean isMember(PsiElement element) {
    return element instanceof JSAttributeListOwner && getMemberContainingClass(element) != null;
  }
}
