// Stand-in for the Python plug-in's PyKeyValueExpression: one "key: value" entry of a dict literal.
package com.jetbrains.python.psi;

import com.intellij.lang.ASTNode;

import java.util.List;

public class PyKeyValueExpression extends PyExpressionImpl {
  public PyKeyValueExpression(ASTNode node) {
    super(node);
  }

  public PyExpression getKey() {
    List<PyExpression> parts = getSubExpressions();
    return parts.isEmpty() ? null : parts.get(0);
  }

  public PyExpression getValue() {
    List<PyExpression> parts = getSubExpressions();
    return parts.size() < 2 ? null : parts.get(1);
  }
}
