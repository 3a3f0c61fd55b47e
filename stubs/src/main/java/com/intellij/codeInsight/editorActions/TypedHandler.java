// Stand-in for the host editor's typing action, for a typed quote: the quote handler registered for
// the file type decides over the highlighting lexer's tokens whether the quote steps over a closing
// quote, opens a literal and gets its pair, or is inserted alone.
package com.intellij.codeInsight.editorActions;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TypedHandler {
  private static final Map<FileType, QuoteHandler> ourQuoteHandlers = new ConcurrentHashMap<>();

  public static void registerQuoteHandler(FileType fileType, QuoteHandler handler) {
    ourQuoteHandlers.put(fileType, handler);
  }

  public static QuoteHandler getQuoteHandler(FileType fileType) {
    return ourQuoteHandlers.get(fileType);
  }

  public enum QuoteAction { STEP_OVER, INSERT_PAIR, INSERT }

  /** Types the quote at the editor's caret and tells what was done. */
  public static QuoteAction typeQuote(Editor editor, FileType fileType, char quote) {
    Document document = editor.getDocument();
    int offset = editor.getCaretModel().getOffset();
    String text = document.getText();
    QuoteHandler handler = getQuoteHandler(fileType);
    if (handler != null && offset < text.length() && text.charAt(offset) == quote &&
        handler.isClosingQuote(iterator(fileType, document, offset), offset)) {
      editor.getCaretModel().moveToOffset(offset + 1);
      return QuoteAction.STEP_OVER;
    }
    HighlighterIterator before = iterator(fileType, document, offset);
    IElementType next = before.atEnd() ? null : before.getTokenType();
    // The stub rewrites the whole text through setText, where the host editor inserts just the
    // typed character into the document.
    document.setText(text.substring(0, offset) + quote + text.substring(offset));
    editor.getCaretModel().moveToOffset(offset + 1);
    if (handler == null) return QuoteAction.INSERT;
    HighlighterIterator after = iterator(fileType, document, offset);
    QuoteHandler effective = handler instanceof HtmlQuoteHandler ? ((HtmlQuoteHandler)handler).handlerFor(after) : handler;
    boolean appropriate = !(effective instanceof JavaLikeQuoteHandler) || next == null ||
                          ((JavaLikeQuoteHandler)effective).isAppropriateElementTypeForLiteral(next);
    if (appropriate && handler.isOpeningQuote(after, offset) && handler.hasNonClosedLiteral(editor, after, offset)) {
      document.setText(document.getText().substring(0, offset + 1) + quote + document.getText().substring(offset + 1));
      return QuoteAction.INSERT_PAIR;
    }
    return QuoteAction.INSERT;
  }

  /** The tokens of the file type's highlighting lexer, at the token holding the offset. */
  public static HighlighterIterator iterator(FileType fileType, Document document, int offset) {
    // Each call lexes the whole document again with a highlighter made for the file type with no
    // project or file. The host editor instead reads the tokens of the editor's own highlighter.
    SyntaxHighlighter highlighter = SyntaxHighlighter.PROVIDER.create(fileType, null, null);
    List<int[]> bounds = new ArrayList<>();
    List<IElementType> types = new ArrayList<>();
    if (highlighter != null) {
      Lexer lexer = highlighter.getHighlightingLexer();
      for (lexer.start(document.getText()); lexer.getTokenType() != null; lexer.advance()) {
        bounds.add(new int[]{lexer.getTokenStart(), lexer.getTokenEnd()});
        types.add(lexer.getTokenType());
      }
    }
    int index = 0;
    while (index < bounds.size() && bounds.get(index)[1] <= offset) index++;
    int start = index;
    return new HighlighterIterator() {
      int myIndex = start;

      public IElementType getTokenType() {
        return types.get(myIndex);
      }

      public int getStart() {
        return bounds.get(myIndex)[0];
      }

      public int getEnd() {
        return bounds.get(myIndex)[1];
      }

      public void advance() {
        myIndex++;
      }

      public void retreat() {
        myIndex--;
      }

      public boolean atEnd() {
        return myIndex < 0 || myIndex >= types.size();
      }

      public Document getDocument() {
        return document;
      }
    };
  }
}
