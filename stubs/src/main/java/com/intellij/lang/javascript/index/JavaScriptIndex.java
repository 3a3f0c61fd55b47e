// Stand-in for the JavaScript plug-in's index: the names of the predefined library files and the key that tags them.
package com.intellij.lang.javascript.index;

import com.intellij.openapi.util.Key;

public class JavaScriptIndex {
  /** Resources beside index.predefined.Marker; a name ending in .xml ships as its .js file. */
  public static final String[] ourPredefinedFileNames = {"ECMAScript.js2", "DOM.xml", "Browser.js"};
  public static final Key<String> PREDEFINED_JS_FILE_KEY = Key.create("PREDEFINED_JS_FILE");
}
