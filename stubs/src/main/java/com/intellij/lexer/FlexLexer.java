// Stand-in for the host editor's FlexLexer: the interface a generated or hand-written flex lexer offers.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

import java.io.IOException;

public interface FlexLexer {

  int yystate();

  int getTokenEnd();

  IElementType advance() throws IOException;

  void reset(CharSequence buf, int start, int end, int initialState);
}
