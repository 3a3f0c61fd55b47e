package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Recursive-descent parsing of Db2 routine, type, cursor and DECLARE statements. Each method takes
 * the builder and the current nesting level, and returns true when its rule matched. It also
 * returns true once the rule is pinned, even if later parts failed; those failures are reported as
 * errors instead of letting a caller try another alternative.
 */
public class Db2PlParsing {

  /*
  create_function_statement
   ::= DB2_CREATE or_replace DB2_FUNCTION function_reference function_definition_tail
   */
  public static boolean create_function_statement(PsiBuilder builder_, int level_) {
    // Nesting depth is passed down as level_ + 1; when the guard rejects this level the rule fails
    // at once without touching the builder.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_statement")) return false;
    // Cheap first-token check that skips the marker and error section when the input cannot start
    // this statement.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CREATE);
    result_ = result_ && Db2DdlParsing.or_replace(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FUNCTION);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    // Pin point: once CREATE [OR REPLACE] FUNCTION and the name are read, this is a function
    // definition even if the tail is broken.
    pinned_ = result_;
    result_ = result_ && function_definition_tail(builder_, level_ + 1);
    // Only looked at on success, to find a node the tail may already have closed over the same
    // range.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_) {
      // If the tail already produced a node starting at this statement's offset whose type extends
      // this one, wrapping it again would nest two nodes over the same text, so the outer marker
      // is dropped.
      if (Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_FUNCTION_STATEMENT)) {
        marker_.drop();
      }
      else {
        marker_.done(Db2Types.DB2_CREATE_FUNCTION_STATEMENT);
      }
    }
    else if (!result_ && !pinned_) {
      // Restores the token position so the caller's next alternative starts from CREATE again.
      marker_.rollbackTo();
    }
    else {
      // Reached on success, or when pinned but the tail failed; the partial statement still
      // becomes a node so errors stay inside it.
      marker_.done(Db2Types.DB2_CREATE_FUNCTION_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Pinned counts as matched, so callers do not backtrack over an already committed statement.
    return result_ || pinned_;
  }

  /*
  create_procedure_statement
   ::= DB2_CREATE or_replace DB2_PROCEDURE procedure_reference procedure_definition_tail
   */
  public static boolean create_procedure_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_procedure_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CREATE);
    result_ = result_ && Db2DdlParsing.or_replace(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PROCEDURE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE);
    // Same commitment as for functions: after the procedure name, a bad tail is an error, not a
    // mismatch.
    pinned_ = result_;
    result_ = result_ && procedure_definition_tail(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_) {
      if (Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_PROCEDURE_STATEMENT)) {
        marker_.drop();
      }
      else {
        marker_.done(Db2Types.DB2_CREATE_PROCEDURE_STATEMENT);
      }
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CREATE_PROCEDURE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /*
  create_type_mapping_statement
   ::= DB2_CREATE DB2_TYPE DB2_MAPPING !from_to type_mapping_reference type_mapping_definition_tail
   */
  public static boolean create_type_mapping_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_type_mapping_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 0 means all three tokens must be present; a partial match is undone by the rollback
    // below.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CREATE, Db2Types.DB2_TYPE, Db2Types.DB2_MAPPING);
    // Negative lookahead that keeps the mapping name from being read where a from/to clause
    // begins.
    result_ = result_ && create_type_mapping_statement_3(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_TYPE_MAPPING_REFERENCE);
    // Pinned only after the lookahead and the name, so CREATE TYPE MAPPING alone can still fall
    // back to other rules.
    pinned_ = result_;
    result_ = result_ && type_mapping_definition_tail(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_) {
      if (Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_TYPE_MAPPING_STATEMENT)) {
        marker_.drop();
      }
      else {
        marker_.done(Db2Types.DB2_CREATE_TYPE_MAPPING_STATEMENT);
      }
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CREATE_TYPE_MAPPING_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // !from_to
  private static boolean create_type_mapping_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_type_mapping_statement_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // Succeeds exactly when from_to does not match here.
    result_ = !from_to(builder_, level_ + 1);
    // Always rolls back, so this check consumes no tokens whatever from_to did.
    marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  /*
  create_type_statement
   ::= DB2_CREATE or_replace DB2_TYPE type_reference type_definition_tail
   */
  public static boolean create_type_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_type_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CREATE);
    result_ = result_ && Db2DdlParsing.or_replace(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TYPE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TYPE_REFERENCE);
    // After CREATE [OR REPLACE] TYPE name the statement is committed; a bad tail is reported
    // inside this node.
    pinned_ = result_;
    result_ = result_ && type_definition_tail(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_) {
      if (Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_TYPE_STATEMENT)) {
        marker_.drop();
      }
      else {
        marker_.done(Db2Types.DB2_CREATE_TYPE_STATEMENT);
      }
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CREATE_TYPE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /*
  cursor_definition
   ::= cursor_reference cursor_definition_1 DB2_CURSOR cursor_definition_3 DB2_FOR cursor_definition_5
   */
  public static boolean cursor_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_definition")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name is used for this rule in error messages.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<cursor definition>");
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    result_ = result_ && cursor_definition_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURSOR);
    // Committed once "name [ASENSITIVE|INSENSITIVE] CURSOR" is read. Later parts are still
    // attempted after an earlier failure, so one bad option does not hide the FOR clause.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, cursor_definition_3(builder_, level_ + 1));
    // Writing pinned_ first and result_ last keeps this consume running even when the options
    // failed.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR)) && result_;
    result_ = pinned_ && cursor_definition_5(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CURSOR_DEFINITION);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // asensitive_insensitive?
  private static boolean cursor_definition_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_definition_1")) return false;
    // Optional part: its result is ignored and the rule always succeeds.
    Db2DdlParsing.asensitive_insensitive(builder_, level_ + 1);
    return true;
  }

  // cursor_option*
  private static boolean cursor_definition_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_definition_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (cursor_option(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An option that matched without consuming input would loop forever; the guard reports it
      // and the loop stops.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "cursor_definition_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // cursor_definition_5_0
  private static boolean cursor_definition_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_definition_5")) return false;
    return cursor_definition_5_0(builder_, level_ + 1);
  }

  // select_statement | statement_reference
  private static boolean cursor_definition_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_definition_5_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A full SELECT is tried before a bare statement name; the marker undoes partial input when
    // both fail.
    result_ = Db2DmlParsing.select_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
  cursor_option
   ::= with_without cursor_option_1
   */
  static boolean cursor_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option")) return false;
    // An option must start with WITH or WITHOUT; any other token ends the option list without
    // building a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WITH) && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WITHOUT)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DdlParsing.with_without(builder_, level_ + 1);
    result_ = result_ && cursor_option_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // cursor_option_1_0
  private static boolean cursor_option_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1")) return false;
    return cursor_option_1_0(builder_, level_ + 1);
  }

  // cursor_option_1_0_0 | DB2_HOLD
  private static boolean cursor_option_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // RETURN [TO CALLER | TO CLIENT] is tried before HOLD. RETURN alone also matches, because the
    // TO part is optional.
    result_ = cursor_option_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_HOLD);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_RETURN cursor_option_1_0_0_1
  private static boolean cursor_option_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RETURN);
    result_ = result_ && cursor_option_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // cursor_option_1_0_0_1_0?
  private static boolean cursor_option_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0_0_1")) return false;
    cursor_option_1_0_0_1_0(builder_, level_ + 1);
    return true;
  }

  // cursor_option_1_0_0_1_0_0 | cursor_option_1_0_0_1_0_1
  private static boolean cursor_option_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TO CALLER is tried first. If only TO matched, its own rollback returns TO so that TO CLIENT
    // can be tried.
    result_ = cursor_option_1_0_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = cursor_option_1_0_0_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_TO DB2_CALLER
  private static boolean cursor_option_1_0_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pin 0: both tokens are required, and the marker below restores TO when CALLER is absent.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TO, Db2Types.DB2_CALLER);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_TO DB2_CLIENT
  private static boolean cursor_option_1_0_0_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cursor_option_1_0_0_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TO, Db2Types.DB2_CLIENT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
  data_filter
   ::= DB2_FILTER DB2_USING data_filter_2
   */
  static boolean data_filter(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "data_filter")) return false;
    // Without a leading FILTER the rule fails at once and consumes nothing.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_FILTER)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FILTER, Db2Types.DB2_USING);
    result_ = result_ && data_filter_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // data_filter_2_0
  private static boolean data_filter_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "data_filter_2")) return false;
    return data_filter_2_0(builder_, level_ + 1);
  }

  // database_function | simple_expression
  private static boolean data_filter_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "data_filter_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A function call is tried before the more general expression, so calls are not parsed as
    // plain expressions.
    result_ = SqlGeneratedParserUtil.parseDatabaseFunction(builder_, level_ + 1, false);
    if (!result_) result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
  declare_statement
   ::= DB2_DECLARE declare_statement_1
   */
  public static boolean declare_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "declare_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_DECLARE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DECLARE);
    // Pinned right after DECLARE: any DECLARE yields a declare statement node, with errors for an
    // unrecognised body.
    pinned_ = result_;
    result_ = result_ && declare_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_) {
      if (Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_DECLARE_STATEMENT)) {
        marker_.drop();
      }
      else {
        marker_.done(Db2Types.DB2_DECLARE_STATEMENT);
      }
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_DECLARE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // declare_statement_1_0
  private static boolean declare_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "declare_statement_1")) return false;
    return declare_statement_1_0(builder_, level_ + 1);
  }

  /*
  global_temporary_table_definition
   | cursor_definition
   | handler_definition
   | condition_definition
   | return_codes_declaration
   | statement_declarations
   | declare_statement_1_0_6
   */
  private static boolean declare_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "declare_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The first alternative that returns true wins. Pinned alternatives such as cursor_definition
    // return true once past their pin, so later ones are not tried. The plain variable form comes
    // last.
    result_ = global_temporary_table_definition(builder_, level_ + 1);
    if (!result_) result_ = cursor_definition(builder_, level_ + 1);
    if (!result_) result_ = handler_definition(builder_, level_ + 1);
    if (!result_) result_ = condition_definition(builder_, level_ + 1);
    if (!result_) result_ = return_codes_declaration(builder_, level_ + 1);
    if (!result_) result_ = statement_declarations(builder_, level_ + 1);
    if (!result_) result_ = declare_statement_1_0_6(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // simple_variable_definition declare_statement_1_0_6_1 declare_statement_1_0_6_2
  private static boolean declare_statement_1_0_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "declare_statement_1_0_6")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = simple_variable_definition(builder_, level_ + 1);
    // Committed as a variable declaration once the variable definition part is read.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, declare_statement_1_0_6_1(builder_, level_ + 1));
    // Runs even if the previous part failed, so both trailing parts get parsed and reported.
    result_ = pinned_ && declare_statement_1_0_6_2(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // No node of its own: the enclosing declare statement marker covers this text.
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

}
