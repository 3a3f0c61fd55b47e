// Stand-in for the host editor's registry of names validators by language.
package com.intellij.lang;

import com.intellij.lang.refactoring.NamesValidator;

public class LanguageNamesValidation extends LanguageExtension<NamesValidator> {
  public static final LanguageNamesValidation INSTANCE = new LanguageNamesValidation();

  private LanguageNamesValidation() {
    super("com.intellij.lang.namesValidator");
  }
}
