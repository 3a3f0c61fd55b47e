// Stand-in for the host editor's InspectionManager: makes the problem descriptors of inspections.
package com.intellij.codeInspection;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class InspectionManager {
  private final Project myProject;

  public InspectionManager(Project project) {
    myProject = project;
  }

  public Project getProject() {
    return myProject;
  }

  public ProblemDescriptor createProblemDescriptor(final PsiElement element, final String description, final boolean onTheFly) {
    return new ProblemDescriptor() {
      public PsiElement getPsiElement() {
        return element;
      }

      public String getDescriptionTemplate() {
        return description;
      }

      public boolean isOnTheFly() {
        return onTheFly;
      }
    };
  }
}
