package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

// Rules for the SIGNAL statement and the special register alternatives.
public class Db2OtherParsing {

  private static boolean signal_information_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_information_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseSimpleExpression(builder_, level_+1, 0);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean signal_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_statement")) return false;
    if (!nextTokenIs(builder_, DB2_SIGNAL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SIGNAL);
    result_ = result_ && Db2PlParsing.sqlstate_or_condition(builder_, level_+1);
    pinned_ = result_; // pin = 2
    result_ = result_ && signal_statement_2(builder_, level_+1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == offset_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_SIGNAL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_SIGNAL_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [signal_information]
  private static boolean signal_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_statement_2")) return false;
    signal_information(builder_, level_+1);
    return true;
  }

  static boolean special_register(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = special_register_inner(builder_, level_+1);
    result_ = result_ && special_register_1(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NOT '.'
  private static boolean special_register_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    result_ = !consumeToken(builder_, DB2_DOT);
    marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  static boolean special_register_inner(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_NAN);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_INFINITY);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SNAN);
    }
    if (!result_) {
      result_ = special_register_inner_3(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_DATE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_PATH);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_SCHEMA);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_SERVER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIMESTAMP);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIMEZONE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SESSION_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SYSTEM_USER);
    }
    if (!result_) {
      result_ = special_register_inner_15(builder_, level_+1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CLIENT ACCTNG | APPLNAME | USERID | WRKSTNNAME
  private static boolean special_register_inner_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_3")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CLIENT);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_3_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ACCTNG | APPLNAME | USERID | WRKSTNNAME
  private static boolean special_register_inner_3_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_3_1")) return false;
    return special_register_inner_3_1_0(builder_, level_+1);
  }

  // ACCTNG
  //       | APPLNAME
  //       | USERID
  //       | WRKSTNNAME
  private static boolean special_register_inner_3_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_3_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ACCTNG);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_APPLNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USERID);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_WRKSTNNAME);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CURRENT followed by a register name
  private static boolean special_register_inner_15(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // register names that may follow CURRENT
  private static boolean special_register_inner_15_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1")) return false;
    return special_register_inner_15_1_0(builder_, level_+1);
  }

  // register names that may follow CURRENT, tried in order
  private static boolean special_register_inner_15_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_CLIENT_ACCTNG);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_APPLNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_USERID);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_WRKSTNNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DATE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DBPARTITIONNUM);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_6(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_7(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DEGREE);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_9(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_10(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_11(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_ISOLATION);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_13(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_14(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_15(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_16(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_17(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_18(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_PATH);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_20(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_21(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SCHEMA);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SERVER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SQL_CCFLAGS);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIMESTAMP);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIMEZONE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USER);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DECFLOAT ROUNDING MODE
  private static boolean special_register_inner_15_1_0_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_6")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_DECFLOAT, DB2_ROUNDING, DB2_MODE);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DEFAULT TRANSFORM GROUP
  private static boolean special_register_inner_15_1_0_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_7")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_DEFAULT, DB2_TRANSFORM, DB2_GROUP);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // EXPLAIN MODE | EXPLAIN SNAPSHOT
  private static boolean special_register_inner_15_1_0_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_EXPLAIN);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1_0_9_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // MODE | SNAPSHOT
  private static boolean special_register_inner_15_1_0_9_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9_1")) return false;
    return special_register_inner_15_1_0_9_1_0(builder_, level_+1);
  }

  // MODE | SNAPSHOT
  private static boolean special_register_inner_15_1_0_9_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_MODE);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SNAPSHOT);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FEDERATED ASYNCHRONY
  private static boolean special_register_inner_15_1_0_10(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_10")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_FEDERATED, DB2_ASYNCHRONY);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // IMPLICIT XMLPARSE OPTION
  private static boolean special_register_inner_15_1_0_11(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_11")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_IMPLICIT, DB2_XMLPARSE, DB2_OPTION);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // LOCALE LC_MESSAGES | LOCALE LC_TIME
  private static boolean special_register_inner_15_1_0_13(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LOCALE);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1_0_13_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // LC_MESSAGES | LC_TIME
  private static boolean special_register_inner_15_1_0_13_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13_1")) return false;
    return special_register_inner_15_1_0_13_1_0(builder_, level_+1);
  }

  // LC_MESSAGES | LC_TIME
  private static boolean special_register_inner_15_1_0_13_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LC_MESSAGES);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_LC_TIME);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

}
