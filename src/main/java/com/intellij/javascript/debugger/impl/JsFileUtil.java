/*
 * Normalizes browser script URLs with two stateless helpers: one cuts off the query and fragment,
 * the other rewrites a file URL into three-slash form with percent escapes decoded.
 */
package com.intellij.javascript.debugger.impl;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NonNls;

public class JsFileUtil {
  @NonNls private static final String FILE_PREFIX = "file:";

  private JsFileUtil() {
  }

  /**
   * "a.js?v=2#top" gives "a.js".
   */
  public static String trimUrlParameters(String url) {
    int end = url.length();
    int query = url.indexOf('?');
    if (query != -1) end = query;
    int fragment = url.indexOf('#');
    // The earlier of '?' and '#' wins, so for "a.js#x?y" the cut is at '#', giving "a.js".
    if (fragment != -1 && fragment < end) end = fragment;
    return url.substring(0, end);
  }

  /**
   * Turns a browser's file URL ("file:/a/b%20c.js", "file:///a/b%20c.js") into the editor's spelling
   * ("file:///a/b c.js"); other URLs are kept.
   */
  public static String convertToIdeaUrl(String url) {
    if (!url.startsWith(FILE_PREFIX)) {
      return url;
    }
    String path = url.substring(FILE_PREFIX.length());
    while (path.startsWith("//")) {
      path = path.substring(1);
    }
    // A literal '+' is escaped to %2B first, so the form decoder keeps it as '+' instead of
    // turning it into a space.
    return FILE_PREFIX + "//" + URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
  }
}
