// Stand-in for the Python plug-in's PyExpression: an expression of the Python PSI.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElement;

public interface PyExpression extends PsiElement {
}
