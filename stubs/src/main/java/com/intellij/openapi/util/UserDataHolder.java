// Stand-in for the host editor's UserDataHolder: an object carrying values by Key.
package com.intellij.openapi.util;

public interface UserDataHolder {
  <T> T getUserData(Key<T> key);

  <T> void putUserData(Key<T> key, T value);
}
