package com.intellij.sql.dialects.db2;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

public class Db2OtherParsing {
  private static boolean special_register_inner_15_1_0_14(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_14")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_LOCK, DB2_TIMEOUT);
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

  private static boolean special_register_inner_15_1_0_15(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_15")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_MAINTAINED, DB2_TABLE, DB2_TYPES, DB2_FOR, DB2_OPTIMIZATION);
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

  private static boolean special_register_inner_15_1_0_16(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_16")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_MDC, DB2_ROLLOUT, DB2_MODE);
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

  private static boolean special_register_inner_15_1_0_17(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_17")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_OPTIMIZATION, DB2_PROFILE);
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

  private static boolean special_register_inner_15_1_0_18(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_18")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_PACKAGE, DB2_PATH);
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

  private static boolean special_register_inner_15_1_0_20(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_20")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_QUERY, DB2_OPTIMIZATION);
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

  private static boolean special_register_inner_15_1_0_21(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_21")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_REFRESH, DB2_AGE);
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

  static boolean standard_set(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_1(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2(builder_, level_ + 1);
    if (!result_) result_ = standard_set_current_tail(builder_, level_ + 1);
    if (!result_) result_ = standard_set_4(builder_, level_ + 1);
    if (!result_) result_ = standard_set_5(builder_, level_ + 1);
    if (!result_) result_ = standard_set_6(builder_, level_ + 1);
    if (!result_) result_ = standard_set_7(builder_, level_ + 1);
    if (!result_) result_ = standard_set_8(builder_, level_ + 1);
    if (!result_) result_ = standard_set_9(builder_, level_ + 1);
    if (!result_) result_ = standard_set_10(builder_, level_ + 1);
    if (!result_) result_ = standard_set_11(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_COMPILATION, DB2_ENVIRONMENT);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CONNECTION);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT);
    result_ = result_ && standard_set_2_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1")) return false;
    return standard_set_2_1_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set_2_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_4(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_5(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_6(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_7(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_8(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_9(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_10(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_11(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_12(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_13(builder_, level_ + 1);
    if (!result_) result_ = standard_set_current_tail(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_2_1_0_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_DECFLOAT, DB2_ROUNDING, DB2_MODE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_0_4(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_0_4(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0_4")) return false;
    return standard_set_2_1_0_0_4_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_0_4_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ROUND_CEILING);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_DOWN);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_FLOOR);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_HALF_EVEN);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_HALF_UP);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_2_1_0_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DEGREE);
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

  private static boolean standard_set_2_1_0_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_EXPLAIN);
    result_ = result_ && standard_set_2_1_0_2_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_2_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1")) return false;
    return standard_set_2_1_0_2_1_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_2_1_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set_2_1_0_2_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_2_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_2_1_0_2_1_0_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_MODE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_2_1_0_0_2(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0_2")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0(builder_, level_ + 1);
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_NO);
    if (!result_) result_ = consumeToken(builder_, DB2_YES);
    if (!result_) result_ = consumeToken(builder_, DB2_EXPLAIN);
    if (!result_) result_ = consumeToken(builder_, DB2_REOPT);
    if (!result_) result_ = standard_set_2_1_0_2_1_0_0_2_0_4(builder_, level_ + 1);
    if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }
}
