package com.intellij.sql.dialects.db2;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Recursive-descent rules for DB2 procedural constructs: comparison operators in predicates,
 * procedure tails and parameter lists, and remote server clauses. Each rule takes the builder and
 * the current nesting level and returns whether it matched. Helper rules suffixed with numbers are
 * pieces of the rule whose name they extend. Those that always return true mark optional parts.
 */
public class Db2PlParsing {


  /**
   * Alternative order matters: each consumeToken matches one token and the first success wins.
   * "<>" must be tried before the lone "<" so that "<" followed by ">" is taken as one operator.
   */
  static private boolean predicate_specification_1_0(PsiBuilder builder_, int level_) {
    // When the recursion guard refuses this level, the rule fails before creating a marker or
    // consuming input.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DmlParsing.eq_op(builder_, level_ + 1);
    if (!result_) result_ = predicate_specification_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, "<");
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, ">");
    // "<" followed by eq_op as two separate tokens.
    if (!result_) result_ = predicate_specification_1_0_4(builder_, level_ + 1);
    // ">" followed by eq_op as two separate tokens.
    if (!result_) result_ = predicate_specification_1_0_5(builder_, level_ + 1);
    // On failure the marker rewinds to the start, so a partial match such as a "<" never leaks
    // consumed tokens to the caller.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "<");
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, ">");
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_1_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "<");
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_1_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_1_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, ">");
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_2")) return false;
    return predicate_specification_2_0(builder_, level_ + 1);
  }

  /**
   * The form starting with DB2_EXPRESSION_TOKEN AS is tried first. If it fails it is rolled back,
   * and a plain expression parsed at priority 0 is accepted instead.
   */
  static private boolean predicate_specification_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = predicate_specification_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_EXPRESSION_TOKEN);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_AS);
    result_ = result_ && predicate_rvalue_variable_definition(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3")) return false;
    return predicate_specification_3_0(builder_, level_ + 1);
  }

  /**
   * Data filter and index exploitation may appear in either order. At least one must be present
   * and each at most once.
   */
  static private boolean predicate_specification_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = predicate_specification_3_0_0(builder_, level_ + 1);
    if (!result_) result_ = predicate_specification_3_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean predicate_specification_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = data_filter(builder_, level_ + 1);
    result_ = result_ && predicate_specification_3_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Index exploitation is optional after a data filter.
   */
  static private boolean predicate_specification_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3_0_0_1")) return false;
    index_exploitation(builder_, level_ + 1);
    return true;
  }

  static private boolean predicate_specification_3_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = index_exploitation(builder_, level_ + 1);
    result_ = result_ && predicate_specification_3_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Data filter is optional after index exploitation.
   */
  static private boolean predicate_specification_3_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_3_0_1_1")) return false;
    data_filter(builder_, level_ + 1);
    return true;
  }

  /**
   * Either a source procedure clause with its options, or the general form. Every part of the
   * general form is optional, so once the source form fails this rule still succeeds, possibly
   * consuming nothing.
   */
  static boolean procedure_definition_tail(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = procedure_definition_tail_0(builder_, level_ + 1);
    if (!result_) result_ = procedure_definition_tail_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean procedure_definition_tail_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = source_procedure_clause(builder_, level_ + 1);
    result_ = result_ && procedure_definition_tail_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean procedure_definition_tail_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // The offset check stops the loop if an option succeeds without consuming anything. Without
    // it, an empty match would repeat forever. The guard call reports that case.
    while (true) {
      if (!sourced_procedure_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "procedure_definition_tail_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  /**
   * Order is fixed: parameter list, then options, then body. Each may be absent.
   */
  static private boolean procedure_definition_tail_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = procedure_definition_tail_1_0(builder_, level_ + 1);
    result_ = result_ && procedure_definition_tail_1_1(builder_, level_ + 1);
    result_ = result_ && procedure_definition_tail_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean procedure_definition_tail_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_1_0")) return false;
    procedure_param_list(builder_, level_ + 1);
    return true;
  }

  static private boolean procedure_definition_tail_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Same empty-match protection as the sourced option loop above.
    while (true) {
      if (!external_and_sql_procedure_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "procedure_definition_tail_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  static private boolean procedure_definition_tail_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_definition_tail_1_2")) return false;
    Db2DdlParsing.sql_procedure_statement(builder_, level_ + 1);
    return true;
  }

  static boolean procedure_param_list(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_LEFT_PAREN);
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, procedure_param_list_1(builder_, level_ + 1));
    // The closing paren is still tried when the parameter list failed, so a malformed list still
    // consumes its ")" and stays inside the parentheses. The result depends on both.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_RIGHT_PAREN) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once "(" is consumed the rule is pinned. It reports success even when the body or ")" is
    // missing, and the errors are recorded instead of backtracking. So "(a INT" still yields a
    // parameter list.
    return result_ || pinned_;
  }

  static private boolean procedure_param_list_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list_1")) return false;
    procedure_param_list_1_0(builder_, level_ + 1);
    return true;
  }

  /**
   * The first parameter pins the list, so errors in later comma items do not discard it. The list
   * body is optional, which allows "()".
   */
  static private boolean procedure_param_list_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = procedure_parameter_definition(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && procedure_param_list_1_0_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  static private boolean procedure_param_list_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list_1_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Stops on the first non-comma. The offset check ends the loop if an iteration consumed
    // nothing.
    while (true) {
      if (!procedure_param_list_1_0_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "procedure_param_list_1_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  static private boolean procedure_param_list_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list_1_0_1_0")) return false;
    return procedure_param_list_1_0_1_0_0(builder_, level_ + 1);
  }

  /**
   * A comma pins the item. "a INT," with no following parameter records an error but still counts
   * as matched. The loop then sees no further comma and ends.
   */
  static private boolean procedure_param_list_1_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_param_list_1_0_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_COMMA);
    pinned_ = result_;
    result_ = result_ && procedure_parameter_definition(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * The only public rule here. It creates a DB2_PARAMETER_DEFINITION node only on full success. It
   * passes false as the pin, so on failure everything is rolled back.
   */
  static public boolean procedure_parameter_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_parameter_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The label names the construct in error messages recorded within this section.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<procedure parameter definition>");
    result_ = procedure_parameter_definition_0(builder_, level_ + 1);
    // Name and type come after the optional mode and before the optional default.
    result_ = result_ && Db2DdlParsing.name_type_element_opt(builder_, level_ + 1);
    result_ = result_ && procedure_parameter_definition_2(builder_, level_ + 1);
    if (result_) marker_.done(DB2_PARAMETER_DEFINITION);
    else marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /**
   * The mode keyword is optional; at most one of IN, OUT or INOUT is taken.
   */
  static private boolean procedure_parameter_definition_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_parameter_definition_0")) return false;
    procedure_parameter_definition_0_0(builder_, level_ + 1);
    return true;
  }

  static private boolean procedure_parameter_definition_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_parameter_definition_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_IN);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_OUT);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_INOUT);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean procedure_parameter_definition_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "procedure_parameter_definition_2")) return false;
    Db2DdlParsing.default_clause(builder_, level_ + 1);
    return true;
  }

  /**
   * A cheap lookahead rejects non-SERVER input before any marker is created.
   */
  static boolean remote_server(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_SERVER)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SERVER);
    result_ = result_ && remote_server_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean remote_server_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1")) return false;
    return remote_server_1_0(builder_, level_ + 1);
  }

  /**
   * The TYPE form is tried first. If any required part of it fails, it rewinds so the server
   * reference can be tried on the same tokens.
   */
  static private boolean remote_server_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = remote_server_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean remote_server_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_TYPE);
    result_ = result_ && server_type(builder_, level_ + 1);
    result_ = result_ && remote_server_1_0_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * VERSION is optional, and WRAPPER is only accepted after a VERSION.
   */
  static private boolean remote_server_1_0_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0_0_2")) return false;
    remote_server_1_0_0_2_0(builder_, level_ + 1);
    return true;
  }

  /**
   * If VERSION is present but no server version follows, the whole group is rolled back. The
   * enclosing optional step still succeeds, leaving VERSION unconsumed.
   */
  static private boolean remote_server_1_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_VERSION);
    result_ = result_ && server_version(builder_, level_ + 1);
    result_ = result_ && remote_server_1_0_0_2_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static private boolean remote_server_1_0_0_2_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0_0_2_0_2")) return false;
    remote_server_1_0_0_2_0_2_0(builder_, level_ + 1);
    return true;
  }

  static private boolean remote_server_1_0_0_2_0_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "remote_server_1_0_0_2_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_WRAPPER);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_WRAPPER_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

}
