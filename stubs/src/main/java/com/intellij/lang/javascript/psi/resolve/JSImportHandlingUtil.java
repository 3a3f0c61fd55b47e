// Stand-in for the JavaScript plug-in's import handling: plain JavaScript has no imports, so a type name stays as written.
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.psi.PsiElement;

public class JSImportHandlingUtil {
  public static String resolveTypeName(String typeName, PsiElement context) {
    return typeName;
  }
}
