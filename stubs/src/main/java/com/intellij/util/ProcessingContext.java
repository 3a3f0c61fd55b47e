// Stand-in for the host editor's ProcessingContext: values shared while one element's references are made.
package com.intellij.util;

import java.util.HashMap;
import java.util.Map;

public class ProcessingContext {
  private final Map<Object, Object> myMap = new HashMap<>();

  public Object get(Object key) {
    return myMap.get(key);
  }

  public void put(Object key, Object value) {
    myMap.put(key, value);
  }
}
