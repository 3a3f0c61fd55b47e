// Stand-in for the host editor's TextAttributesKey: the name of a colour scheme entry.
package com.intellij.openapi.editor.colors;

public class TextAttributesKey {
  private final String myName;

  private TextAttributesKey(String name) {
    myName = name;
  }

  /**
   * Each call makes a new key; the host returns one shared key per name.
   */
  public static TextAttributesKey createTextAttributesKey(String name) {
    return new TextAttributesKey(name);
  }

  @Override
  public String toString() {
    return myName;
  }
}
