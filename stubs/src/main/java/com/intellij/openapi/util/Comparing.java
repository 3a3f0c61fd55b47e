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

  public static boolean strEqual(String a, String b) {
    return strEqual(a, b, true);
  }

  public static boolean strEqual(String a, String b, boolean caseSensitive) {
    return equal(a == null ? "" : a, b == null ? "" : b, caseSensitive);
  }

  public static <T extends Comparable<T>> int compare(T a, T b) {
    if (a == b) return 0;
    if (a == null) return -1;
    if (b == null) return 1;
    return a.compareTo(b);
  }

  public static int compare(int a, int b) {
    return Integer.compare(a, b);
  }
}
