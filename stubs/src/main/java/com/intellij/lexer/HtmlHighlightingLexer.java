// Stand-in for the host editor's HTML highlighting lexer: keeps the file type of script text.
package com.intellij.lexer;

import com.intellij.openapi.fileTypes.FileType;

public class HtmlHighlightingLexer extends HtmlLexer {
  private static FileType ourScriptFileType;

  public static void registerScriptFileType(FileType type) {
    ourScriptFileType = type;
  }

  public static FileType getScriptFileType() {
    return ourScriptFileType;
  }
}
