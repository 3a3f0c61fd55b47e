// Stand-in for the JavaScript plug-in's parser definition: the lexer, the Rhino-backed parser and the PSI factory.
package com.intellij.lang.javascript;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lang.javascript.parsing.Parsing;
import com.intellij.lang.javascript.psi.impl.JSElementImpl;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

/**
 * Each parse runs one Parsing over the builder's whole text under the given root, then returns the
 * finished tree; whitespace is WHITE_SPACE alone.
 */
public class JavaScriptParserDefinition implements ParserDefinition {
  public static final IFileElementType FILE = new IFileElementType("JS_FILE", JavascriptLanguage.INSTANCE);

  public Lexer createLexer(Project project) {
    return new JavaScriptLexer();
  }

  public PsiParser createParser(Project project) {
    return (root, builder) -> {
      new Parsing(builder).parseProgram(root);
      return builder.getTreeBuilt();
    };
  }

  public IFileElementType getFileNodeType() {
    return FILE;
  }

  public TokenSet getWhitespaceTokens() {
    return TokenSet.create(JSTokenTypes.WHITE_SPACE);
  }

  public TokenSet getCommentTokens() {
    return JSTokenTypes.COMMENTS;
  }

  public PsiElement createElement(ASTNode node) {
    return JSElementImpl.create(node);
  }

  public PsiFile createFile(FileViewProvider viewProvider) {
    return new JSFileImpl(viewProvider);
  }
}
