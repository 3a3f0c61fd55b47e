// Stand-in for the host editor's LookAheadLexer: a lexer over a base lexer whose lookAhead step may
// turn several base tokens into other tokens; the tokens found are queued until read.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.util.containers.ImmutableUserMap;

import java.util.ArrayDeque;

public class LookAheadLexer extends LexerBase {
  private final Lexer myBaseLexer;
  private final ArrayDeque<IElementType> myTypeCache = new ArrayDeque<>();
  private final ArrayDeque<Integer> myEndOffsetCache = new ArrayDeque<>();
  private int myTokenStart;
  private int myLastOffset;
  private int myLastState;
  private int myConsumed;

  public LookAheadLexer(Lexer baseLexer) {
    myBaseLexer = baseLexer;
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBaseLexer.start(buffer, startOffset, endOffset, initialState);
    myTokenStart = startOffset;
    clearCache();
    doLookAhead();
  }

  private void clearCache() {
    myTypeCache.clear();
    myEndOffsetCache.clear();
    myConsumed = 0;
  }

  private void doLookAhead() {
    myLastOffset = myTokenStart;
    myLastState = myBaseLexer.getState();
    myConsumed = 0;
    lookAhead(myBaseLexer);
  }

  @Override
  public void advance() {
    if (!myTypeCache.isEmpty()) {
      myTypeCache.pollFirst();
      myTokenStart = myEndOffsetCache.pollFirst();
      myConsumed++;
    }
    if (myTypeCache.isEmpty() && myBaseLexer.getTokenType() != null) {
      doLookAhead();
    }
  }

  protected void lookAhead(Lexer baseLexer) {
    advanceLexer(baseLexer);
  }

  protected void advanceLexer(Lexer baseLexer) {
    advanceAs(baseLexer, baseLexer.getTokenType());
  }

  protected void advanceAs(Lexer baseLexer, IElementType type) {
    addToken(baseLexer.getTokenEnd(), type);
    baseLexer.advance();
  }

  protected void addToken(int endOffset, IElementType type) {
    myTypeCache.addLast(type);
    myEndOffsetCache.addLast(endOffset);
  }

  @Override
  public int getState() {
    return myLastState;
  }

  @Override
  public IElementType getTokenType() {
    return myTypeCache.peekFirst();
  }

  @Override
  public int getTokenStart() {
    return myTokenStart;
  }

  @Override
  public int getTokenEnd() {
    Integer end = myEndOffsetCache.peekFirst();
    return end == null ? myTokenStart : end;
  }

  @Override
  public CharSequence getBufferSequence() {
    return myBaseLexer.getBufferSequence();
  }

  @Override
  public int getBufferEnd() {
    return myBaseLexer.getBufferEnd();
  }

  protected void restore(LookAheadLexerPosition position) {
    // Re-runs the look-ahead step that produced the current token, then skips the tokens of that
    // step already read.
    myBaseLexer.start(getBufferSequence(), position.myLastOffset, getBufferEnd(), position.myLastState);
    myTokenStart = position.myLastOffset;
    clearCache();
    doLookAhead();
    for (int i = 0; i < position.myConsumed; i++) advance();
  }

  /** A point the lexer can return to (a subclass keeps more of its state in its own position). */
  public static class LookAheadLexerPosition {
    final int myLastOffset;
    final int myLastState;
    final int myConsumed;

    public LookAheadLexerPosition(LookAheadLexer lookAheadLexer, ImmutableUserMap map) {
      myLastOffset = lookAheadLexer.myLastOffset;
      myLastState = lookAheadLexer.myLastState;
      myConsumed = lookAheadLexer.myConsumed;
    }
  }
}
