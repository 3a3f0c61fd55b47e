package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

/**
 * PostgreSQL's query expression: the common one.
 */
public class PgDmlParsing {

  // <<common query_expression>>
  public static boolean query_expression(PsiBuilder builder_, int level_) {
    // Adds no node of its own; the deeper level counts toward the recursion guard.
    return SqlGeneratedParser.query_expression(builder_, level_ + 1);
  }
}
