// Stand-in for the JavaScript plug-in's PSI: an assignment; the left side is a JSDefinitionExpression for '='.
package com.intellij.lang.javascript.psi;

public interface JSAssignmentExpression extends JSExpression {
  JSExpression getLOperand();
}
