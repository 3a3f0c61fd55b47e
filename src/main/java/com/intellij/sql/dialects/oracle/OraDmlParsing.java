package com.intellij.sql.dialects.oracle;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

/**
 * Oracle's query expression: the common one.
 */
public class OraDmlParsing {

  // <<common query_expression>>
  public static boolean query_expression(PsiBuilder builder_, int level_) {
    // The level is raised by one here, as in every delegation to the common parser.
    return SqlGeneratedParser.query_expression(builder_, level_ + 1);
  }
}
