/*
 * Entry rule of the HSQLDB grammar: statement tries the HSQLDB-specific other_statement first and
 * falls back to the common grammar's statement. Whenever both could match, the HSQLDB form is the
 * one kept, because the first success ends the choice. type_extends_ reports which node types
 * count as related to one another.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.hsqldb.HsqlTypes.*;

/**
 * The HSQLDB grammar's root: HSQLDB's own statements first, then the common ones.
 */
public class HsqlGeneratedParser {

  // the statement types below extend other_statement: other_statement keeps their node and adds no wrapper
  public static final TokenSet[] EXTENDS_SETS_ = new TokenSet[] {
    TokenSet.create(HSQL_BACKUP_DATABASE_STATEMENT, HSQL_CALL_STATEMENT, HSQL_CHECKPOINT_STATEMENT, HSQL_COMMENT_STATEMENT,
                    HSQL_COMMIT_STATEMENT, HSQL_CONNECT_STATEMENT, HSQL_DISCONNECT_STATEMENT, HSQL_EXPLAIN_PLAN_STATEMENT,
                    HSQL_GET_DIAGNOSTICS_STATEMENT, HSQL_OTHER_STATEMENT, HSQL_ROLLBACK_STATEMENT, HSQL_SAVEPOINT_STATEMENT,
                    HSQL_SCRIPT_STATEMENT, HSQL_SET_STATEMENT, HSQL_SHUTDOWN_STATEMENT),
  };

  /**
   * Two types are related when they are identical or both sit in one set of EXTENDS_SETS_; with
   * the single set here, HSQL_CALL_STATEMENT and HSQL_SET_STATEMENT count as related, while a type
   * outside the set matches only itself.
   */
  public static boolean type_extends_(IElementType child_, IElementType parent_) {
    if (child_ == parent_) return true;
    for (TokenSet set : EXTENDS_SETS_) {
      if (set.contains(child_) && set.contains(parent_)) return true;
    }
    return false;
  }

  // statement ::= other_statement | <common statement>
  public static boolean statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = HsqlOtherParsing.other_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }
}
