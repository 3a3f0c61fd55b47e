// Stand-in for the JavaScript plug-in's resolve processor: stops at the first declaration of the name.
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.BaseScopeProcessor;

public class ResolveProcessor extends BaseScopeProcessor {
  private final String myName;
  private PsiElement myResult;

  public ResolveProcessor(String name) {
    myName = name;
  }

  public boolean execute(PsiElement element, ResolveState state) {
    if (myName != null && element instanceof JSNamedElement && myName.equals(((JSNamedElement)element).getName())) {
      myResult = element;
      return false;
    }
    return true;
  }

  public PsiElement getResult() {
    return myResult;
  }
}
