// Stand-in for the Python plug-in's parser definition: lexer, parser and PSI classes of the settings reader.
package com.jetbrains.python;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyExpressionImpl;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyTargetExpression;

public class PythonParserDefinition implements ParserDefinition {
  public Lexer createLexer(Project project) {
    return new PythonLexer();
  }

  public PsiParser createParser(Project project) {
    return new PythonParser();
  }

  public IFileElementType getFileNodeType() {
    return PyElementTypes.FILE;
  }

  public TokenSet getWhitespaceTokens() {
    return TokenSet.create(PyElementTypes.SPACE);
  }

  public TokenSet getCommentTokens() {
    return TokenSet.create(PyElementTypes.COMMENT);
  }

  public PsiElement createElement(ASTNode node) {
    IElementType type = node.getElementType();
    if (type == PyElementTypes.TARGET_EXPRESSION) return new PyTargetExpression(node);
    if (type == PyElementTypes.DICT_LITERAL_EXPRESSION) return new PyDictLiteralExpression(node);
    if (type == PyElementTypes.KEY_VALUE_EXPRESSION) return new PyKeyValueExpression(node);
    if (type == PyElementTypes.ASSIGNMENT_STATEMENT || type == PyElementTypes.OTHER_STATEMENT) return new ASTWrapperPsiElement(node);
    // Every expression kind other than target, dict and key-value becomes this one class here,
    // while the Python plug-in gives each kind its own PSI class, such as PyCallExpression or
    // PyStringLiteralExpression.
    return new PyExpressionImpl(node);
  }

  public PsiFile createFile(FileViewProvider viewProvider) {
    return new PyFile(viewProvider);
  }
}
