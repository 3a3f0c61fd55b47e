// Stand-in for the host editor's NamesValidator: a language's identifiers and keywords.
package com.intellij.lang.refactoring;

import com.intellij.openapi.project.Project;

public interface NamesValidator {
  boolean isKeyword(String name, Project project);

  boolean isIdentifier(String name, Project project);
}
