// Stand-in for the host editor's StubElement: the summary of a PSI element kept for the index.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

/**
 * Declares none of the real interface's methods, such as getPsi or getParentStub.
 */
public interface StubElement<T extends PsiElement> {
}
