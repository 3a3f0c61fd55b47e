// Stand-in for the JavaScript plug-in's PSI: the parenthesized arguments of a call.
package com.intellij.lang.javascript.psi;

public interface JSArgumentList extends JSElement {
  JSExpression[] getArguments();
}
