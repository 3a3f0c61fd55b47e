// Stand-in for the host editor's UserDataHolderBase: user data kept in a map.
package com.intellij.openapi.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserDataHolderBase implements UserDataHolder {
  private volatile Map<Key<?>, Object> myUserData;

  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    Map<Key<?>, Object> map = myUserData;
    return map == null ? null : (T)map.get(key);
  }

  public synchronized <T> void putUserData(Key<T> key, T value) {
    if (myUserData == null) myUserData = new ConcurrentHashMap<>();
    if (value == null) myUserData.remove(key);
    else myUserData.put(key, value);
  }

  /** Drops all values (a copied node starts without its original's data). */
  protected void clearUserData() {
    myUserData = null;
  }
}
