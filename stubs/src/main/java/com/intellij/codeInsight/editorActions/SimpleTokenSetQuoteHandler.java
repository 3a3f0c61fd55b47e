// Stand-in for the host editor's SimpleTokenSetQuoteHandler: quotes of the literal tokens of a set.
// A quote opens a literal at the literal's start and closes it at its last character; a literal
// whose last character is not its quote is not closed.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.psi.tree.TokenSet;

public class SimpleTokenSetQuoteHandler implements QuoteHandler {
  protected final TokenSet myLiteralTokenSet;

  public SimpleTokenSetQuoteHandler(TokenSet literalTokenSet) {
    myLiteralTokenSet = literalTokenSet;
  }

  public boolean isClosingQuote(HighlighterIterator iterator, int offset) {
    // The host checks only that offset is the literal's last character; this stub also requires
    // isClosed.
    return isInsideLiteral(iterator) && iterator.getEnd() - iterator.getStart() > 1 && offset == iterator.getEnd() - 1 && isClosed(iterator);
  }

  public boolean isOpeningQuote(HighlighterIterator iterator, int offset) {
    return isInsideLiteral(iterator) && offset == iterator.getStart();
  }

  public boolean hasNonClosedLiteral(Editor editor, HighlighterIterator iterator, int offset) {
    int lineEnd = editor.getDocument().getLineEndOffset(editor.getDocument().getLineNumber(offset));
    int steps = 0;
    boolean found = false;
    for (; !iterator.atEnd() && iterator.getStart() < lineEnd; iterator.advance(), steps++) {
      if (isInsideLiteral(iterator) && !isClosed(iterator)) {
        found = true;
        break;
      }
    }
    for (; steps > 0; steps--) iterator.retreat();
    return found;
  }

  public boolean isInsideLiteral(HighlighterIterator iterator) {
    return myLiteralTokenSet.contains(iterator.getTokenType());
  }

  private static boolean isClosed(HighlighterIterator iterator) {
    CharSequence text = iterator.getDocument().getCharsSequence();
    return iterator.getEnd() - iterator.getStart() > 1 && text.charAt(iterator.getEnd() - 1) == text.charAt(iterator.getStart());
  }
}
