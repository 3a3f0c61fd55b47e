// Stand-in for the host editor's JavaLikeQuoteHandler: a quote handler for languages that join strings with an operator.
package com.intellij.codeInsight.editorActions;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public interface JavaLikeQuoteHandler extends QuoteHandler {
  TokenSet getConcatenatableStringTokenTypes();

  String getStringConcatenationOperatorRepresentation();

  TokenSet getStringTokenTypes();

  /** Whether a new literal may start before a token of this type. */
  boolean isAppropriateElementTypeForLiteral(IElementType tokenType);

  boolean needParenthesesAroundConcatenation(PsiElement element);
}
