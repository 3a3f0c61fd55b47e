// Stand-in for the JavaScript plug-in's PSI: a property of an object literal.
package com.intellij.lang.javascript.psi;

public interface JSProperty extends JSNamedElement {
}
