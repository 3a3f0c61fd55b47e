// Stand-in for the host's registry of parameter info handlers (extension point codeInsight.parameterInfo).
package com.intellij.lang.parameterInfo;

import com.intellij.lang.LanguageExtension;

public class LanguageParameterInfo extends LanguageExtension<ParameterInfoHandler> {
  public static final LanguageParameterInfo INSTANCE = new LanguageParameterInfo();

  private LanguageParameterInfo() {
    super("com.intellij.codeInsight.parameterInfo");
  }
}
