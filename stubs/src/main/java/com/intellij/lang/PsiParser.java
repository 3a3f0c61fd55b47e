// Stand-in for the host editor's PsiParser: parses a builder's tokens into a tree with the given root type.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface PsiParser {
  ASTNode parse(IElementType root, PsiBuilder builder);
}
