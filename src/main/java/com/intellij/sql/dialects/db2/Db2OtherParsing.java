package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2OtherParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.db2.Db2OtherParsing");

  /* ********************************************************** */
  // [(NO | READ) ACCESS]
  static boolean access_mode_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause")) return false;
    access_mode_clause_0(builder_, level_ + 1);
    return true;
  }

  // (NO | READ) ACCESS
  private static boolean access_mode_clause_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = access_mode_clause_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACCESS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO | READ
  private static boolean access_mode_clause_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0_0")) return false;
    return access_mode_clause_0_0_0(builder_, level_ + 1);
  }

  // NO | READ
  private static boolean access_mode_clause_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NO);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_READ);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // ALLOCATE SQL_CURSOR_REFERENCE CURSOR FOR RESULT SET rs_locator_variable
  public static boolean allocate_cursor_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "allocate_cursor_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ALLOCATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ALLOCATE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_CURSOR, Db2Types.DB2_FOR, Db2Types.DB2_RESULT, Db2Types.DB2_SET));
    result_ = pinned_ && rs_locator_variable(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ALLOCATE_CURSOR_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_ALLOCATE_CURSOR_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // SQL_VARIABLE_REFERENCE
  static boolean assignment_target(PsiBuilder builder_, int level_) {
    return SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
  }

  /* ********************************************************** */
  // ASSOCIATE [RESULT SET] (LOCATOR | LOCATORS) LEFT_PAREN rs_locator_variable (COMMA rs_locator_variable)* RIGHT_PAREN WITH PROCEDURE SQL_PROCEDURE_REFERENCE
  public static boolean associate_locators_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ASSOCIATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ASSOCIATE);
    result_ = result_ && associate_locators_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, associate_locators_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, rs_locator_variable(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, associate_locators_statement_5(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_WITH, Db2Types.DB2_PROCEDURE)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ASSOCIATE_LOCATORS_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_ASSOCIATE_LOCATORS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [RESULT SET]
  private static boolean associate_locators_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_1")) return false;
    associate_locators_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // RESULT SET
  private static boolean associate_locators_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RESULT, Db2Types.DB2_SET);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // LOCATOR | LOCATORS
  private static boolean associate_locators_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_2")) return false;
    return associate_locators_statement_2_0(builder_, level_ + 1);
  }

  // LOCATOR | LOCATORS
  private static boolean associate_locators_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LOCATOR);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LOCATORS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // associate_locators_statement_5_0*
  private static boolean associate_locators_statement_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!associate_locators_statement_5_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "associate_locators_statement_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA rs_locator_variable
  private static boolean associate_locators_statement_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5_0")) return false;
    return associate_locators_statement_5_0_0(builder_, level_ + 1);
  }

  // COMMA rs_locator_variable
  private static boolean associate_locators_statement_5_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && rs_locator_variable(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // AUDIT audit_statement_1 audit_statement_2_0* audit_statement_3
  public static boolean audit_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_AUDIT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_AUDIT);
    result_ = result_ && audit_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, audit_statement_2(builder_, level_ + 1));
    result_ = pinned_ && audit_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_AUDIT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_AUDIT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DATABASE |audit_statement_1_0_1 |audit_statement_1_0_2 |audit_statement_1_0_3 |audit_statement_1_0_4
  private static boolean audit_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1")) return false;
    return audit_statement_1_0(builder_, level_ + 1);
  }

  // DATABASE |audit_statement_1_0_1 |audit_statement_1_0_2 |audit_statement_1_0_3 |audit_statement_1_0_4
  private static boolean audit_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATABASE);
    if (!result_) result_ = audit_statement_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // TABLE SQL_TABLE_REFERENCE
  private static boolean audit_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // TRUSTED CONTEXT DB2_CONTEXT_REFERENCE
  private static boolean audit_statement_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRUSTED, Db2Types.DB2_CONTEXT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONTEXT_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_1_0_3_0 SQL_USER_REFERENCE
  private static boolean audit_statement_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_1_0_3_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // USER | GROUP | ROLE
  private static boolean audit_statement_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3_0")) return false;
    return audit_statement_1_0_3_0_0(builder_, level_ + 1);
  }

  // USER | GROUP | ROLE
  private static boolean audit_statement_1_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GROUP);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_1_0_4_0
  private static boolean audit_statement_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_4")) return false;
    return audit_statement_1_0_4_0(builder_, level_ + 1);
  }

  // ACCESSCTRL
  //     | DATAACCESS
  //     | DBADM
  //     | SECADM
  //     | SQLADM
  //     | SYSADM
  //     | SYSCTRL
  //     | SYSMAINT
  //     | SYSMON
  //     | WLMADM
  private static boolean audit_statement_1_0_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACCESSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATAACCESS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SECADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMAINT);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMON);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WLMADM);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_2_0*
  private static boolean audit_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!audit_statement_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "audit_statement_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // audit_statement_2_0_0
  private static boolean audit_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0")) return false;
    return audit_statement_2_0_0(builder_, level_ + 1);
  }

  // COMMA audit_statement_2_0_0_1
  private static boolean audit_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && audit_statement_2_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_2_0_0_1_0
  private static boolean audit_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1")) return false;
    return audit_statement_2_0_0_1_0(builder_, level_ + 1);
  }

  // DATABASE |audit_statement_2_0_0_1_0_1 |audit_statement_2_0_0_1_0_2 |audit_statement_2_0_0_1_0_3 |audit_statement_2_0_0_1_0_4
  private static boolean audit_statement_2_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATABASE);
    if (!result_) result_ = audit_statement_2_0_0_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
}
