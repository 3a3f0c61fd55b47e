package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

public class Db2OtherParsing {

  // explain_statement_1_0_0 | ALL
  private static boolean explain_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explain_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PLAN SELECTION?
  private static boolean explain_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_PLAN);
    result_ = result_ && explain_statement_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SELECTION?
  private static boolean explain_statement_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0_0_1")) return false;
    consumeToken(builder_, DB2_SELECTION);
    return true;
  }

  /* ********************************************************** */
  // ((FOR | WITH) SNAPSHOT)?
  private static boolean explain_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2")) return false;
    explain_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // (FOR | WITH) SNAPSHOT
  private static boolean explain_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explain_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_SNAPSHOT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FOR | WITH
  private static boolean explain_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0_0")) return false;
    return explain_statement_2_0_0_0(builder_, level_ + 1);
  }

  // FOR
  //                      | WITH
  private static boolean explain_statement_2_0_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_FOR);
    if (!result_) result_ = consumeToken(builder_, DB2_WITH);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (WITH REOPT ONCE)?
  private static boolean explain_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_3")) return false;
    explain_statement_3_0(builder_, level_ + 1);
    return true;
  }

  // WITH REOPT ONCE
  private static boolean explain_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_WITH, DB2_REOPT, DB2_ONCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (SET QUERYNO eq_op number)?
  private static boolean explain_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_4")) return false;
    explain_statement_4_0(builder_, level_ + 1);
    return true;
  }

  // SET QUERYNO eq_op number
  private static boolean explain_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_4_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_QUERYNO);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (SET QUERYTAG eq_op string)?
  private static boolean explain_statement_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_5")) return false;
    explain_statement_5_0(builder_, level_ + 1);
    return true;
  }

  // SET QUERYTAG eq_op string
  private static boolean explain_statement_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_5_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_QUERYTAG);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // explainable_sql_statement | XQUERY string
  private static boolean explain_statement_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_7")) return false;
    return explain_statement_7_0(builder_, level_ + 1);
  }

  // explainable_sql_statement | XQUERY string
  private static boolean explain_statement_7_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_7_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explainable_sql_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_statement_7_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // XQUERY string
  private static boolean explain_statement_7_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_7_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_XQUERY);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // call_statement |common_sql_statement|return_statement|delete_statement|insert_statement|merge_statement|refresh_table_statement|select_statement|explainable_sql_statement_8|update_statement|values_into_statement
  static boolean explainable_sql_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = Db2PlParsing.call_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DdlParsing.common_sql_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2PlParsing.return_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.delete_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.insert_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.merge_statement(builder_, level_ + 1);
    if (!result_) result_ = refresh_table_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.select_statement(builder_, level_ + 1);
    if (!result_) result_ = explainable_sql_statement_8(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.update_statement(builder_, level_ + 1);
    if (!result_) result_ = values_into_statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // explainable_sql_statement_8_0 set_statement
  private static boolean explainable_sql_statement_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explainable_sql_statement_8_0(builder_, level_ + 1);
    result_ = result_ && set_statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // &(SET INTEGRITY)
  private static boolean explainable_sql_statement_8_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_AND_", null);
    result_ = explainable_sql_statement_8_0_0(builder_, level_ + 1);
    // lookahead only: nothing is consumed
    marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_AND_", null);
    return result_;
  }

  // SET INTEGRITY
  private static boolean explainable_sql_statement_8_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0_0")) return false;
    return explainable_sql_statement_8_0_0_0(builder_, level_ + 1);
  }

  // SET INTEGRITY
  private static boolean explainable_sql_statement_8_0_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_INTEGRITY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // FETCH FROM? cursor_reference (into_clause | USING DESCRIPTOR descriptor_reference)
  public static boolean fetch_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement")) return false;
    if (!nextTokenIs(builder_, DB2_FETCH)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_FETCH);
    result_ = result_ && fetch_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE));
    result_ = pinned_ && fetch_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = null;
    if (result_) last_ = builder_.getLatestDoneMarker();
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_FETCH_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FETCH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FROM?
  private static boolean fetch_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement_1")) return false;
    consumeToken(builder_, DB2_FROM);
    return true;
  }

  // into_clause | USING DESCRIPTOR descriptor_reference
  private static boolean fetch_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement_3")) return false;
    return fetch_statement_3_0(builder_, level_ + 1);
  }

  // into_clause |fetch_statement_3_0_1
  private static boolean fetch_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = into_clause(builder_, level_ + 1);
    if (!result_) result_ = fetch_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // USING DESCRIPTOR descriptor_reference
  private static boolean fetch_statement_3_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement_3_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_USING, DB2_DESCRIPTOR);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // FLUSH flush_statement_tail
  public static boolean flush_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement")) return false;
    if (!nextTokenIs(builder_, DB2_FLUSH)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_FLUSH);
    result_ = result_ && flush_statement_tail(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = null;
    if (result_) last_ = builder_.getLatestDoneMarker();
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_FLUSH_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FLUSH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // flush_statement_tail_0|flush_statement_tail_1|flush_statement_tail_2
  static boolean flush_statement_tail(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = flush_statement_tail_0(builder_, level_ + 1);
    if (!result_) result_ = flush_statement_tail_1(builder_, level_ + 1);
    if (!result_) result_ = flush_statement_tail_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (EVENT MONITOR ( event_monitor_reference BUFFER? ))
  private static boolean flush_statement_tail_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_EVENT, DB2_MONITOR);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_EVENT_MONITOR_REFERENCE));
    result_ = pinned_ && flush_statement_tail_0_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // BUFFER?
  private static boolean flush_statement_tail_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_0_3")) return false;
    consumeToken(builder_, DB2_BUFFER);
    return true;
  }

  // (OPTIMIZATION PROFILE CACHE (ALL|optimization_profile_name)?)
  private static boolean flush_statement_tail_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_OPTIMIZATION, DB2_PROFILE, DB2_CACHE);
    pinned_ = result_;
    result_ = result_ && flush_statement_tail_1_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // flush_statement_tail_1_3_0?
  private static boolean flush_statement_tail_1_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1_3")) return false;
    flush_statement_tail_1_3_0(builder_, level_ + 1);
    return true;
  }

  // ALL|optimization_profile_name
  private static boolean flush_statement_tail_1_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) result_ = Db2Ddl2Parsing.optimization_profile_name(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (PACKAGE CACHE DYNAMIC)
  private static boolean flush_statement_tail_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_PACKAGE, DB2_CACHE, DB2_DYNAMIC);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

}
