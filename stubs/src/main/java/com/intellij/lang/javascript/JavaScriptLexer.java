// Stand-in for the JavaScript plug-in's lexer: splits JavaScript text into JSTokenTypes tokens.
// The state is 1 where a '/' starts a regular expression and 0 where it divides.
package com.intellij.lang.javascript;

import com.intellij.lexer.LexerBase;
import com.intellij.psi.tree.IElementType;

import java.util.Set;

/**
 * Identifiers start and continue as Character.isJavaIdentifierStart and isJavaIdentifierPart
 * allow, which also admits currency signs other than '$', unlike ECMAScript identifiers; every
 * keyword but function and var gets the single KEYWORD type.
 */
public class JavaScriptLexer extends LexerBase {
  private static final Set<String> KEYWORDS = Set.of(
    "break", "case", "catch", "class", "const", "continue", "debugger", "default", "delete", "do", "else", "export",
    "extends", "finally", "for", "function", "if", "import", "in", "instanceof", "let", "new", "return", "super",
    "switch", "this", "throw", "try", "typeof", "var", "void", "while", "with", "yield", "true", "false", "null");
  /** Keywords after which a '/' divides. */
  private static final Set<String> VALUE_KEYWORDS = Set.of("this", "super", "true", "false", "null");
  private static final String[] OPERATORS = {
    ">>>=", "...", "===", "!==", "**=", "<<=", ">>=", ">>>", "=>", "==", "!=", "<=", ">=", "&&", "||", "??", "?.", "++", "--",
    "+=", "-=", "*=", "/=", "%=", "&=", "|=", "^=", "**", "<<", ">>"};

