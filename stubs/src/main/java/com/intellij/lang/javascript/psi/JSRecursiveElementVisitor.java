// Stand-in for the JavaScript plug-in's recursive visitor: visits every element, reference expressions by their own method.
package com.intellij.lang.javascript.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

public class JSRecursiveElementVisitor extends PsiElementVisitor {
  public void visitElement(PsiElement element) {
    if (element instanceof JSReferenceExpression) visitJSReferenceExpression((JSReferenceExpression)element);
    else element.acceptChildren(this);
  }

  public void visitJSReferenceExpression(JSReferenceExpression expression) {
    expression.acceptChildren(this);
  }
}
