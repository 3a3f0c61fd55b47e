package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

public class Db2OtherParsing {

  private static boolean refresh_table_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "refresh_table_statement_4_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, Db2Types.DB2_INCREMENTAL);
    if (!result_) result_ = refresh_table_statement_4_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean refresh_table_statement_4_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "refresh_table_statement_4_0_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_INCREMENTAL);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // RELEASE [TO] SAVEPOINT <save point>
  public static boolean release_savepoint_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RELEASE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RELEASE);
    result_ = result_ && release_savepoint_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RELEASE_SAVEPOINT_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RELEASE_SAVEPOINT_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean release_savepoint_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1")) return false;
    boolean result_ = true;
    result_ = result_ && release_savepoint_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean release_savepoint_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = release_savepoint_statement_1_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_SAVEPOINT);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_savepoint_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1_0_0")) return false;
    consumeToken(builder_, DB2_TO);
    return true;
  }

  // RELEASE (CURRENT | ALL [SQL] | <server>)
  public static boolean release_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RELEASE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RELEASE);
    result_ = result_ && release_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RELEASE_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RELEASE_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean release_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1")) return false;
    boolean result_ = true;
    result_ = result_ && release_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean release_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_CURRENT);
    if (!result_) result_ = release_statement_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    result_ = result_ && release_statement_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_statement_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1_0_1_1")) return false;
    consumeToken(builder_, DB2_SQL);
    return true;
  }

  // RESIGNAL [ <SQLSTATE or condition> [ signal information ] ]
  public static boolean resignal_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RESIGNAL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RESIGNAL);
    pinned_ = result_; // pin = 1
    result_ = result_ && resignal_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RESIGNAL_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RESIGNAL_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean resignal_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement_1")) return false;
    resignal_statement_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean resignal_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = Db2PlParsing.sqlstate_or_condition(builder_, level_ + 1);
    result_ = result_ && resignal_statement_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean resignal_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement_1_0_1")) return false;
    signal_information(builder_, level_ + 1);
    return true;
  }

  // ROLLBACK [WORK] [TO SAVEPOINT [<savepointName>]]
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement")) return false;
    if (!nextTokenIs(builder_, DB2_ROLLBACK)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ROLLBACK);
    pinned_ = result_; // pin = 1
    result_ = result_ && report_error_(builder_, rollback_statement_1(builder_, level_ + 1));
    result_ = pinned_ && rollback_statement_2(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ROLLBACK_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_ROLLBACK_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean rollback_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_1")) return false;
    consumeToken(builder_, DB2_WORK);
    return true;
  }

  private static boolean rollback_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_2")) return false;
    rollback_statement_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean rollback_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_TO, DB2_SAVEPOINT);
    result_ = result_ && rollback_statement_2_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean rollback_statement_2_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_2_0_2")) return false;
    parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    return true;
  }

  // A result-set locator is parsed as a variable reference
  static boolean rs_locator_variable(PsiBuilder builder_, int level_) {
    return parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
  }

  // SAVEPOINT <save point> [UNIQUE] ON ROLLBACK RETAIN CURSORS [ON ROLLBACK RETAIN LOCKS]
  public static boolean savepoint_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement")) return false;
    if (!nextTokenIs(builder_, DB2_SAVEPOINT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SAVEPOINT);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, savepoint_statement_2(builder_, level_ + 1));
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_ON, DB2_ROLLBACK, DB2_RETAIN, DB2_CURSORS)) && result_;
    result_ = pinned_ && savepoint_statement_7(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_SAVEPOINT_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_SAVEPOINT_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean savepoint_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement_2")) return false;
    consumeToken(builder_, DB2_UNIQUE);
    return true;
  }

  private static boolean savepoint_statement_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement_7")) return false;
    savepoint_statement_7_0(builder_, level_ + 1);
    return true;
  }

  private static boolean savepoint_statement_7_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement_7_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_ON, DB2_ROLLBACK, DB2_RETAIN, DB2_LOCKS);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // SET INTEGRITY tail: one of three alternatives, the first being a table list with options
  static boolean set_integrity_tail(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = set_integrity_tail_0(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_1(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean set_integrity_tail_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_0_1(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean set_integrity_tail_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean set_integrity_tail_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1_0")) return false;
    boolean result_ = false;
    result_ = set_integrity_tail_0_1_0_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean set_integrity_tail_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean set_integrity_tail_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_2")) return false;
    boolean result_ = true;
    result_ = result_ && set_integrity_tail_0_2_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean set_integrity_tail_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = set_integrity_tail_0_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_0_2_0_1(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_PRUNE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

}
