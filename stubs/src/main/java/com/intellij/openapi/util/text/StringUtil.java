// Stand-in for the host editor's StringUtil: string helpers.
package com.intellij.openapi.util.text;

import java.util.Collection;
import java.util.Iterator;

public class StringUtil {
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  public static boolean isNotEmpty(String s) {
    return !isEmpty(s);
  }

  public static String notNullize(String s) {
    return s == null ? "" : s;
  }

  public static String notNullize(String s, String defaultValue) {
    return s == null ? defaultValue : s;
  }

  public static boolean containsIgnoreCase(String where, String what) {
    return where.toLowerCase().contains(what.toLowerCase());
  }

  public static boolean startsWithChar(CharSequence s, char c) {
    return s != null && s.length() > 0 && s.charAt(0) == c;
  }

  public static boolean endsWithChar(CharSequence s, char c) {
    return s != null && s.length() > 0 && s.charAt(s.length() - 1) == c;
  }

  public static int parseInt(String s, int defaultValue) {
    if (s == null) return defaultValue;
    try {
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static String replace(String text, String oldS, String newS) {
    return text.replace(oldS, newS);
  }

  public static String getPackageName(String fqName) {
    int dot = fqName.lastIndexOf('.');
    return dot < 0 ? "" : fqName.substring(0, dot);
  }

  public static String capitalize(String s) {
    if (isEmpty(s)) return s;
    return Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }

  public static String trimStart(String s, String prefix) {
    return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
  }

  public static String join(Collection<?> items, String separator) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
      sb.append(it.next());
      if (it.hasNext()) sb.append(separator);
    }
    return sb.toString();
  }

  public static String join(String[] items, String separator) {
    return String.join(separator, items);
  }
}
