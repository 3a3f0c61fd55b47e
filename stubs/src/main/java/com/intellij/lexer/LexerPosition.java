// Stand-in for the host editor's LexerPosition: a point a lexer can return to.
package com.intellij.lexer;

public interface LexerPosition {
  int getOffset();

  int getState();
}
