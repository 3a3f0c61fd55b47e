// Stand-in for the host editor's ResolveState: the state passed along resolve (always the initial one).
package com.intellij.psi;

public class ResolveState {
  private static final ResolveState ourInitial = new ResolveState();

  public static ResolveState initial() {
    return ourInitial;
  }
}
