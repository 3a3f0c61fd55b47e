// Stand-in for the host editor's registry of refactoring support providers by language.
package com.intellij.lang;

import com.intellij.lang.refactoring.RefactoringSupportProvider;

public class LanguageRefactoringSupport extends LanguageExtension<RefactoringSupportProvider> {
  public static final LanguageRefactoringSupport INSTANCE = new LanguageRefactoringSupport();

  private LanguageRefactoringSupport() {
    super("com.intellij.lang.refactoringSupport");
  }
}
