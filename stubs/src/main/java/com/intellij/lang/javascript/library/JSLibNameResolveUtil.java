// Stand-in for the JavaScript plug-in's known library URLs: the library a CDN URL of a script names.
package com.intellij.lang.javascript.library;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSLibNameResolveUtil {
  private static final Pattern CDN = Pattern.compile("//(?:ajax\\.googleapis\\.com/ajax/libs|cdnjs\\.cloudflare\\.com/ajax/libs)/([\\w.-]+)/");
  private static final Pattern SITE = Pattern.compile("//(code\\.jquery\\.com|yui\\.yahooapis\\.com)/");

  public static boolean containsLibURL(String text) {
    return getLibName(text) != null;
  }

  /** The library's name, or null when the text holds no known library URL. */
  public static String getLibName(String text) {
    Matcher cdn = CDN.matcher(text);
    if (cdn.find()) return cdn.group(1);
    Matcher site = SITE.matcher(text);
    return site.find() ? (site.group(1).startsWith("code.jquery") ? "jquery" : "yui") : null;
  }
}
