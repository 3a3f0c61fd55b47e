package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class MysqlOtherParsing {
  // USE_FRM?
  private static boolean repair_table_statement_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_6")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_USE_FRM);
    return true;
  }

  public static boolean replication_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "replication_statement")) {
      return false;
    }
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<replication statement>");
    // Alternatives are tried in this order and the first match wins. Moving one ahead of another
    // changes which rule claims an input that both accept.
    result_ = purge_binary_logs_statement(builder_, level_ + 1);
    if (!result_) result_ = reset_statement(builder_, level_ + 1);
    if (!result_) result_ = change_master_to_statement(builder_, level_ + 1);
    if (!result_) result_ = start_slave_statement(builder_, level_ + 1);
    if (!result_) result_ = stop_slave_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If a sub-rule already closed a node of a type that extends REPLICATION_STATEMENT at this
    // exact offset, the outer marker is dropped. This keeps the same range from being wrapped in a
    // second, redundant node.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_REPLICATION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(MysqlTypes.MYSQL_REPLICATION_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    // Passes pinned=false: a failed alternative here leaves no partial node, because the marker
    // was rolled back above.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  static boolean reset_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Options are tried as MASTER, then SLAVE [ALL], then QUERY CACHE; the first that matches
    // wins.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_MASTER);
    if (!result_) result_ = reset_option_1(builder_, level_ + 1);
    if (!result_) result_ = reset_option_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SLAVE reset_option_1_1?
  private static boolean reset_option_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_1")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SLAVE);
    // ALL is optional, so SLAVE alone is enough.
    result_ = result_ && reset_option_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ALL?
  private static boolean reset_option_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_1_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    return true;
  }

  // QUERY CACHE
  private static boolean reset_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_2")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both QUERY and CACHE must be present; otherwise the marker rolls back any QUERY already
    // consumed.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_QUERY, MysqlTypes.MYSQL_CACHE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// RESET reset_option reset_statement_2
  public static boolean reset_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement")) {
      return false;
    }
    // Cheap lookahead: leaves at once without creating a marker or error section when the
    // statement keyword is absent.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_RESET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RESET);
    result_ = result_ && reset_option(builder_, level_ + 1);
    // Pin at the second element: once RESET and a first option are consumed, the statement counts
    // as recognised. A broken tail then still yields a RESET_STATEMENT node and a true return, so
    // callers stop trying other alternatives.
    pinned_ = result_; // pin = 2
    result_ = result_ && reset_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Dropping rather than closing avoids nesting a RESET_STATEMENT directly around a node that
    // already is one, or a subtype of one, over the same range.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_RESET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_RESET_STATEMENT);
    }
    // The section receives pinned_, so a pinned failure can be reported as an error at this level
    // instead of being silently dropped.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // reset_statement_2_0*
  private static boolean reset_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    // Zero-or-more loop. Each pass must advance the offset; a match that consumes nothing would
    // otherwise loop forever.
    while (true) {
      if (!reset_statement_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        // Reports the zero-width match, then stops the loop.
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "reset_statement_2");
        break;
      }
      offset_ = next_offset_;
    }
    // Always succeeds, including when there are no further ", option" items.
    return true;
  }

  // reset_statement_2_0_0
  private static boolean reset_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2_0")) {
      return false;
    }
    return reset_statement_2_0_0(builder_, level_ + 1);
  }

  // COMMA reset_option
  private static boolean reset_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // Rolling back on failure returns a trailing COMMA to the stream when no valid reset_option
    // follows it.
    result_ = result_ && reset_option(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// ROLLBACK rollback_statement_1 rollback_statement_2
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_ROLLBACK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ROLLBACK);
    result_ = result_ && rollback_statement_1(builder_, level_ + 1);
    // Pin at the second element: ROLLBACK plus the optional WORK always passes once ROLLBACK is
    // consumed. From then on the statement node is always kept and the method returns true, even
    // if the tail fails.
    pinned_ = result_; // pin = 2
    result_ = result_ && rollback_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_ROLLBACK_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_ROLLBACK_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // WORK?
  private static boolean rollback_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    return true;
  }

  // rollback_statement_2_0?
  private static boolean rollback_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2")) {
      return false;
    }
    // The tail is optional: its result is ignored, so ROLLBACK [WORK] with nothing after it is
    // complete.
    rollback_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // rollback_statement_2_0_0 | rollback_statement_2_0_1 | rollback_statement_2_0_2
  private static boolean rollback_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Order: AND [NO] CHAIN, then [NO] RELEASE, then TO [SAVEPOINT] name. A NO that is followed by
    // neither CHAIN nor RELEASE is rolled back by the alternative that consumed it.
    result_ = rollback_statement_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement_2_0_1(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement_2_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // AND rollback_statement_2_0_0_1 CHAIN
  private static boolean rollback_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_AND);
    // NO is optional, so both "AND CHAIN" and "AND NO CHAIN" are accepted. CHAIN is required, so a
    // bare AND is rolled back.
    result_ = result_ && rollback_statement_2_0_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CHAIN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO?
  private static boolean rollback_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_0_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  // rollback_statement_2_0_1_0 RELEASE
  private static boolean rollback_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_1")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Always succeeds because NO is optional; RELEASE then decides whether this alternative
    // matches.
    result_ = rollback_statement_2_0_1_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELEASE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO?
  private static boolean rollback_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_1_0")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  // TO SAVEPOINT? savepoint_reference
  private static boolean rollback_statement_2_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_2")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_TO);
    // SAVEPOINT is optional between TO and the name.
    result_ = result_ && rollback_statement_2_0_2_1(builder_, level_ + 1);
    // The savepoint name is parsed as a reference element, so it becomes a SAVEPOINT_REFERENCE
    // node rather than a plain identifier.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SAVEPOINT?
  private static boolean rollback_statement_2_0_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_2_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SAVEPOINT);
    return true;
  }

/* ********************************************************** */
// SET set_statement_1
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SET);
    result_ = result_ && set_statement_1(builder_, level_ + 1);
    // Here pinned_ always equals result_, so a SET whose body fails to parse takes the rollback
    // branch and gives back every consumed token. Only a complete SET body pins the statement.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_SET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_SET_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_statement_1_0
  private static boolean set_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1")) {
      return false;
    }
    return set_statement_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_0 | variable_assignment_list
  private static boolean set_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The global_session form is tried before a plain assignment list. If it fails part-way, its
    // marker rolls back so the list parser starts from the same token.
    result_ = set_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = variable_assignment_list(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // global_session non_standard_set
  private static boolean set_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = global_session(builder_, level_ + 1);
    // Both parts are required; a global_session without a following non_standard_set rolls back
    // here.
    result_ = result_ && non_standard_set(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// SHOW show_statement_1
  public static boolean show_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "show_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SHOW)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SHOW);
    result_ = result_ && show_statement_1(builder_, level_ + 1);
    // As with SET, pinned_ mirrors result_, so SHOW is rolled back unless show_statement_1
    // succeeds.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_SHOW_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_SHOW_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // show_statement_1_0
  private static boolean show_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "show_statement_1")) {
      return false;
    }
    return show_statement_1_0(builder_, level_ + 1);
  }
}
