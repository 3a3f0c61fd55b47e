// Stand-in for the host editor's registry of names validators by language; a language without one gets the
// host's default (identifiers as in Java).
package com.intellij.lang;

import com.intellij.lang.refactoring.NamesValidator;

import javax.lang.model.SourceVersion;

public class LanguageNamesValidation extends LanguageExtension<NamesValidator> {
  public static final LanguageNamesValidation INSTANCE = new LanguageNamesValidation();
  private static final NamesValidator DEFAULT = (name, project) -> SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);

  private LanguageNamesValidation() {
    super("com.intellij.lang.namesValidator");
  }

  @Override
  public NamesValidator forLanguage(Language language) {
    NamesValidator validator = super.forLanguage(language);
    return validator != null ? validator : DEFAULT;
  }
}
