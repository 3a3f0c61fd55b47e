// Stand-in for the host editor's LexerBase: the usual base of lexers.
package com.intellij.lexer;

public abstract class LexerBase extends Lexer {
}
