/*
 * Supplies the IntelliJ platform with the pieces for parsing one SQL dialect: a lexer, a parser
 * bound to the dialect, the file node type, the whitespace and comment token sets, and factories
 * that turn finished AST nodes and files into PSI objects.
 */
package com.intellij.sql.psi.impl.parser;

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
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.SqlCompositeElement;
import com.intellij.sql.psi.impl.SqlFileImpl;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._SqlLexer;
import com.intellij.sql.psi.stubs.SqlFileElementType;

/**
 * The parser definition of a dialect (registered in plugin.xml as lang.parserDefinition for the
 * dialect's language id). By default: the SqlLexer over _SqlLexer with the SqlTokens keywords, and
 * SqlParser with the common grammar; a dialect overrides createLexer / createParser.
 */
public class SqlParserDefinition implements ParserDefinition {
  /**
   * Shared static sets; the platform treats tokens in these two sets as insignificant when
   * building the tree.
   */
  public static final TokenSet WHITE_SPACE_TOKENS = TokenSet.create(SqlTokens.WHITE_SPACE);
  public static final TokenSet COMMENT_TOKENS = TokenSet.create(SqlTokens.SQL_LINE_COMMENT, SqlTokens.SQL_BLOCK_COMMENT);

  private final SqlLanguageDialect myDialect;
  private final IFileElementType myFileNodeType;

  public SqlParserDefinition(SqlLanguageDialect dialect) {
    // Default file node type named "SQL_FILE" and tied to the same dialect; the two-argument
    // constructor lets a caller supply its own.
    this(dialect, new SqlFileElementType("SQL_FILE", dialect));
  }

  public SqlParserDefinition(SqlLanguageDialect dialect, IFileElementType fileNodeType) {
    myDialect = dialect;
    myFileNodeType = fileNodeType;
  }

  public Lexer createLexer(Project project) {
    // Builds fresh lexer instances on every call, so no lexer state is shared between callers.
    return new SqlLexer(SqlTokens.class, new _SqlLexer());
  }

  public PsiParser createParser(Project project) {
    return new SqlParser(myDialect);
  }

  public IFileElementType getFileNodeType() {
    return myFileNodeType;
  }

  public TokenSet getWhitespaceTokens() {
    return WHITE_SPACE_TOKENS;
  }

  public TokenSet getCommentTokens() {
    return COMMENT_TOKENS;
  }

  public PsiElement createElement(ASTNode node) {
    IElementType type = node.getElementType();
    // Element types that are SqlCompositeElementType build their own PSI class; any other type
    // falls back to the generic SqlCompositeElement.
    return type instanceof SqlCompositeElementType ? ((SqlCompositeElementType)type).createPsiElement(node) : new SqlCompositeElement(node);
  }

  public PsiFile createFile(FileViewProvider viewProvider) {
    // The file's PSI carries the same dialect that the parser was given.
    return new SqlFileImpl(viewProvider, myDialect);
  }
}
