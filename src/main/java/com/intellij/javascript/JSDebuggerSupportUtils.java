/*
 * Holds a shared function that turns any Java string into a double-quoted JavaScript string
 * literal.
 */
package com.intellij.javascript;

import com.intellij.util.Function;

public class JSDebuggerSupportUtils {
  /**
   * Puts a string in double quotes as a JavaScript literal.
   */
  public static final Function<String, String> STRING_VALUE_QUOTER = new Function<String, String>() {
    public String fun(String s) {
      StringBuilder quoted = new StringBuilder("\"");
      for (char c : s.toCharArray()) {
        // Only quote, backslash, newline, carriage return and tab are escaped; every other
        // character is copied as it is. For example, a"b becomes "a\"b".
        switch (c) {
          case '"': quoted.append("\\\""); break;
          case '\\': quoted.append("\\\\"); break;
          case '\n': quoted.append("\\n"); break;
          case '\r': quoted.append("\\r"); break;
          case '\t': quoted.append("\\t"); break;
          default: quoted.append(c);
        }
      }
      return quoted.append('"').toString();
    }
  };

  private JSDebuggerSupportUtils() {
  }
}
