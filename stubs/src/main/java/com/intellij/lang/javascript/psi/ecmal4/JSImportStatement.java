// Stand-in for the JavaScript plug-in's PSI: an ECMAScript 4 import; plain JavaScript has none.
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSElement;

public interface JSImportStatement extends JSElement {
}
