// Stand-in for the host's ArrayUtil: array helpers.
package com.intellij.util;

import java.util.Collection;

public class ArrayUtil {
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  public static String[] toStringArray(Collection<String> collection) {
    return collection.toArray(EMPTY_STRING_ARRAY);
  }

  public static <T> T[] append(T[] array, T element) {
    T[] result = java.util.Arrays.copyOf(array, array.length + 1);
    result[array.length] = element;
    return result;
  }
}
