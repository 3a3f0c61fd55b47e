// Stand-in for the JavaScript plug-in's PSI: a call, or a new expression.
package com.intellij.lang.javascript.psi;

public interface JSCallExpression extends JSExpression {
  JSExpression getMethodExpression();

  JSArgumentList getArgumentList();
}
