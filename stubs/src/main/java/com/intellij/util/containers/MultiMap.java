// Stand-in for the host editor's MultiMap: keys with lists of values, in insertion order.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiMap<K, V> {
  private final Map<K, Collection<V>> myMap = new LinkedHashMap<>();

  public void putValue(K key, V value) {
    myMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
  }

  public Collection<V> values() {
    Collection<V> result = new ArrayList<>();
    for (Collection<V> values : myMap.values()) result.addAll(values);
    return result;
  }

  public boolean isEmpty() {
    return myMap.isEmpty();
  }
}
