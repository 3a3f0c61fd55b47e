// Stand-in for the host editor's LexerBase: positions are an offset and a state.
package com.intellij.lexer;

public abstract class LexerBase extends Lexer {
  @Override
  public LexerPosition getCurrentPosition() {
    final int offset = getTokenStart();
    final int state = getState();
    return new LexerPosition() {
      public int getOffset() { return offset; }
      public int getState() { return state; }
    };
  }
}
