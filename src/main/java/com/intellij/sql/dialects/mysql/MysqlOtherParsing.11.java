package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * Parsing helpers for MySQL SHOW, thread-list and START SLAVE syntax. Each rule takes the builder
 * and a nesting level that recursion_guard_ checks, returns whether it matched, and on failure
 * leaves the builder where it started unless the rule is pinned.
 */
public class MysqlOtherParsing {
  /* ********************************************************** */
  // show_statement_1_0_31_4_0
  //            | empty
  private static boolean show_statement_1_0_31_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_31_4")) return false;
    // The result of the inner rule is ignored because LIMIT n is optional; this wrapper always
    // succeeds, and the inner rule has rolled back anything partial.
    show_statement_1_0_31_4_0(builder_, level_ + 1);
    return true;
  }

  // limit nm
  private static boolean show_statement_1_0_31_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_31_4_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Rolling back matters when LIMIT is present but no number follows, so the lone LIMIT is not
    // left consumed by the optional clause.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave hosts
  private static boolean show_statement_1_0_33(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_33")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Both keywords must match in order; on a partial match such as SLAVE alone the rollback
    // restores SLAVE for the other SHOW alternatives.
    result_ = consumeTokens(builder_, 0, MYSQL_SLAVE, MYSQL_HOSTS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave status
  private static boolean show_statement_1_0_34(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_34")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_SLAVE, MYSQL_STATUS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // global_session status like_or_where
  private static boolean show_statement_1_0_35(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_35")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // global_session comes before STATUS, and the whole sequence is rolled back if like_or_where
    // fails, so the shared prefix can be tried again by a sibling alternative such as the
    // VARIABLES form.
    result_ = global_session(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_STATUS);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // table status show_statement_1_0_36_2 like_or_where
  private static boolean show_statement_1_0_36(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_TABLE, MYSQL_STATUS);
    result_ = result_ && show_statement_1_0_36_2(builder_, level_ + 1);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_36_2_0
  //           | empty
  private static boolean show_statement_1_0_36_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36_2")) return false;
    // Optional FROM clause; failure is swallowed so SHOW TABLE STATUS without a schema still
    // reaches like_or_where.
    show_statement_1_0_36_2_0(builder_, level_ + 1);
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_36_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_FROM);
    // Rolling back below covers a FROM not followed by a schema reference, which leaves FROM for
    // the following rule to see.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // show_statement_1_0_37_0 tables show_statement_1_0_37_2 like_or_where
  private static boolean show_statement_1_0_37(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = show_statement_1_0_37_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_TABLES);
    result_ = result_ && show_statement_1_0_37_2(builder_, level_ + 1);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // full
  //             | empty
  private static boolean show_statement_1_0_37_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_0")) return false;
    // FULL is optional, so the consume result is ignored and the rule always succeeds.
    consumeToken(builder_, MYSQL_FULL);
    return true;
  }

  // show_statement_1_0_37_2_0
  //           | empty
  private static boolean show_statement_1_0_37_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_2")) return false;
    show_statement_1_0_37_2_0(builder_, level_ + 1);
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_37_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_FROM);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // triggers show_statement_1_0_38_1 like_or_where
  private static boolean show_statement_1_0_38(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_TRIGGERS);
    result_ = result_ && show_statement_1_0_38_1(builder_, level_ + 1);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_38_1_0
  //          | empty
  private static boolean show_statement_1_0_38_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38_1")) return false;
    show_statement_1_0_38_1_0(builder_, level_ + 1);
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_38_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_FROM);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // global_session variables like_or_where
  private static boolean show_statement_1_0_39(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_39")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = global_session(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_VARIABLES);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // warnings show_statement_1_0_40_1
  private static boolean show_statement_1_0_40(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_WARNINGS);
    result_ = result_ && show_statement_1_0_40_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_40_1_0
  //         | empty
  private static boolean show_statement_1_0_40_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1")) return false;
    // The LIMIT clause is optional for SHOW WARNINGS, so this always returns true.
    show_statement_1_0_40_1_0(builder_, level_ + 1);
    return true;
  }

  // limit show_statement_1_0_40_1_0_1 nm
  private static boolean show_statement_1_0_40_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    // The optional "nm comma" prefix supports both LIMIT n and LIMIT offset, n; for LIMIT 5, 10
    // the prefix takes 5 and the comma, and parseNumber then reads 10.
    result_ = result_ && show_statement_1_0_40_1_0_1(builder_, level_ + 1);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_40_1_0_1_0
  //          | empty
  private static boolean show_statement_1_0_40_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0_1")) return false;
    show_statement_1_0_40_1_0_1_0(builder_, level_ + 1);
    return true;
  }

  // nm comma
  private static boolean show_statement_1_0_40_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // For a plain LIMIT 10 the number is read here but no comma follows, so the rollback below
    // restores 10 for the caller's parseNumber.
    result_ = parseNumber(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // io_thread
  //                   | sql_thread
  static boolean slave_thread_type(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "slave_thread_type")) return false;
    // A cheap lookahead that fails before a marker is created or an error section is entered, when
    // the next token cannot start either alternative.
    if (!(nextTokenIs(builder_, MYSQL_IO_THREAD)
        || nextTokenIs(builder_, MYSQL_SQL_THREAD))) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_IO_THREAD);
    if (!result_) result_ = consumeToken(builder_, MYSQL_SQL_THREAD);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave_thread_type slave_thread_type_list_1
  static boolean slave_thread_type_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list")) return false;
    // Same lookahead as slave_thread_type; it keeps error recording from firing on input that
    // plainly cannot be a thread list.
    if (!(nextTokenIs(builder_, MYSQL_IO_THREAD)
        || nextTokenIs(builder_, MYSQL_SQL_THREAD))) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = slave_thread_type(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && slave_thread_type_list_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A list that starts with a valid thread type counts as matched even if a later comma item
    // fails; the error is recorded inside the section instead of undoing the first item.
    return result_ || pinned_;
  }

  // slave_thread_type_list_1_0*
  private static boolean slave_thread_type_list_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!slave_thread_type_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // The loop stops if an iteration succeeded without consuming input; the pinned comma item
      // can report success, and without this check an empty match would spin forever.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "slave_thread_type_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // slave_thread_type_list_1_0_0
  private static boolean slave_thread_type_list_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1_0")) return false;
    return slave_thread_type_list_1_0_0(builder_, level_ + 1);
  }

  // comma slave_thread_type
  private static boolean slave_thread_type_list_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_COMMA);
    pinned_ = result_;
    result_ = result_ && slave_thread_type(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // After a comma the item is pinned, so a trailing comma with no thread type still succeeds
    // here with an error, and the enclosing loop keeps its progress.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // START SLAVE start_slave_statement_2
  public static boolean start_slave_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement")) return false;
    // Fails fast without touching the builder when the statement does not begin with START.
    if (!nextTokenIs(builder_, MYSQL_START)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The start offset is recorded before any token is consumed so the check below can tell
    // whether a done marker was created at exactly this position.
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The 2 is the pin index passed to consumeTokens; both START and SLAVE must match for pinned_
    // to become true below.
    result_ = consumeTokens(builder_, 2, MYSQL_START, MYSQL_SLAVE);
    pinned_ = result_;
    result_ = result_ && start_slave_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If a nested rule already closed a START_SLAVE_STATEMENT node (or a subtype) starting at this
    // same offset, that node is kept and this marker is dropped, so the statement is not wrapped
    // twice.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_START_SLAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(MYSQL_START_SLAVE_STATEMENT);
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returning true when pinned tells callers this alternative owns the input, so they stop
    // trying other statements even though the tail did not parse.
    return result_ || pinned_;
  }

  // start_slave_statement_2_0
  private static boolean start_slave_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2")) return false;
    return start_slave_statement_2_0(builder_, level_ + 1);
  }

  // start_slave_statement_2_0_0
  //           | start_slave_statement_2_0_1
  private static boolean start_slave_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = start_slave_statement_2_0_0(builder_, level_ + 1);
    // The UNTIL form is tried first; if it fails it rolls itself back, so the second alternative
    // starts from the same position.
    if (!result_) result_ = start_slave_statement_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // start_slave_statement_2_0_0_0 UNTIL start_slave_statement_2_0_0_2
  private static boolean start_slave_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = start_slave_statement_2_0_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_UNTIL);
    result_ = result_ && start_slave_statement_2_0_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // sql_thread
  //          | empty
  private static boolean start_slave_statement_2_0_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_0")) return false;
    // The optional SQL_THREAD before UNTIL is consumed when present and otherwise skipped; the
    // result is ignored.
    consumeToken(builder_, MYSQL_SQL_THREAD);
    return true;
  }

  // start_slave_statement_2_0_0_2_0
  private static boolean start_slave_statement_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2")) return false;
    return start_slave_statement_2_0_0_2_0(builder_, level_ + 1);
  }

  // start_slave_statement_2_0_0_2_0_0
  //                  | start_slave_statement_2_0_0_2_0_1
  private static boolean start_slave_statement_2_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = start_slave_statement_2_0_0_2_0_0(builder_, level_ + 1);
    // The log file and position form is tried first; the next alternative is tried only after it
    // has fully rolled back.
    if (!result_) result_ = start_slave_statement_2_0_0_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MASTER_LOG_FILE = STRING , MASTER_LOG_POS = NM
  private static boolean start_slave_statement_2_0_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The order is fixed: the file name, a comma, then the position. For MASTER_LOG_FILE = 'f',
    // MASTER_LOG_POS = 4 all seven steps must match, or nothing is kept.
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_FILE);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && consumeToken(builder_, MYSQL_MASTER_LOG_POS);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

}
