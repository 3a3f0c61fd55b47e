// Stand-in for the JavaScript plug-in's PSI: a declaration with a name.
package com.intellij.lang.javascript.psi;

import com.intellij.psi.PsiNameIdentifierOwner;

public interface JSNamedElement extends JSElement, PsiNameIdentifierOwner {
}
