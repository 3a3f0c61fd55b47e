// Stand-in for the host editor's LibraryType: a kind of library, known by its name.
package com.intellij.openapi.roots.libraries;

public abstract class LibraryType {
  private final String myName;

  protected LibraryType(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }
}