  private CharSequence myBuffer;
  private int myEnd;
  private int myStart;
  private int myTokenEnd;
  private int myState;
  private IElementType myType;

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    myTokenEnd = startOffset;
    myState = initialState == 0 && startOffset == 0 ? 1 : initialState;
    locate();
  }

  @Override
  public int getState() {
    return myState;
  }

  @Override
  public IElementType getTokenType() {
    return myType;
  }

  @Override
  public int getTokenStart() {
    return myStart;
  }

  @Override
  public int getTokenEnd() {
    return myTokenEnd;
  }

  @Override
  public void advance() {
    if (myType != JSTokenTypes.WHITE_SPACE && !JSTokenTypes.COMMENTS.contains(myType)) {
      myState = regexMayFollow() ? 1 : 0;
    }
    locate();
  }

  @Override
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }

  private boolean regexMayFollow() {
    if (myType == JSTokenTypes.IDENTIFIER || myType == JSTokenTypes.NUMERIC_LITERAL || myType == JSTokenTypes.RPAR ||
        myType == JSTokenTypes.RBRACKET || myType == JSTokenTypes.RBRACE || myType == JSTokenTypes.REGEXP_LITERAL ||
        JSTokenTypes.STRING_LITERALS.contains(myType) || myType == JSTokenTypes.TEMPLATE_LITERAL) {
      return false;
    }
    if (myType == JSTokenTypes.KEYWORD) return !VALUE_KEYWORDS.contains(myBuffer.subSequence(myStart, myTokenEnd).toString());
    if (myType == JSTokenTypes.OPERATION) {
      String op = myBuffer.subSequence(myStart, myTokenEnd).toString();
      return !op.equals("++") && !op.equals("--");
    }
    return true;
  }

  private char at(int i) {
    return i < myEnd ? myBuffer.charAt(i) : 0;
  }

  private void locate() {
    myStart = myTokenEnd;
    if (myStart >= myEnd) {
      myType = null;
      return;
    }
    int i = myStart;
    char c = at(i);
    if (Character.isWhitespace(c)) {
      while (i < myEnd && Character.isWhitespace(at(i))) i++;
      set(JSTokenTypes.WHITE_SPACE, i);
    }
    else if (c == '/' && at(i + 1) == '/') {
      while (i < myEnd && at(i) != '\n' && at(i) != '\r') i++;
      set(JSTokenTypes.END_OF_LINE_COMMENT, i);
    }
    else if (c == '/' && at(i + 1) == '*') {
      int close = indexOf("*/", i + 2);
      set(at(i + 2) == '*' && at(i + 3) != '/' ? JSTokenTypes.DOC_COMMENT : JSTokenTypes.C_STYLE_COMMENT, close < 0 ? myEnd : close + 2);
    }
    else if (c == '"' || c == '\'' || c == '`') {
      set(c == '"' ? JSTokenTypes.STRING_LITERAL : c == '\'' ? JSTokenTypes.SINGLE_QUOTE_STRING_LITERAL : JSTokenTypes.TEMPLATE_LITERAL,
          quoted(i, c));
    }
    else if (c == '/' && myState == 1) {
      set(JSTokenTypes.REGEXP_LITERAL, regexp(i));
    }
    else if (Character.isDigit(c) || c == '.' && Character.isDigit(at(i + 1))) {
      while (i < myEnd && (Character.isLetterOrDigit(at(i)) || at(i) == '.' || at(i) == '_' ||
                           (at(i) == '+' || at(i) == '-') && (at(i - 1) == 'e' || at(i - 1) == 'E') && at(myStart + 1) != 'x')) {
        i++;
      }
      set(JSTokenTypes.NUMERIC_LITERAL, i);
    }
    else if (Character.isJavaIdentifierStart(c)) {
      while (i < myEnd && Character.isJavaIdentifierPart(at(i))) i++;
      String word = myBuffer.subSequence(myStart, i).toString();
      set(word.equals("function") ? JSTokenTypes.FUNCTION_KEYWORD : word.equals("var") ? JSTokenTypes.VAR_KEYWORD :
          KEYWORDS.contains(word) ? JSTokenTypes.KEYWORD : JSTokenTypes.IDENTIFIER, i);
    }
    else {
      IElementType single = single(c);
      if (single != null) {
        set(single, i + 1);
        return;
      }
      for (String op : OPERATORS) {
        if (startsWith(op, i)) {
          set(JSTokenTypes.OPERATION, i + op.length());
          return;
        }
      }
      set("+-*/%<>!~&|^?:.=".indexOf(c) >= 0 ? JSTokenTypes.OPERATION : JSTokenTypes.BAD_CHARACTER, i + 1);
    }
  }

  private static IElementType single(char c) {
    switch (c) {
      case '(': return JSTokenTypes.LPAR;
      case ')': return JSTokenTypes.RPAR;
      case '{': return JSTokenTypes.LBRACE;
      case '}': return JSTokenTypes.RBRACE;
      case '[': return JSTokenTypes.LBRACKET;
      case ']': return JSTokenTypes.RBRACKET;
      case ';': return JSTokenTypes.SEMICOLON;
      case ',': return JSTokenTypes.COMMA;
      default: return null;
    }
  }

  private void set(IElementType type, int end) {
    if (type == JSTokenTypes.OPERATION) {
      String op = myBuffer.subSequence(myStart, end).toString();
      if (op.equals("=")) type = JSTokenTypes.EQ;
      else if (op.equals(":")) type = JSTokenTypes.COLON;
      else if (op.equals(".")) type = JSTokenTypes.DOT;
    }
    myType = type;
    myTokenEnd = Math.min(end, myEnd);
  }

  private boolean startsWith(String s, int i) {
    for (int k = 0; k < s.length(); k++) {
      if (at(i + k) != s.charAt(k)) return false;
    }
    return true;
  }

  private int indexOf(String s, int from) {
    for (int i = from; i < myEnd; i++) {
      if (startsWith(s, i)) return i;
    }
    return -1;
  }

  /**
   * A template literal is lexed as one token up to the next unescaped backtick, so a backtick
   * nested inside ${...} ends it early; the JavaScript plugin's lexer splits template strings and
   * their embedded expressions into separate tokens.
   */
  private int quoted(int i, char quote) {
    i++;
    while (i < myEnd) {
      char c = at(i);
      if (c == '\\') i += 2;
      else if (c == quote) return i + 1;
      else if ((c == '\n' || c == '\r') && quote != '`') return i;
      else i++;
    }
    return myEnd;
  }

  private int regexp(int i) {
    boolean inClass = false;
    i++;
    while (i < myEnd) {
      char c = at(i);
      if (c == '\\') i += 2;
      else if (c == '\n' || c == '\r') return i;
      else {
        if (c == '[') inClass = true;
        else if (c == ']') inClass = false;
        else if (c == '/' && !inClass) break;
        i++;
      }
    }
    i++;
    while (i < myEnd && Character.isJavaIdentifierPart(at(i))) i++;
    return i;
  }
}
