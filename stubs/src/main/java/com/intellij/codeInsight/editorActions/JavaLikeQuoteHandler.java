// Stand-in for the host editor's JavaLikeQuoteHandler: a quote handler for languages that join strings with an operator.
package com.intellij.codeInsight.editorActions;

import com.intellij.psi.tree.IElementType;

public interface JavaLikeQuoteHandler extends QuoteHandler {

  /** Whether a new literal may start before a token of this type. */
  boolean isAppropriateElementTypeForLiteral(IElementType tokenType);
}
