// Stand-in for the host editor's HTML quote handler: attribute value quotes, and inside a script the
// handler its language set.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.psi.xml.XmlTokenType;

public class HtmlQuoteHandler implements QuoteHandler {
  private static QuoteHandler ourScriptQuoteHandler;
  /** Attribute values: a start delimiter opens a value, an end delimiter closes it. */
  private final QuoteHandler myXmlHandler = new QuoteHandler() {
    public boolean isClosingQuote(HighlighterIterator iterator, int offset) {
      return iterator.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_END_DELIMITER && offset == iterator.getStart();
    }

    public boolean isOpeningQuote(HighlighterIterator iterator, int offset) {
      return iterator.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_START_DELIMITER && offset == iterator.getStart();
    }

    public boolean hasNonClosedLiteral(Editor editor, HighlighterIterator iterator, int offset) {
      iterator.advance();
      if (!iterator.atEnd() && iterator.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN) iterator.advance();
      boolean closed = !iterator.atEnd() && iterator.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_END_DELIMITER;
      iterator.retreat();
      if (!iterator.atEnd() && iterator.getTokenType() != XmlTokenType.XML_ATTRIBUTE_VALUE_START_DELIMITER) iterator.retreat();
      return !closed;
    }

    public boolean isInsideLiteral(HighlighterIterator iterator) {
      return iterator.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN;
    }
  };

  public static void setScriptQuoteHandler(QuoteHandler handler) {
    ourScriptQuoteHandler = handler;
  }

  /** The handler for the token: the script's one for a token of another language than XML/HTML. */
  public QuoteHandler handlerFor(HighlighterIterator iterator) {
    boolean markup = iterator.getTokenType() == null || iterator.getTokenType().getLanguage() instanceof com.intellij.lang.xml.XMLLanguage;
    return markup || ourScriptQuoteHandler == null ? myXmlHandler : ourScriptQuoteHandler;
  }

  public boolean isClosingQuote(HighlighterIterator iterator, int offset) {
    return handlerFor(iterator).isClosingQuote(iterator, offset);
  }

  public boolean isOpeningQuote(HighlighterIterator iterator, int offset) {
    return handlerFor(iterator).isOpeningQuote(iterator, offset);
  }

  public boolean hasNonClosedLiteral(Editor editor, HighlighterIterator iterator, int offset) {
    return handlerFor(iterator).hasNonClosedLiteral(editor, iterator, offset);
  }

  public boolean isInsideLiteral(HighlighterIterator iterator) {
    return handlerFor(iterator).isInsideLiteral(iterator);
  }
}
