// Stand-in for the host's context of updating a shown parameter info hint as the caret moves.
package com.intellij.lang.parameterInfo;

import com.intellij.psi.PsiElement;

public interface UpdateParameterInfoContext extends ParameterInfoContext {
  PsiElement getParameterOwner();

  void setParameterOwner(PsiElement owner);

  void removeHint();

  void setCurrentParameter(int index);
}
