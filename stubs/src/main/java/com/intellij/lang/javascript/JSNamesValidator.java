// Stand-in for the JavaScript plug-in's names validator: the identifiers of JavaScript.
package com.intellij.lang.javascript;

import com.intellij.lang.refactoring.NamesValidator;
import com.intellij.openapi.project.Project;
import com.intellij.psi.tree.IElementType;

/**
 * Has no isKeyword, which the platform's NamesValidator also declares.
 */
public class JSNamesValidator implements NamesValidator {
  public boolean isIdentifier(String name, Project project) {
    return tokenType(name) == JSTokenTypes.IDENTIFIER;
  }

  private static IElementType tokenType(String name) {
    JavaScriptLexer lexer = new JavaScriptLexer();
    lexer.start(name);
    return lexer.getTokenEnd() == name.length() ? lexer.getTokenType() : null;
  }
}
