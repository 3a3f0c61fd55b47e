package com.intellij.sql.dialects.db2;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Generated DB2 parser rules for the alternatives of the standard SET statement.
 */
public class Db2OtherParsing {
  private static boolean standard_set_2_1_0_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_OPTIMIZATION, DB2_PROFILE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_8_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_8_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8_3")) return false;
    return standard_set_2_1_0_8_3_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_8_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8_3_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      result_ = Db2Ddl2Parsing.optimization_profile_name(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_2_1_0_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_PACKAGE, DB2_PATH);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, standard_set_2_1_0_9_3(builder_, level_ + 1));
    result_ = pinned_ && standard_set_2_1_0_9_4(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_9_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_3")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_package_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (',' set_package_path_item)*
  private static boolean standard_set_2_1_0_9_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!standard_set_2_1_0_9_4_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "standard_set_2_1_0_9_4");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean standard_set_2_1_0_9_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0")) return false;
    return standard_set_2_1_0_9_4_0_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_9_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0_0")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && standard_set_2_1_0_9_4_0_0_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_9_4_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0_0_1")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_package_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_10(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_10")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_PACKAGESET);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_11(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_11")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_QUERY, DB2_OPTIMIZATION);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_12(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_REFRESH, DB2_AGE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_12_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_12_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12_3")) return false;
    return standard_set_2_1_0_12_3_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_12_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12_3_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ANY);
    if (!result_) {
      result_ = parseNumber(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_2_1_0_13(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_13")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SQL_CCFLAGS);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_4")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_ENCRYPTION, DB2_PASSWORD);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && string_id(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_5")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_EVENT, DB2_MONITOR);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_EVENT_MONITOR_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_STATE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_6")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_INTEGRITY, DB2_FOR);
    pinned_ = result_;
    result_ = result_ && set_integrity_tail(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_PASSTHRU);
    result_ = result_ && standard_set_7_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_7_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7_1")) return false;
    return standard_set_7_1_0(builder_, level_ + 1);
  }

  private static boolean standard_set_7_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7_1_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_RESET);
    if (!result_) {
      result_ = parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT_PATH);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, set_path_item(builder_, level_ + 1));
    result_ = pinned_ && standard_set_8_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (',' set_path_item)*
  private static boolean standard_set_8_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!standard_set_8_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "standard_set_8_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean standard_set_8_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3_0")) return false;
    return standard_set_8_3_0_0(builder_, level_ + 1);
  }

  private static boolean standard_set_8_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3_0_0")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && set_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_9")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ROLE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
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
