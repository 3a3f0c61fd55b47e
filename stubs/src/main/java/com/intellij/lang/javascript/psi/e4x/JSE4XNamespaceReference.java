// Stand-in for the JavaScript plug-in's PSI: an E4X namespace qualifier ns::name; this parser gives none.
package com.intellij.lang.javascript.psi.e4x;

import com.intellij.lang.javascript.psi.JSElement;

public interface JSE4XNamespaceReference extends JSElement {
}
