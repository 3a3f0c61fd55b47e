package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2OtherParsing {

  /*
    open_statement ::= OPEN cursor_reference
        ( LEFT_PAREN simple_expression? simple_expression* RIGHT_PAREN )?
        execute_using_clause?
   */
  public static boolean open_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_OPEN)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OPEN);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, open_statement_2(builder_, level_ + 1));
    result_ = pinned_ && open_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_OPEN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_OPEN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( LEFT_PAREN simple_expression? simple_expression* RIGHT_PAREN )?
  private static boolean open_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2")) {
      return false;
    }
    open_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // LEFT_PAREN simple_expression? simple_expression* RIGHT_PAREN
  private static boolean open_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    result_ = result_ && open_statement_2_0_1(builder_, level_ + 1);
    result_ = result_ && open_statement_2_0_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // simple_expression?
  private static boolean open_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_1")) {
      return false;
    }
    SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    return true;
  }

  // simple_expression*
  private static boolean open_statement_2_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!open_statement_2_0_2_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "open_statement_2_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // simple_expression
  private static boolean open_statement_2_0_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2_0")) {
      return false;
    }
    return open_statement_2_0_2_0_0(builder_, level_ + 1);
  }

  // simple_expression, always succeeds
  private static boolean open_statement_2_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2_0_0")) {
      return false;
    }
    SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    return true;
  }

  // execute_using_clause?
  private static boolean open_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_3")) {
      return false;
    }
    execute_using_clause(builder_, level_ + 1);
    return true;
  }

  /*
    other_statement ::= allocate_cursor_statement
      | associate_locators_statement
      | audit_statement
      | close_statement
      | comment_statement
      | commit_statement
      | connect_statement
      | declare_statement
      | describe_io_statement
      | disconnect_statement
      | execute_statement
      | explain_statement
      | fetch_statement
      | flush_statement
      | free_locator_statement
      | get_diagnostics_statement
      | include_statement
      | lock_table_statement
      | open_statement
      | prepare_statement
      | refresh_table_statement
      | release_savepoint_statement
      | release_statement
      | resignal_statement
      | rollback_statement
      | savepoint_statement
      | set_statement
      | signal_statement
      | transfer_ownership_statement
      | values_into_statement
   */
  public static boolean other_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) {
      return false;
    }
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    result_ = allocate_cursor_statement(builder_, level_ + 1);
    if (!result_) result_ = associate_locators_statement(builder_, level_ + 1);
    if (!result_) result_ = audit_statement(builder_, level_ + 1);
    if (!result_) result_ = close_statement(builder_, level_ + 1);
    if (!result_) result_ = comment_statement(builder_, level_ + 1);
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    if (!result_) result_ = connect_statement(builder_, level_ + 1);
    if (!result_) result_ = com.intellij.sql.dialects.db2.Db2PlParsing.declare_statement(builder_, level_ + 1);
    if (!result_) result_ = describe_io_statement(builder_, level_ + 1);
    if (!result_) result_ = disconnect_statement(builder_, level_ + 1);
    if (!result_) result_ = execute_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_statement(builder_, level_ + 1);
    if (!result_) result_ = fetch_statement(builder_, level_ + 1);
    if (!result_) result_ = flush_statement(builder_, level_ + 1);
    if (!result_) result_ = free_locator_statement(builder_, level_ + 1);
    if (!result_) result_ = get_diagnostics_statement(builder_, level_ + 1);
    if (!result_) result_ = include_statement(builder_, level_ + 1);
    if (!result_) result_ = lock_table_statement(builder_, level_ + 1);
    if (!result_) result_ = open_statement(builder_, level_ + 1);
    if (!result_) result_ = prepare_statement(builder_, level_ + 1);
    if (!result_) result_ = refresh_table_statement(builder_, level_ + 1);
    if (!result_) result_ = release_savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = release_statement(builder_, level_ + 1);
    if (!result_) result_ = resignal_statement(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    if (!result_) result_ = savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = set_statement(builder_, level_ + 1);
    if (!result_) result_ = signal_statement(builder_, level_ + 1);
    if (!result_) result_ = transfer_ownership_statement(builder_, level_ + 1);
    if (!result_) result_ = values_into_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_OTHER_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(Db2Types.DB2_OTHER_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /*
    prepare_statement ::= PREPARE statement_reference
      ( OUTPUT? INTO descriptor_reference )?
      ( INPUT INTO descriptor_reference )?
      FROM simple_expression
   */
  public static boolean prepare_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_PREPARE)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PREPARE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, prepare_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, prepare_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FROM)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_PREPARE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_PREPARE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( OUTPUT? INTO descriptor_reference )?
  private static boolean prepare_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2")) {
      return false;
    }
    prepare_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // OUTPUT? INTO descriptor_reference
  private static boolean prepare_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = prepare_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INTO);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // OUTPUT?
  private static boolean prepare_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2_0_0")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OUTPUT);
    return true;
  }

  // ( INPUT INTO descriptor_reference )?
  private static boolean prepare_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_3")) {
      return false;
    }
    prepare_statement_3_0(builder_, level_ + 1);
    return true;
  }

  // INPUT INTO descriptor_reference
  private static boolean prepare_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_3_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_INPUT, Db2Types.DB2_INTO);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    query_optimization_option ::= ( ALLOW QUERY OPTIMIZATION )?
                                  USING REFRESH DEFERRED TABLES
                                  ( WITH REFRESH AGE ANY )?
   */
  static boolean query_optimization_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ALLOW) && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USING)) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = query_optimization_option_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_USING, Db2Types.DB2_REFRESH, Db2Types.DB2_DEFERRED, Db2Types.DB2_TABLES);
    result_ = result_ && query_optimization_option_5(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( ALLOW QUERY OPTIMIZATION )?
  private static boolean query_optimization_option_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_0")) {
      return false;
    }
    query_optimization_option_0_0(builder_, level_ + 1);
    return true;
  }

  // ALLOW QUERY OPTIMIZATION
  private static boolean query_optimization_option_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ALLOW, Db2Types.DB2_QUERY, Db2Types.DB2_OPTIMIZATION);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( WITH REFRESH AGE ANY )?
  private static boolean query_optimization_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_5")) {
      return false;
    }
    query_optimization_option_5_0(builder_, level_ + 1);
    return true;
  }

  // WITH REFRESH AGE ANY
  private static boolean query_optimization_option_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_5_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_REFRESH, Db2Types.DB2_AGE, Db2Types.DB2_ANY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    refresh_table_item ::= table_reference ( online_options | query_optimization_option )*
   */
  static boolean refresh_table_item(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && refresh_table_item_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( online_options | query_optimization_option )*
  private static boolean refresh_table_item_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!refresh_table_item_1_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "refresh_table_item_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // online_options | query_optimization_option
  private static boolean refresh_table_item_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1_0")) {
      return false;
    }
    return refresh_table_item_1_0_0(builder_, level_ + 1);
  }

  // online_options | query_optimization_option
  private static boolean refresh_table_item_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = online_options(builder_, level_ + 1);
    if (!result_) result_ = query_optimization_option(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    refresh_table_statement ::= REFRESH TABLE
                                refresh_table_item
                                ( COMMA refresh_table_item )*
                                followed by an optional trailing part
   */
  public static boolean refresh_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_REFRESH)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_REFRESH, Db2Types.DB2_TABLE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, refresh_table_item(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, refresh_table_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && refresh_table_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_REFRESH_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_REFRESH_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( COMMA refresh_table_item )*
  private static boolean refresh_table_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!refresh_table_statement_3_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "refresh_table_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA refresh_table_item
  private static boolean refresh_table_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3_0")) {
      return false;
    }
    return refresh_table_statement_3_0_0(builder_, level_ + 1);
  }

  // COMMA refresh_table_item
  private static boolean refresh_table_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && refresh_table_item(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // optional trailing part, always succeeds
  private static boolean refresh_table_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_4")) {
      return false;
    }
    refresh_table_statement_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean refresh_table_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_4_0")) {
      return false;
    }
    return refresh_table_statement_4_0_0(builder_, level_ + 1);
  }

}
