// Stand-in for the host editor's Key: a typed key for user data.
package com.intellij.openapi.util;

public class Key<T> {
  private final String myName;

  public Key(String name) {
    myName = name;
  }

  public static <T> Key<T> create(String name) {
    return new Key<T>(name);
  }

  @Override
  public String toString() {
    return myName;
  }
}
