// Stand-in for the host editor's Comparing: null-safe equality and comparison helpers.
package com.intellij.openapi.util;

import java.util.Arrays;
import java.util.Objects;

public class Comparing {
  public static <T> boolean equal(T a, T b) {
    if (a instanceof Object[] && b instanceof Object[]) return Arrays.equals((Object[])a, (Object[])b);
    return Objects.equals(a, b);
  }

  public static boolean equal(String a, String b, boolean caseSensitive) {
    if (a == null || b == null) return a == b;
    return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
  }

  public static boolean strEqual(String a, String b, boolean caseSensitive) {
    return equal(a == null ? "" : a, b == null ? "" : b, caseSensitive);
  }
}
