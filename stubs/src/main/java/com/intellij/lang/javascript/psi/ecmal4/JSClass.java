// Stand-in for the JavaScript plug-in's PSI: an ECMAScript 4 class; plain JavaScript has none.
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSVariable;

public interface JSClass extends JSAttributeListOwner {
  JSClass[] getSuperClasses();

  JSFunction getConstructor();

  JSFunction findFunctionByNameAndKind(String name, JSFunction.FunctionKind kind);

  JSFunction findFunctionByName(String name);

  JSVariable findFieldByName(String name);

  boolean isInterface();

  String getQualifiedName();
}
