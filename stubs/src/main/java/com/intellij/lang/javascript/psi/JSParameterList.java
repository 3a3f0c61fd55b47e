// Stand-in for the JavaScript plug-in's PSI: the parenthesized parameters of a function.
package com.intellij.lang.javascript.psi;

public interface JSParameterList extends JSElement {
  JSParameter[] getParameters();
}
