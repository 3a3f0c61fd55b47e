// Stand-in for the host editor's PsiWhiteSpace: a whitespace element.
package com.intellij.psi;

public interface PsiWhiteSpace extends PsiElement {
}
