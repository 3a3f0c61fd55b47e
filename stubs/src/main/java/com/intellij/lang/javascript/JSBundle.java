// Stand-in for the JavaScript plug-in's message bundle: the messages in JavaScriptBundle.properties beside it.
package com.intellij.lang.javascript;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class JSBundle {
  private static final ResourceBundle ourBundle = ResourceBundle.getBundle("com.intellij.lang.javascript.JavaScriptBundle");

  public static String message(String key, Object... params) {
    return MessageFormat.format(ourBundle.getString(key), params);
  }
}
