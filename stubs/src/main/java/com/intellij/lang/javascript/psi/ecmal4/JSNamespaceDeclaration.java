// Stand-in for the JavaScript plug-in's PSI: an ECMAScript 4 namespace; plain JavaScript has none.
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSNamedElement;

public interface JSNamespaceDeclaration extends JSNamedElement {
  String getQualifiedName();
}
