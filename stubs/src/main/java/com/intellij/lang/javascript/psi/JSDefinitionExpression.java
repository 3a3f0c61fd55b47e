// Stand-in for the JavaScript plug-in's PSI: the assigned side of an assignment, which defines a name.
package com.intellij.lang.javascript.psi;

public interface JSDefinitionExpression extends JSExpression, JSNamedElement {
  JSExpression getExpression();
}
