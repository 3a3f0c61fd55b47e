// Stand-in for the host editor's HTML highlighting lexer: script text is split by the lexer of the
// registered script file type's language.
package com.intellij.lexer;

import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;

public class HtmlHighlightingLexer extends HtmlLexer {
  private static FileType ourScriptFileType;

  public static void registerScriptFileType(FileType type) {
    ourScriptFileType = type;
  }

  @Override
  protected Lexer getScriptLexer() {
    ParserDefinition definition = ourScriptFileType instanceof LanguageFileType
                                  ? LanguageParserDefinitions.INSTANCE.forLanguage(((LanguageFileType)ourScriptFileType).getLanguage()) : null;
    return definition == null ? null : definition.createLexer(null);
  }
}
