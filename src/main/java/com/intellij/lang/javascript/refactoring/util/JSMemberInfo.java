package com.intellij.lang.javascript.refactoring.util;

import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;

/**
 * A member offered to a refactoring that moves members between classes.
 */
public class JSMemberInfo {
  private final JSAttributeListOwner myMember;

  /**
   * The member is held as given; nothing about it is checked here.
   */
  public JSMemberInfo(JSAttributeListOwner member) {
    myMember = member;
  }

  public JSAttributeListOwner getMember() {
    return myMember;
  }
}
