// Stand-in for the host editor's BaseScopeProcessor: the usual base of scope processors (no event handling).
package com.intellij.psi.scope;

public abstract class BaseScopeProcessor implements PsiScopeProcessor {
}
