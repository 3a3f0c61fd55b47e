// Stand-in for the JavaScript plug-in's inheritance utilities. Only ECMAScript 4 class members take
// part in a hierarchy; this stand-in parses no classes, so every function is the top of its own.
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.psi.PsiElement;
import com.intellij.util.Processor;

import java.util.Collection;
import java.util.Collections;

public class JSInheritanceUtil {
  /** Feeds the functions overriding the function; false once the processor stops. */
  public static boolean iterateMethodsDown(JSFunction function, Processor<JSFunction> processor) {
    return true;
  }

  public static Collection<JSCallExpression> findSuperConstructorCalls(JSFunction constructor) {
    return Collections.emptyList();
  }

  /** Feeds the function and the functions it overrides; false once the processor stops. */
  public static boolean processHierarchy(JSFunction function, Processor<JSFunction> processor) {
    return processor.process(function);
  }

  public static Collection<JSFunction> findTopMethods(JSFunction function) {
    return Collections.singletonList(function);
  }

  public static boolean hasSuperMethods(JSFunction function) {
    // Always false here: findTopMethods returns the function; the plug-in checks overridden class
    // methods.
    return !findTopMethods(function).contains(function);
  }

  public static PsiElement findMethodInClass(JSFunction function, JSClass clazz, boolean inInterface) {
    return clazz.findFunctionByName(function.getName());
  }
}
