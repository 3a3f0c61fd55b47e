// Stand-in for the host editor's ProblemDescriptor: a problem an inspection found at an element.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

public interface ProblemDescriptor {
  PsiElement getPsiElement();

  String getDescriptionTemplate();

  boolean isOnTheFly();
}
