package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2OtherParsing {

  private static boolean audit_statement_2_0_0_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRUSTED, Db2Types.DB2_CONTEXT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONTEXT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_2_0_0_1_0_3_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3_0")) return false;
    return audit_statement_2_0_0_1_0_3_0_0(builder_, level_ + 1);
  }

  private static boolean audit_statement_2_0_0_1_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GROUP);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_4")) return false;
    return audit_statement_2_0_0_1_0_4_0(builder_, level_ + 1);
  }

  private static boolean audit_statement_2_0_0_1_0_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_4_0")) return false;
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
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3")) return false;
    return audit_statement_3_0(builder_, level_ + 1);
  }

  private static boolean audit_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_3_0_0(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_3_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_POLICY);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_POLICY_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_3_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0_0")) return false;
    return audit_statement_3_0_0_0_0(builder_, level_ + 1);
  }

  private static boolean audit_statement_3_0_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_REPLACE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_3_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_REMOVE, Db2Types.DB2_POLICY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean authorization_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    pinned_ = result_; // pin = 1
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, authorization_clause_1(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, string_id(builder_, level_ + 1)) && result_;
    result_ = pinned_ && authorization_clause_4(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean authorization_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_1")) return false;
    return authorization_clause_1_0(builder_, level_ + 1);
  }

  private static boolean authorization_clause_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean authorization_clause_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4")) return false;
    authorization_clause_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean authorization_clause_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4_0")) return false;
    return authorization_clause_4_0_0(builder_, level_ + 1);
  }

  private static boolean authorization_clause_4_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NEW);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONFIRM);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean cascade_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause")) return false;
    cascade_clause_0(builder_, level_ + 1);
    return true;
  }

  private static boolean cascade_clause_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CASCADE);
    result_ = result_ && cascade_clause_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean cascade_clause_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1")) return false;
    return cascade_clause_0_1_0(builder_, level_ + 1);
  }

  private static boolean cascade_clause_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = cascade_clause_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DEFERRED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean cascade_clause_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IMMEDIATE);
    result_ = result_ && to_descendent_types(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean check_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INCREMENTAL);
    if (!result_) result_ = check_option_1(builder_, level_ + 1);
    if (!result_) result_ = check_option_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PRUNE);
    if (!result_) result_ = check_option_4(builder_, level_ + 1);
    if (!result_) result_ = exception_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean check_option_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_INCREMENTAL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean check_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FORCE, Db2Types.DB2_GENERATED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean check_option_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FULL, Db2Types.DB2_ACCESS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean close_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CLOSE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CLOSE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && close_statement_2(builder_, level_ + 1);
    LighterASTNode latestDoneMarker_ = result_? builder_.getLatestDoneMarker() : null;
    if (latestDoneMarker_ != null && latestDoneMarker_.getStartOffset() == offset_ &&
            Db2GeneratedParser.type_extends_(latestDoneMarker_.getTokenType(), Db2Types.DB2_CLOSE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CLOSE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean close_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement_2")) return false;
    close_statement_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean close_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_RELEASE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean comment_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_COMMENT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_COMMENT, Db2Types.DB2_ON);
    pinned_ = result_; // pin = 2
    result_ = result_ && comment_statement_2(builder_, level_ + 1);
    LighterASTNode latestDoneMarker_ = result_? builder_.getLatestDoneMarker() : null;
    if (latestDoneMarker_ != null && latestDoneMarker_.getStartOffset() == offset_ &&
            Db2GeneratedParser.type_extends_(latestDoneMarker_.getTokenType(), Db2Types.DB2_COMMENT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_COMMENT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean comment_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement_2")) return false;
    return comment_statement_2_0(builder_, level_ + 1);
  }

}
