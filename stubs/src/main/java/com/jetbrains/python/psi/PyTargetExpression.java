// Stand-in for the Python plug-in's PyTargetExpression: the name assigned by an assignment statement.
package com.jetbrains.python.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.util.IncorrectOperationException;

public class PyTargetExpression extends PyExpressionImpl implements PsiNamedElement {
  public PyTargetExpression(ASTNode node) {
    super(node);
  }

  public String getName() {
    return getText();
  }

  /**
   * This stub always refuses a rename, unlike the plug-in's target expression, which replaces its
   * name.
   */
  public PsiElement setName(String name) throws IncorrectOperationException {
    throw new IncorrectOperationException("rename is not supported");
  }

  /** The expression on the right of the '='. */
  public PyExpression findAssignedValue() {
    for (PsiElement e = getNextSibling(); e != null; e = e.getNextSibling()) {
      if (e instanceof PyExpression) return (PyExpression)e;
    }
    return null;
  }
}
