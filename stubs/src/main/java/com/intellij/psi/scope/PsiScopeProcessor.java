// Stand-in for the host editor's PsiScopeProcessor: receives the declarations met while resolving.
package com.intellij.psi.scope;

import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;

public interface PsiScopeProcessor {
  interface Event {
  }

  boolean execute(PsiElement element, ResolveState state);

  default void handleEvent(Event event, Object associated) {
  }
}
