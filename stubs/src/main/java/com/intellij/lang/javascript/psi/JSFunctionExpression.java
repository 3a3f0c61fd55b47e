// Stand-in for the JavaScript plug-in's PSI: a function used as a value.
package com.intellij.lang.javascript.psi;

public interface JSFunctionExpression extends JSExpression, JSFunction {
}
