/*
 * Parses MySQL's SELECT with optional ORDER BY and LIMIT, plus the LIMIT clause, index reference
 * lists and assignments that other MySQL statements call into. Each rule takes the shared
 * PsiBuilder and a depth level, and passes level_ + 1 to the rules it calls. It then either closes
 * a node, drops its marker, or rolls the builder back and returns false. Rules MySQL shares with
 * standard SQL only forward to SqlGeneratedParser.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * MySQL queries and the DML pieces its other statements share. Rules MySQL does not change
 * delegate to the common grammar.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlDmlParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlDmlParsing");

  /* ********************************************************** */
  // <<query>> order_by_clause? limit_clause?
  public static boolean select_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_statement")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = parseQueryExpression(builder_, level_ + 1);
    // The query is required, while ORDER BY and LIMIT are each made optional by '|| true'. For
    // 'SELECT a FROM t LIMIT 5' the query succeeds, ORDER BY matches nothing and the LIMIT clause
    // is taken.
    result_ = result_ && (SqlGeneratedParser.order_by_clause(builder_, level_ + 1) || true);
    result_ = result_ && (limit_clause(builder_, level_ + 1) || true);
    // Only a parsed query yields a SQL_SELECT_STATEMENT node; otherwise rollbackTo returns the
    // builder to the rule's start so the next alternative can retry the same tokens.
    if (result_) marker_.done(SQL_SELECT_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  /* ********************************************************** */
  // LIMIT <<expr>> [(COMMA | OFFSET) <<expr>>]
  public static boolean limit_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "limit_clause")) return false;
    // Checking for LIMIT before creating a marker lets the rule fail without touching the builder.
    if (!nextTokenIs(builder_, MYSQL_LIMIT)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    // Once LIMIT is consumed the rule is committed. If the count or the tail fails, result_ turns
    // false, but the node is still closed and true is returned.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    // pinned_ is true here, so the tail is still tried after a failed count; result_ comes last in
    // the chain so it cannot cut that call short.
    result_ = pinned_ && report_error_(builder_, limit_clause_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(MYSQL_LIMIT_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [(COMMA | OFFSET) <<expr>>]
  private static boolean limit_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "limit_clause_2")) return false;
    // Both 'LIMIT 10, 5' and 'LIMIT 5 OFFSET 10' take this branch. A failed expression is only
    // passed to report_error_, and true is returned because the whole tail is optional.
    if (consumeToken(builder_, MYSQL_COMMA) || consumeToken(builder_, MYSQL_OFFSET)) {
      report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    return true;
  }

  /* ********************************************************** */
  // query_term union_expression* (the common query expression)
  public static boolean query_expression(PsiBuilder builder_, int level_) {
    return SqlGeneratedParser.query_expression(builder_, level_);
  }

  /* ********************************************************** */
  // WHERE <<expr>>
  public static boolean where_clause(PsiBuilder builder_, int level_) {
    return SqlGeneratedParser.where_clause(builder_, level_);
  }

  /* ********************************************************** */
  // table_ref as_alias?
  public static boolean table_or_table_alias(PsiBuilder builder_, int level_) {
    return SqlGeneratedParser.table_primary(builder_, level_);
  }

  /* ********************************************************** */
  // index_ref (COMMA index_ref)*
  public static boolean index_ref_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_ref_list")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE);
    // The first reference decides success. If a comma is not followed by a reference, the loop
    // stops but result_ stays true, so 'i1, i2,' succeeds with two references.
    while (result_ && consumeToken(builder_, MYSQL_COMMA)) {
      if (!report_error_(builder_, parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE))) break;
    }
    // drop() keeps the reference nodes but adds no node for the list.
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  /* ********************************************************** */
  // <<lvalue>> (OP_EQ | OP_ASSIGN) <<expr>>
  public static boolean set_assignment(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_assignment")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseLValue(builder_, level_ + 1);
    // After an lvalue the rule commits, so '@x := 1' and 'a = 1' both parse. A missing operator or
    // expression still ends in a SQL_SET_ASSIGNMENT node and returns true.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_OP_EQ) || consumeToken(builder_, MYSQL_OP_ASSIGN)) && result_;
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SET_ASSIGNMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
}
