// Stand-in for the JavaScript plug-in's file type: .js files in JavaScript.
package com.intellij.lang.javascript;

import com.intellij.openapi.fileTypes.LanguageFileType;

import javax.swing.Icon;

public class JavaScriptFileType extends LanguageFileType {
  JavaScriptFileType() {
    super(JavascriptLanguage.INSTANCE);
  }

  public String getName() {
    return "JavaScript";
  }

  public String getDescription() {
    return "JavaScript files";
  }

  public String getDefaultExtension() {
    return "js";
  }

  public Icon getIcon() {
    // Null here; the plug-in's file type has an icon.
    return null;
  }
}
