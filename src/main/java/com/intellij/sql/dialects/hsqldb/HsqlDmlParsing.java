package com.intellij.sql.dialects.hsqldb;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

/**
 * HSQLDB DML rules the other HSQLDB rules call; HSQLDB changes none of the common statements they name.
 */
public class HsqlDmlParsing {

  // dml_statement ::= select_statement | insert_statement | update_statement | delete_statement
  public static boolean dml_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "dml_statement")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The first alternative that matches wins. The common rules are used unchanged; only their
    // order is fixed here: select, insert, update, delete.
    result_ = SqlGeneratedParser.select_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.insert_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.update_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.delete_statement(builder_, level_ + 1);
    if (!result_) {
      // With no match, the builder is back where it started.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }
}
