// Stand-in for the JavaScript plug-in's type of a variable; plain JavaScript declares none, so its text is empty.
package com.intellij.lang.javascript.psi;

public interface JSType {
  String getResolvedTypeText();
}
