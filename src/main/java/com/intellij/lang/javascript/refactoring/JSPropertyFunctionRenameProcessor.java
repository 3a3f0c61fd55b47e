package com.intellij.lang.javascript.refactoring;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.psi.PsiElement;

/**
 * Renaming of a class field that backs a get/set property: the field and its accessors go together.
 */
public class JSPropertyFunctionRenameProcessor {
  /** True for a field of a class that has a getter or a setter named after the field's property. */
  public static boolean isFieldWithAccessors(PsiElement element) {
    if (!(element instanceof JSVariable)) return false;
    JSClass clazz = JSUtils.getMemberContainingClass(element);
    String name = ((JSVariable)element).getName();
    if (clazz == null || name == null) return false;
    // The accessors are looked up by the property name derived from the field name, not by the
    // field name itself.
    String property = JSResolveUtil.transformAccessorNameToPropertyName(name, element.getProject());
    // Either accessor is enough. A variable outside a class, or one without a name, never
    // qualifies.
    return clazz.findFunctionByNameAndKind(property, JSFunction.FunctionKind.GETTER) != null ||
           clazz.findFunctionByNameAndKind(property, JSFunction.FunctionKind.SETTER) != null;
  }
}
