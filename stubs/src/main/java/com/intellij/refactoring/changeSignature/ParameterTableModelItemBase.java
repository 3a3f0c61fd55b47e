// Stand-in for the host editor's row of the Change Signature parameter table.
package com.intellij.refactoring.changeSignature;

import com.intellij.psi.PsiCodeFragment;

public class ParameterTableModelItemBase<P extends ParameterInfo> {
  public final P parameter;
  public final PsiCodeFragment typeCodeFragment;
  public final PsiCodeFragment defaultValueCodeFragment;

  public ParameterTableModelItemBase(P parameter, PsiCodeFragment typeCodeFragment, PsiCodeFragment defaultValueCodeFragment) {
    this.parameter = parameter;
    this.typeCodeFragment = typeCodeFragment;
    this.defaultValueCodeFragment = defaultValueCodeFragment;
  }

  /**
   * Fixed at false in this stub; in the platform the answer depends on the row's type.
   */
  public boolean isEllipsisType() {
    return false;
  }
}
