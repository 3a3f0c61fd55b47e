// Stand-in for the JavaScript plug-in's library type: the kind of library JavaScript files form.
package com.intellij.lang.javascript.library;

import com.intellij.openapi.roots.libraries.LibraryType;

public class JSLibraryType extends LibraryType {
  private static final JSLibraryType ourInstance = new JSLibraryType();

  private JSLibraryType() {
    super("JavaScript");
  }

  public static JSLibraryType getInstance() {
    return ourInstance;
  }
}
