// Stand-in for the Python plug-in's lexer: names, strings (prefixes, triple quotes), numbers, operators,
// comments, spaces, and line breaks (a line break keeps the next line's indentation in its text).
package com.jetbrains.python;

import com.intellij.lexer.LexerBase;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

/**
 * Reads one token per advance call and picks its type from the token's first character. start
 * ignores initialState, and getState always returns 0. For example, x = 'a', then a newline and
 * two spaces, then y, gives NAME, SPACE, EQ, SPACE, STRING, a LINE_BREAK that holds the newline
 * and both spaces, and NAME.
 */
public class PythonLexer extends LexerBase {
  private CharSequence myBuffer;
  private int myStart;
  private int myEnd;
  private int myBufferEnd;
  private IElementType myType;

  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = startOffset;
    myBufferEnd = endOffset;
    advance();
  }

  public int getState() {
    return 0;
  }

  public IElementType getTokenType() {
    return myType;
  }

  public int getTokenStart() {
    return myStart;
  }

  public int getTokenEnd() {
    return myEnd;
  }

  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  public int getBufferEnd() {
    return myBufferEnd;
  }

  private char at(int i) {
    return i < myBufferEnd ? myBuffer.charAt(i) : '\0';
  }

  public void advance() {
    myStart = myEnd;
    if (myStart >= myBufferEnd) {
      myType = null;
      return;
    }
    char c = at(myStart);
    int i = myStart + 1;
    if (c == '\n' || c == '\r') {
      while (at(i) == ' ' || at(i) == '\t' || at(i) == '\f') i++;
      myType = PyElementTypes.LINE_BREAK;
    }
    else if (c == ' ' || c == '\t' || c == '\f' || c == '\\' && (at(i) == '\n' || at(i) == '\r')) {
      if (c == '\\') i++;
      while (at(i) == ' ' || at(i) == '\t' || at(i) == '\f') i++;
      myType = PyElementTypes.SPACE;
    }
    else if (c == '#') {
      while (i < myBufferEnd && at(i) != '\n' && at(i) != '\r') i++;
      myType = PyElementTypes.COMMENT;
    }
    else if (c == '\'' || c == '"') {
      i = stringEnd(myStart);
      myType = PyElementTypes.STRING;
    }
    else if (Character.isJavaIdentifierStart(c)) {
      while (Character.isJavaIdentifierPart(at(i))) i++;
      if ((at(i) == '\'' || at(i) == '"') && i - myStart <= 2 && "rRuUbBfF".indexOf(c) >= 0) {
        i = stringEnd(i);
        myType = PyElementTypes.STRING;
      }
      else {
        myType = PyElementTypes.NAME;
      }
    }
    else if (Character.isDigit(c) || c == '.' && Character.isDigit(at(i))) {
      while (Character.isLetterOrDigit(at(i)) || at(i) == '.' || at(i) == '_') i++;
      myType = PyElementTypes.NUMBER;
    }
    else if (c == '=' && at(i) != '=') {
      myType = PyElementTypes.EQ;
    }
    else if ("()[]{},:.;@~".indexOf(c) >= 0) {
      myType = PyElementTypes.OPERATOR;
    }
    else if ("+-*/%<>=!&|^".indexOf(c) >= 0) {
      while ("*/<>=".indexOf(at(i)) >= 0 && i - myStart < 3) i++;
      myType = PyElementTypes.OPERATOR;
    }
    else {
      myType = TokenType.BAD_CHARACTER;
    }
    myEnd = i;
  }

  private int stringEnd(int quoteStart) {
    char quote = at(quoteStart);
    boolean triple = at(quoteStart + 1) == quote && at(quoteStart + 2) == quote;
    int i = quoteStart + (triple ? 3 : 1);
    while (i < myBufferEnd) {
      char c = at(i);
      if (c == '\\') {
        i += 2;
        continue;
      }
      if (!triple && (c == '\n' || c == '\r')) return i;
      if (c == quote && (!triple || at(i + 1) == quote && at(i + 2) == quote)) return i + (triple ? 3 : 1);
      i++;
    }
    return myBufferEnd;
  }
}
