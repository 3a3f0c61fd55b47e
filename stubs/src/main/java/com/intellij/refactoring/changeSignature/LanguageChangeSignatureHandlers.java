// Stand-in for the host editor's registry of Change Signature handlers by language.
package com.intellij.refactoring.changeSignature;

import com.intellij.lang.LanguageExtension;

public class LanguageChangeSignatureHandlers extends LanguageExtension<ChangeSignatureHandler> {
  public static final LanguageChangeSignatureHandlers INSTANCE = new LanguageChangeSignatureHandlers();

  private LanguageChangeSignatureHandlers() {
    super("com.intellij.changeSignatureHandler");
  }
}
