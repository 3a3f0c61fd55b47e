// Stand-in for the host editor's InspectionManager: makes the problem descriptors of inspections.
package com.intellij.codeInspection;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class InspectionManager {
  public InspectionManager(Project project) {
  }

  public ProblemDescriptor createProblemDescriptor(final PsiElement element, final String description, final boolean onTheFly) {
    // The element and description are dropped here; the host's descriptor returns them from
    // getPsiElement and getDescriptionTemplate.
    return new ProblemDescriptor() {
    };
  }
}
