package com.intellij.sql.dialects.h2;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._SqlLexer;
import com.intellij.sql.psi.impl.parser.SqlParser;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * H2's parser definition: the common lexer with H2's keywords, and the SqlParser base running the
 * H2 grammar (H2 has no parser of its own); REGEXP is a comparison like LIKE.
 */
public class H2ParserDefinition extends SqlParserDefinition {
  public H2ParserDefinition() {
    super(H2Dialect.INSTANCE);
  }

  @Override
  public Lexer createLexer(Project project) {
    // The common generated lexer is used with H2's token class supplying its keywords.
    return new SqlLexer(H2Tokens.class, new _SqlLexer());
  }

  @Override
  public PsiParser createParser(Project project) {
    return new SqlParser(H2Dialect.INSTANCE) {
      @Override
      public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
        // Every statement is parsed through the H2 grammar root instead of the common one.
        return H2GeneratedParser.statement(builder, level);
      }

      @Override
      public IElementType consumeLikeMatchOverlapsOperatorToken() {
        // The common LIKE-style operators are tried first. H2_REGEXP is tried only if none
        // matched, and the result is null if it fails too.
        IElementType type = super.consumeLikeMatchOverlapsOperatorToken();
        return type != null ? type : consumeOneOfTokens(true, H2Tokens.H2_REGEXP);
      }
    };
  }
}
