package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeToken;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeTokens;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseReference;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseString;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.report_error_;
import static com.intellij.sql.dialects.db2.Db2GeneratedParser.type_extends_;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE;

public class Db2OtherParsing {

  public static boolean free_locator_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_FREE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_FREE, DB2_LOCATOR);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE));
    result_ = pinned_ && free_locator_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_FREE_LOCATOR_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FREE_LOCATOR_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean free_locator_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!free_locator_statement_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "free_locator_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean free_locator_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3_0")) return false;
    boolean result_ = false;
    result_ = free_locator_statement_3_0_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean free_locator_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean get_diagnostics_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_GET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_GET, DB2_DIAGNOSTICS);
    pinned_ = result_;
    result_ = result_ && get_diagnostics_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_GET_DIAGNOSTICS_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_GET_DIAGNOSTICS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean get_diagnostics_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement_2")) return false;
    boolean result_ = false;
    result_ = get_diagnostics_statement_2_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean get_diagnostics_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = condition_information(builder_, level_ + 1);
    if (!result_) result_ = statement_information(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean in_table_use_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "in_table_use_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_IN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_IN);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE));
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_USE)) && result_;
    result_ = pinned_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  public static boolean include_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_INCLUDE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_INCLUDE);
    result_ = result_ && include_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_INCLUDE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_INCLUDE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean include_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement_1")) return false;
    boolean result_ = false;
    result_ = include_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean include_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_SQLCA);
    if (!result_) result_ = consumeToken(builder_, DB2_SQLDA);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean integrity_options(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options")) return false;
    boolean result_ = false;
    result_ = integrity_options_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean integrity_options_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) result_ = integrity_options_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean integrity_options_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = integrity_type(builder_, level_ + 1);
    result_ = result_ && integrity_options_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean integrity_options_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!integrity_options_0_1_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "integrity_options_0_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean integrity_options_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1_0")) return false;
    boolean result_ = false;
    result_ = integrity_options_0_1_1_0_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean integrity_options_0_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && integrity_type(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean integrity_type(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = integrity_type_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_CHECK);
    if (!result_) result_ = integrity_type_2(builder_, level_ + 1);
    if (!result_) result_ = integrity_type_3(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_STAGING);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean integrity_type_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FOREIGN, DB2_KEY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean integrity_type_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_MATERIALIZED, DB2_QUERY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean integrity_type_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_GENERATED, DB2_COLUMN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean into_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_INTO)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_INTO);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, assignment_target(builder_, level_ + 1));
    result_ = pinned_ && into_clause_2(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_INTO_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean into_clause_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!into_clause_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "into_clause_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean into_clause_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2_0")) return false;
    boolean result_ = false;
    result_ = into_clause_2_0_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean into_clause_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && assignment_target(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean lock_block(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block")) return false;
    lock_block_0(builder_, level_ + 1);
    return true;
  }

  private static boolean lock_block_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0")) return false;
    boolean result_ = false;
    result_ = lock_block_0_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean lock_block_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = lock_block_0_0_0(builder_, level_ + 1);
    if (!result_) result_ = lock_block_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean lock_block_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_IN, DB2_SHARE, DB2_MODE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean lock_block_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_IN, DB2_EXCLUSIVE, DB2_MODE);
    result_ = result_ && lock_block_0_0_1_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean lock_block_0_0_1_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1_3")) return false;
    lock_block_0_0_1_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean lock_block_0_0_1_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_ON, DB2_SINGLE, DB2_DBPARTITIONNUM);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

}
