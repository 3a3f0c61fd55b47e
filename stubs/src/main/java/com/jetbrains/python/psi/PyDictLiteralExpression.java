// Stand-in for the Python plug-in's PyDictLiteralExpression: a {key: value, ...} literal.
package com.jetbrains.python.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

public class PyDictLiteralExpression extends PyExpressionImpl {
  public PyDictLiteralExpression(ASTNode node) {
    super(node);
  }

  public PyKeyValueExpression[] getElements() {
    List<PyKeyValueExpression> elements = PsiTreeUtil.getChildrenOfTypeAsList(this, PyKeyValueExpression.class);
    return elements.toArray(new PyKeyValueExpression[0]);
  }
}
