package com.intellij.lang.javascript.refactoring.util;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.psi.PsiElement;
import com.intellij.usageView.UsageInfo;

/**
 * A usage of a member that a refactoring moves.
 */
public class JSMemberUsageInfo extends UsageInfo {
  public final JSAttributeListOwner member;

  /**
   * element is where the usage is; member is the moved member it belongs to.
   */
  public JSMemberUsageInfo(PsiElement element, JSAttributeListOwner member) {
    super(element);
    this.member = member;
  }
}
