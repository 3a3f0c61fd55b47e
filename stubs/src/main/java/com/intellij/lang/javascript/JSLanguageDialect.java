// Stand-in for the JavaScript plug-in's language dialects; the one parser here reads them all as JavaScript.
package com.intellij.lang.javascript;

import com.intellij.lang.Language;

public class JSLanguageDialect extends Language {
  private final String myFileExtension;

  JSLanguageDialect(String id, String fileExtension) {
    super(id);
    myFileExtension = fileExtension;
  }

  public String getFileExtension() {
    return myFileExtension;
  }
}
