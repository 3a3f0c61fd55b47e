// Stand-in for the host editor's typing of a quote: `quote FILE OFFSET [CHAR]` asks the quote handler
// registered for the file type about the token at OFFSET, types the quote there and prints what happened.
package com.intellij.idea;

import com.intellij.codeInsight.editorActions.HtmlQuoteHandler;
import com.intellij.codeInsight.editorActions.QuoteHandler;
import com.intellij.codeInsight.editorActions.TypedHandler;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import java.io.PrintStream;
import java.util.List;

public class QuoteCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) {
    if (args.size() < 2) {
      out.println("usage: quote FILE OFFSET [CHAR]");
      return;
    }
    PsiFile file = Main.findPsiFile(project, args.get(0));
    if (file == null) {
      out.println("no file " + args.get(0));
      return;
    }
    int offset = Integer.parseInt(args.get(1));
    char quote = args.size() > 2 ? args.get(2).charAt(0) : '"';
    QuoteHandler handler = TypedHandler.getQuoteHandler(file.getFileType());
    EditorImpl editor = new EditorImpl(new DocumentImpl(file.getText()), offset);
    HighlighterIterator iterator = TypedHandler.iterator(file.getFileType(), editor.getDocument(), offset);
    if (handler == null) {
      out.println("no quote handler for " + file.getFileType().getName());
    }
    else if (!iterator.atEnd()) {
      QuoteHandler effective = handler instanceof HtmlQuoteHandler ? ((HtmlQuoteHandler)handler).handlerFor(iterator) : handler;
      out.println("quote handler: " + effective.getClass().getName());
      out.println("token at " + offset + ": " + iterator.getTokenType() + " '" + editor.getDocument().getText().substring(iterator.getStart(), iterator.getEnd()) + "'");
      out.println("inside literal: " + yes(handler.isInsideLiteral(iterator)) + ", opening quote: " + yes(handler.isOpeningQuote(iterator, offset)) +
                  ", closing quote: " + yes(handler.isClosingQuote(iterator, offset)));
    }
    TypedHandler.QuoteAction action = TypedHandler.typeQuote(editor, file.getFileType(), quote);
    int caret = editor.getCaretModel().getOffset();
    String text = editor.getDocument().getText();
    out.println("typing " + quote + ": " + action.name().toLowerCase().replace('_', ' '));
    int lineStart = text.lastIndexOf('\n', caret - 1) + 1;
    int lineEnd = text.indexOf('\n', caret);
    out.println(text.substring(lineStart, caret) + "|" + text.substring(caret, lineEnd < 0 ? text.length() : lineEnd));
  }

  private static String yes(boolean value) {
    return value ? "yes" : "no";
  }
}
