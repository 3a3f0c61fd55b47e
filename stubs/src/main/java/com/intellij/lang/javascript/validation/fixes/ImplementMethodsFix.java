// Stand-in for the JavaScript plug-in's default values of types, used where a value of a type must be written.
package com.intellij.lang.javascript.validation.fixes;

public class ImplementMethodsFix {
  public static String defaultValueOfType(String type) {
    if ("int".equals(type) || "uint".equals(type) || "Number".equals(type)) return "0";
    if ("Boolean".equals(type)) return "false";
    if ("void".equals(type)) return "";
    return "null";
  }
}
