// Stand-in for the JavaScript plug-in's PSI: a var, let or const statement.
package com.intellij.lang.javascript.psi;

public interface JSVarStatement extends JSElement {
  JSVariable[] getVariables();
}
