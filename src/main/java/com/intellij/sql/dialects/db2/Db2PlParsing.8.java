package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2PlParsing {

  private static boolean function_option_24_1_0_1(PsiBuilder builder_, int level_) {
    // recursion_guard_ fails the rule when the nesting level gets too deep, which keeps recursive
    // grammar calls from overflowing the stack.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Rolls back as a unit: if the function reference fails, nothing is consumed. The argument
    // type list after it is optional.
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    result_ = result_ && function_option_24_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // argument_type_list?
  private static boolean function_option_24_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0_1_1")) return false;
    Db2Ddl2Parsing.argument_type_list(builder_, level_ + 1);
    return true;
  }
  
  // AS TEMPLATE
  private static boolean function_option_25(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_25")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // AS TEMPLATE
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AS, Db2Types.DB2_TEMPLATE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // '(' function_param_list_1 ')'
  static boolean function_param_list(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list")) return false;
    // Checking the first token up front lets the rule fail before a marker or error section is
    // opened.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    pinned_ = result_; // pin = 1
    // report_error_ records a failed list as an error but lets parsing go on, because '(' has
    // already pinned the rule.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, function_param_list_1(builder_, level_ + 1));
    // The closing paren is tried even when the list inside failed, so the parser can resynchronise
    // on ')'. It must come before result_ in the chain, or short-circuiting would skip it.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN) && result_;
    // Once pinned, the marker is kept and the consumed tokens stay, even if the rest fails.
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned rule reports success so callers do not try other alternatives over text this rule
    // has already claimed.
    return result_ || pinned_;
  }
  
  // function_param_list_1_0?
  private static boolean function_param_list_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list_1")) return false;
    // The list is optional, so an empty "()" is accepted.
    function_param_list_1_0(builder_, level_ + 1);
    return true;
  }
  
  // function_parameter_definition function_param_list_1_0_1
  private static boolean function_param_list_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = function_parameter_definition(builder_, level_ + 1);
    // After the first parameter parses, a malformed tail is reported here instead of discarding
    // the whole list.
    pinned_ = result_; // pin = 1
    result_ = result_ && function_param_list_1_0_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
  // function_param_list_1_0_1_0*
  private static boolean function_param_list_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list_1_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!function_param_list_1_0_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // Stops the loop when an iteration succeeds without consuming input, which would otherwise
      // repeat forever; the guard also reports the empty match.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "function_param_list_1_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }
  
  // function_param_list_1_0_1_0_0
  private static boolean function_param_list_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list_1_0_1_0")) return false;
    return function_param_list_1_0_1_0_0(builder_, level_ + 1);
  }
  
  // Comma function_parameter_definition
  private static boolean function_param_list_1_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_param_list_1_0_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    // A comma pins the pair. "a INT," with nothing after it still keeps the comma and returns
    // true, and the loop goes on because the offset moved.
    pinned_ = result_; // pin = 1
    result_ = result_ && function_parameter_definition(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
  // function_parameter_definition_0 name_type_element_opt function_parameter_definition_2 function_parameter_definition_3
  public static boolean function_parameter_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The frame name is what error messages show as the expected element when this rule fails.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<function parameter definition>");
    result_ = function_parameter_definition_0(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.name_type_element_opt(builder_, level_ + 1);
    result_ = result_ && function_parameter_definition_2(builder_, level_ + 1);
    result_ = result_ && function_parameter_definition_3(builder_, level_ + 1);
    if (result_) {
      marker_.done(Db2Types.DB2_PARAMETER_DEFINITION);
    } else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }
  
  // function_parameter_definition_0_0?
  private static boolean function_parameter_definition_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition_0")) return false;
    function_parameter_definition_0_0(builder_, level_ + 1);
    return true;
  }
  
  // IN | OUT | INOUT
  private static boolean function_parameter_definition_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // IN
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IN);
    if (!result_) {
      // OUT
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OUT);
    }
    if (!result_) {
      // INOUT
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INOUT);
    }
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // default_clause?
  private static boolean function_parameter_definition_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition_2")) return false;
    Db2DdlParsing.default_clause(builder_, level_ + 1);
    return true;
  }
  
  // function_parameter_definition_3_0?
  private static boolean function_parameter_definition_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition_3")) return false;
    function_parameter_definition_3_0(builder_, level_ + 1);
    return true;
  }
  
  // AS LOCATOR
  private static boolean function_parameter_definition_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_parameter_definition_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // AS LOCATOR
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AS, Db2Types.DB2_LOCATOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // sqlexception_or_warning general_condition_value_1
  static boolean general_condition_value(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "general_condition_value")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = sqlexception_or_warning(builder_, level_ + 1);
    result_ = result_ && general_condition_value_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // general_condition_value_1_0*
  private static boolean general_condition_value_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "general_condition_value_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!general_condition_value_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "general_condition_value_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }
  
  // general_condition_value_1_0_0
  private static boolean general_condition_value_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "general_condition_value_1_0")) return false;
    return general_condition_value_1_0_0(builder_, level_ + 1);
  }
  
  // Comma sqlexception_or_warning
  private static boolean general_condition_value_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "general_condition_value_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The comma does not pin. "SQLWARNING," with nothing after it rolls back only this pair,
    // leaving the comma unconsumed for the caller.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && sqlexception_or_warning(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // begin_declare_section_statement
  //   | call_statement
  //   | case_statement
  //   | declare_statement
  //   | end_declare_section_statement
  //   | for_loop_statement
  //   | goto_statement
  //   | if_statement
  //   | iterate_statement
  //   | leave_statement
  //   | loop_statement
  //   | sql_embedded_statement
  //   | block_statement
  //   | repeat_loop_statement
  //   | return_statement
  //   | whenever_statement
  //   | while_loop_statement
  public static boolean general_pl_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "general_pl_statement")) return false;
    boolean result_ = false;
    // Start offset used below to tell whether the latest done node begins exactly where this
    // statement begins.
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<general pl statement>");
    // Alternatives are tried in this order and the first match wins, so reordering can change
    // which node type a statement gets.
    result_ = begin_declare_section_statement(builder_, level_ + 1);
    if (!result_) result_ = call_statement(builder_, level_ + 1);
    if (!result_) result_ = case_statement(builder_, level_ + 1);
    if (!result_) result_ = declare_statement(builder_, level_ + 1);
    if (!result_) result_ = end_declare_section_statement(builder_, level_ + 1);
    if (!result_) result_ = for_loop_statement(builder_, level_ + 1);
    if (!result_) result_ = goto_statement(builder_, level_ + 1);
    if (!result_) result_ = if_statement(builder_, level_ + 1);
    if (!result_) result_ = iterate_statement(builder_, level_ + 1);
    if (!result_) result_ = leave_statement(builder_, level_ + 1);
    if (!result_) result_ = loop_statement(builder_, level_ + 1);
    if (!result_) result_ = sql_embedded_statement(builder_, level_ + 1);
    if (!result_) result_ = block_statement(builder_, level_ + 1);
    if (!result_) result_ = repeat_loop_statement(builder_, level_ + 1);
    if (!result_) result_ = return_statement(builder_, level_ + 1);
    if (!result_) result_ = whenever_statement(builder_, level_ + 1);
    if (!result_) result_ = while_loop_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // an alternative that already produced a subtype node at the same start is kept as is
    if (last_ != null && last_.getStartOffset() == start_
        && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_GENERAL_PL_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(Db2Types.DB2_GENERAL_PL_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }
  
  // GLOBAL TEMPORARY TABLE table_reference temp_table_definition_tail
  public static boolean global_temporary_table_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "global_temporary_table_definition")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_GLOBAL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // GLOBAL TEMPORARY TABLE table_reference temp_table_definition_tail
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_GLOBAL, Db2Types.DB2_TEMPORARY, Db2Types.DB2_TABLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The rule pins only after the table reference. A bad tail then still yields a
    // DB2_GLOBAL_TEMPORARY_TABLE_DEFINITION node, but a bad name rolls back everything.
    pinned_ = result_;
    result_ = result_ && Db2DdlParsing.temp_table_definition_tail(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_GLOBAL_TEMPORARY_TABLE_DEFINITION);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
  // GOTO label_reference
  public static boolean goto_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "goto_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_GOTO)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // GOTO label_reference
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GOTO);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    // Pinning needs both GOTO and the label reference. A bare GOTO rolls back and returns false.
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If the reference already closed a node of a subtype of DB2_GOTO_STATEMENT at this start,
    // wrapping it again would nest a duplicate, so the marker is dropped.
    if (last_ != null && last_.getStartOffset() == start_
        && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_GOTO_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_GOTO_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
  // handler_definition_0 HANDLER FOR handler_definition_3 handler_definition_4 statement
  static boolean handler_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // handler_definition_0 HANDLER FOR handler_definition_3 handler_definition_4 statement
    result_ = handler_definition_0(builder_, level_ + 1);
    // Unlike the 0 used elsewhere, the pin argument here is 1.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 1, Db2Types.DB2_HANDLER, Db2Types.DB2_FOR);
    // The rule is pinned only after the handler kind and HANDLER FOR have matched.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, handler_definition_3(builder_, level_ + 1));
    // Each later part is attempted even if an earlier one failed, so the handler body is still
    // parsed for recovery. Putting result_ last keeps the call from being short-circuited.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, handler_definition_4(builder_, level_ + 1)) && result_;
    // The handler body is a full statement and may itself recurse into handler_definition;
    // recursion_guard_ bounds the depth.
    result_ = pinned_ && Db2GeneratedParser.statement(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
  // handler_definition_0_0
  private static boolean handler_definition_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition_0")) return false;
    return handler_definition_0_0(builder_, level_ + 1);
  }
  
  // CONTINUE | EXIT | UNDO
  private static boolean handler_definition_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // CONTINUE
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONTINUE);
    if (!result_) {
      // EXIT
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXIT);
    }
    if (!result_) {
      // UNDO
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_UNDO);
    }
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // handler_definition_3_0
  private static boolean handler_definition_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition_3")) return false;
    return handler_definition_3_0(builder_, level_ + 1);
  }
  
  // general_condition_value | specific_condition_compiled_value
  private static boolean handler_definition_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // general_condition_value
    result_ = general_condition_value(builder_, level_ + 1);
    if (!result_) {
      // specific_condition_compiled_value
      result_ = specific_condition_compiled_value(builder_, level_ + 1);
    }
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
  
  // label_definition?
  private static boolean handler_definition_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "handler_definition_4")) return false;
    label_definition(builder_, level_ + 1);
    return true;
  }
  
  // ELSE block_statement_list
  public static boolean if_else_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "if_else_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ELSE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // ELSE block_statement_list
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ELSE);
    // ELSE pins the clause, so a DB2_IF_ELSE_CLAUSE node is made even when the statement list
    // after it fails.
    pinned_ = result_; // pin = 1
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_IF_ELSE_CLAUSE);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
  
}
