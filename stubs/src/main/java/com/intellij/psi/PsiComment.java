// Stand-in for the host editor's PsiComment: a comment element.
package com.intellij.psi;

public interface PsiComment extends PsiElement {
}
