// Stand-in for the host editor's ImmutableUserMap: an immutable key-value map kept in lexer positions.
package com.intellij.util.containers;

import java.util.Collections;
import java.util.Map;

public class ImmutableUserMap {
  public static final ImmutableUserMap EMPTY = new ImmutableUserMap(Collections.emptyMap());
  private final Map<Object, Object> myMap;

  private ImmutableUserMap(Map<Object, Object> map) {
    myMap = map;
  }

}
