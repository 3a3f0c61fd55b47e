// Stand-in for the host editor's NamesValidator: a language's identifiers.
package com.intellij.lang.refactoring;

import com.intellij.openapi.project.Project;

public interface NamesValidator {
  boolean isIdentifier(String name, Project project);
}
