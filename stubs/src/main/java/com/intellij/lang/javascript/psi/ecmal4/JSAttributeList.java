// Stand-in for the JavaScript plug-in's PSI: the modifiers of an ECMAScript 4 declaration; plain JavaScript has none.
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSReferenceExpression;

public interface JSAttributeList extends JSElement {
  enum AccessType { PACKAGE_LOCAL, PUBLIC, PRIVATE, PROTECTED }

  AccessType getAccessType();

  JSReferenceExpression getNamespaceElement();
}
