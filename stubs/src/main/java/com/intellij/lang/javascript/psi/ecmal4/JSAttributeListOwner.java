// Stand-in for the JavaScript plug-in's PSI: a declaration that may carry modifiers (ECMAScript 4).
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSNamedElement;
import org.jetbrains.annotations.Nullable;

public interface JSAttributeListOwner extends JSNamedElement {
  @Nullable JSAttributeList getAttributeList();
}
