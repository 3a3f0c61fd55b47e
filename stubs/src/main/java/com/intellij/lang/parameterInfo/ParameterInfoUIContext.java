// Stand-in for the host's parameter info hint component that a handler fills with text.
package com.intellij.lang.parameterInfo;

import com.intellij.psi.PsiElement;

import java.awt.Color;

public interface ParameterInfoUIContext {
  PsiElement getParameterOwner();

  int getCurrentParameterIndex();

  Color getDefaultParameterColor();

  String setupUIComponentPresentation(String text, int highlightStartOffset, int highlightEndOffset, boolean isDisabled,
                                      boolean strikeout, boolean isDisabledBeforeHighlight, Color background);
}
