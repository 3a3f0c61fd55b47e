// Stand-in for the host's context of a new parameter info hint: the items to show and the hint itself.
package com.intellij.lang.parameterInfo;

import com.intellij.psi.PsiElement;

public interface CreateParameterInfoContext extends ParameterInfoContext {
  void setItemsToShow(Object[] items);

  void showHint(PsiElement element, int offset, ParameterInfoHandler handler);
}
