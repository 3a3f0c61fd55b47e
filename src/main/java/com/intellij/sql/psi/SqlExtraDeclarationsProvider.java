/*
 * Resolution hook: the implementor feeds extra declarations to the processor, given the resolve
 * state, the child walked up from, and the reference place.
 */
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;

/**
 * An element offering declarations beyond its children.
 */
public interface SqlExtraDeclarationsProvider {
  boolean processExtraDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place);
}
