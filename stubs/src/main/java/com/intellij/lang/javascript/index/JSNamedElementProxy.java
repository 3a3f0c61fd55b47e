// Stand-in for the JavaScript plug-in's index proxy of a named item; this host builds no index, so none exist.
package com.intellij.lang.javascript.index;

import com.intellij.lang.javascript.psi.JSNamedElement;

public interface JSNamedElementProxy extends JSNamedElement {
  JSNamedElementIndexItemBase.NamedItemType getType();
}
