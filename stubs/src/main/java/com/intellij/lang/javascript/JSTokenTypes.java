// Stand-in for the JavaScript plug-in's token types: the leaf types the JavaScript lexer gives.
package com.intellij.lang.javascript;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

/**
 * Uses one KEYWORD type and one OPERATION type where the JavaScript plugin has a token type for
 * each keyword and each operator, such as IF_KEYWORD or PLUS.
 */
public interface JSTokenTypes {
  IElementType WHITE_SPACE = new IElementType("WHITE_SPACE", JavascriptLanguage.INSTANCE);
  IElementType BAD_CHARACTER = new IElementType("BAD_CHARACTER", JavascriptLanguage.INSTANCE);
  IElementType IDENTIFIER = new IElementType("IDENTIFIER", JavascriptLanguage.INSTANCE);
  IElementType KEYWORD = new IElementType("KEYWORD", JavascriptLanguage.INSTANCE);
  IElementType FUNCTION_KEYWORD = new IElementType("FUNCTION_KEYWORD", JavascriptLanguage.INSTANCE);
  IElementType VAR_KEYWORD = new IElementType("VAR_KEYWORD", JavascriptLanguage.INSTANCE);
  IElementType NUMERIC_LITERAL = new IElementType("NUMERIC_LITERAL", JavascriptLanguage.INSTANCE);
  IElementType STRING_LITERAL = new IElementType("STRING_LITERAL", JavascriptLanguage.INSTANCE);
  IElementType SINGLE_QUOTE_STRING_LITERAL = new IElementType("SINGLE_QUOTE_STRING_LITERAL", JavascriptLanguage.INSTANCE);
  IElementType TEMPLATE_LITERAL = new IElementType("TEMPLATE_LITERAL", JavascriptLanguage.INSTANCE);
  IElementType REGEXP_LITERAL = new IElementType("REGEXP_LITERAL", JavascriptLanguage.INSTANCE);
  IElementType END_OF_LINE_COMMENT = new IElementType("END_OF_LINE_COMMENT", JavascriptLanguage.INSTANCE);
  IElementType C_STYLE_COMMENT = new IElementType("C_STYLE_COMMENT", JavascriptLanguage.INSTANCE);
  IElementType DOC_COMMENT = new IElementType("DOC_COMMENT", JavascriptLanguage.INSTANCE);
  IElementType LPAR = new IElementType("LPAR", JavascriptLanguage.INSTANCE);
  IElementType RPAR = new IElementType("RPAR", JavascriptLanguage.INSTANCE);
  IElementType LBRACE = new IElementType("LBRACE", JavascriptLanguage.INSTANCE);
  IElementType RBRACE = new IElementType("RBRACE", JavascriptLanguage.INSTANCE);
  IElementType LBRACKET = new IElementType("LBRACKET", JavascriptLanguage.INSTANCE);
  IElementType RBRACKET = new IElementType("RBRACKET", JavascriptLanguage.INSTANCE);
  IElementType SEMICOLON = new IElementType("SEMICOLON", JavascriptLanguage.INSTANCE);
  IElementType COMMA = new IElementType("COMMA", JavascriptLanguage.INSTANCE);
  IElementType DOT = new IElementType("DOT", JavascriptLanguage.INSTANCE);
  IElementType COLON = new IElementType("COLON", JavascriptLanguage.INSTANCE);
  IElementType EQ = new IElementType("EQ", JavascriptLanguage.INSTANCE);
  IElementType OPERATION = new IElementType("OPERATION", JavascriptLanguage.INSTANCE);
  /** Markup inside JavaScript (E4X); this lexer gives none. */
  IElementType XML_START_TAG_START = new IElementType("XML_START_TAG_START", JavascriptLanguage.INSTANCE);

  TokenSet STRING_LITERALS = TokenSet.create(STRING_LITERAL, SINGLE_QUOTE_STRING_LITERAL);
  TokenSet COMMENTS = TokenSet.create(END_OF_LINE_COMMENT, C_STYLE_COMMENT, DOC_COMMENT);
  TokenSet XML_TOKENS = TokenSet.create(XML_START_TAG_START);
}
