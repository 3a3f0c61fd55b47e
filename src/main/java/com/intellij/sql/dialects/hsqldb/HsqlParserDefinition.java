package com.intellij.sql.dialects.hsqldb;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.sql.psi.impl.lexer.SqlLexer;
import com.intellij.sql.psi.impl.lexer._SqlLexer;
import com.intellij.sql.psi.impl.parser.SqlParser;
import com.intellij.sql.psi.impl.parser.SqlParserDefinition;

/**
 * HSQLDB's parser definition: the common lexer with HSQLDB's keywords, and the SqlParser base
 * running the HSQLDB grammar (HSQLDB has no parser of its own).
 */
public class HsqlParserDefinition extends SqlParserDefinition {
  public HsqlParserDefinition() {
    super(HsqldbDialect.INSTANCE);
  }

  @Override
  public Lexer createLexer(Project project) {
    // The keyword set comes from HsqlTokens. A word the HSQLDB rules match must be declared there
    // or in an interface it extends.
    return new SqlLexer(HsqlTokens.class, new _SqlLexer());
  }

  @Override
  public PsiParser createParser(Project project) {
    return new SqlParser(HsqldbDialect.INSTANCE) {
      @Override
      public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
        // Only the statement entry point changes; everything else comes from SqlParser.
        return HsqlGeneratedParser.statement(builder, level);
      }
    };
  }
}
