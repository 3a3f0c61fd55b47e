// Stand-in for the host's collection factory.
package com.intellij.util.containers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CollectionFactory {
  @SafeVarargs
  public static <T> Set<T> hashSet(T... elements) {
    return new HashSet<T>(Arrays.asList(elements));
  }
}
