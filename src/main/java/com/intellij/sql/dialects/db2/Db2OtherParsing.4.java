package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

// Grammar rules for disconnect, exception, execute and explain statements, plus a few shared clauses.
public class Db2OtherParsing {

  // DB2_SERVER_REFERENCE | SQL_VARIABLE_REFERENCE | DB2_CURRENT | DB2_ALL DB2_SQL?
  private static boolean disconnect_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    if (!result_) result_ = disconnect_statement_1_0_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_ALL DB2_SQL?
  private static boolean disconnect_statement_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0_3")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ALL);
    result_ = result_ && disconnect_statement_1_0_3_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_SQL?
  private static boolean disconnect_statement_1_0_3_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0_3_1")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    return true;
  }

  /* ********************************************************** */
  // eq_op?
  static boolean eq_opt(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "eq_opt")) return false;
    Db2DmlParsing.eq_op(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // DB2_FOR DB2_EXCEPTION in_table_use_clause (DB2_COMMA in_table_use_clause)*
  static boolean exception_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_FOR)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 1, Db2Types.DB2_FOR, Db2Types.DB2_EXCEPTION);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, in_table_use_clause(builder_, level_ + 1));
    result_ = pinned_ && exception_clause_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (DB2_COMMA in_table_use_clause)*
  private static boolean exception_clause_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (exception_clause_3_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "exception_clause_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // DB2_COMMA in_table_use_clause
  private static boolean exception_clause_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3_0")) return false;
    return exception_clause_3_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA in_table_use_clause
  private static boolean exception_clause_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && in_table_use_clause(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // DB2_EXECUTE EXECUTE_STATEMENT_TAIL
  public static boolean execute_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_EXECUTE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXECUTE);
    pinned_ = result_; // pin = 1
    result_ = result_ && execute_statement_tail(builder_, level_ + 1);
    LighterASTNode last = result_ ? builder_.getLatestDoneMarker() : null;
    if (last != null && last.getStartOffset() == start && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_EXECUTE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_EXECUTE_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // EXECUTE_STATEMENT_TAIL_0 | EXECUTE_STATEMENT_TAIL_1
  static boolean execute_statement_tail(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_statement_tail_0(builder_, level_ + 1);
    if (!result_) result_ = execute_statement_tail_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_IMMEDIATE simple_expression
  private static boolean execute_statement_tail_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IMMEDIATE);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // STATEMENT_REFERENCE EXECUTE_STATEMENT_TAIL_1_1 EXECUTE_STATEMENT_TAIL_1_2
  private static boolean execute_statement_tail_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    result_ = result_ && execute_statement_tail_1_1(builder_, level_ + 1);
    result_ = result_ && execute_statement_tail_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0?
  private static boolean execute_statement_tail_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1")) return false;
    execute_statement_tail_1_1_0(builder_, level_ + 1);
    return true;
  }

  // DB2_INTO EXECUTE_STATEMENT_TAIL_1_1_0_1
  private static boolean execute_statement_tail_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INTO);
    result_ = result_ && execute_statement_tail_1_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0
  private static boolean execute_statement_tail_1_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1")) return false;
    return execute_statement_tail_1_1_0_1_0(builder_, level_ + 1);
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0 | EXECUTE_STATEMENT_TAIL_1_1_0_1_0_1
  private static boolean execute_statement_tail_1_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_statement_tail_1_1_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = execute_statement_tail_1_1_0_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // assignment_target EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1
  private static boolean execute_statement_tail_1_1_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = assignment_target(builder_, level_ + 1);
    result_ = result_ && execute_statement_tail_1_1_0_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1_0*
  private static boolean execute_statement_tail_1_1_0_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (execute_statement_tail_1_1_0_1_0_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "execute_statement_tail_1_1_0_1_0_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1_0_0
  private static boolean execute_statement_tail_1_1_0_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1_0")) return false;
    return execute_statement_tail_1_1_0_1_0_0_1_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA assignment_target
  private static boolean execute_statement_tail_1_1_0_1_0_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && assignment_target(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_DESCRIPTOR DESCRIPTOR_REFERENCE
  private static boolean execute_statement_tail_1_1_0_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DESCRIPTOR);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_USING_CLAUSE?
  private static boolean execute_statement_tail_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_2")) return false;
    execute_using_clause(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // DB2_USING EXECUTE_USING_CLAUSE_1
  static boolean execute_using_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USING)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING);
    pinned_ = result_; // pin = 1
    result_ = result_ && execute_using_clause_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // EXECUTE_USING_CLAUSE_1_0
  private static boolean execute_using_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1")) return false;
    return execute_using_clause_1_0(builder_, level_ + 1);
  }

  // EXECUTE_USING_CLAUSE_1_0_0 | EXECUTE_USING_CLAUSE_1_0_1
  private static boolean execute_using_clause_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_using_clause_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = execute_using_clause_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // simple_expression EXECUTE_USING_CLAUSE_1_0_0_1
  private static boolean execute_using_clause_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && execute_using_clause_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (DB2_COMMA simple_expression)*
  private static boolean execute_using_clause_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (execute_using_clause_1_0_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "execute_using_clause_1_0_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // DB2_COMMA simple_expression
  private static boolean execute_using_clause_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1_0")) return false;
    return execute_using_clause_1_0_0_1_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA simple_expression
  private static boolean execute_using_clause_1_0_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_DESCRIPTOR DESCRIPTOR_REFERENCE
  private static boolean execute_using_clause_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DESCRIPTOR);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // DB2_EXPLAIN EXPLAIN_STATEMENT_1 EXPLAIN_STATEMENT_2 EXPLAIN_STATEMENT_3 EXPLAIN_STATEMENT_4
  //   EXPLAIN_STATEMENT_5 DB2_FOR EXPLAIN_STATEMENT_7
  public static boolean explain_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "explain_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_EXPLAIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXPLAIN);
    result_ = result_ && explain_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_5(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR)) && result_;
    result_ = pinned_ && explain_statement_7(builder_, level_ + 1) && result_;
    LighterASTNode last = result_ ? builder_.getLatestDoneMarker() : null;
    if (last != null && last.getStartOffset() == start && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_EXPLAIN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_EXPLAIN_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // EXPLAIN_STATEMENT_1_0
  private static boolean explain_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "explain_statement_1")) return false;
    return explain_statement_1_0(builder_, level_ + 1);
  }

}
