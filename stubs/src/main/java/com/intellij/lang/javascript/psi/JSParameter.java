// Stand-in for the JavaScript plug-in's PSI: a formal parameter.
package com.intellij.lang.javascript.psi;

public interface JSParameter extends JSVariable {
  boolean isRest();
}
