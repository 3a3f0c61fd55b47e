package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2DmlParsing.eq_op;
import static com.intellij.sql.dialects.db2.Db2GeneratedParser.type_extends_;
import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Miscellaneous DB2 grammar rules: statement information items, string identifiers,
 * table check and unchecked options, descendant table types, ownership transfer
 * and VALUES ... INTO statements.
 */
public class Db2OtherParsing {
  static boolean statement_information(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement_information")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && eq_op(builder_, level_ + 1);
    result_ = result_ && statement_information_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean statement_information_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement_information_2")) return false;
    return statement_information_2_0(builder_, level_ + 1);
  }

  private static boolean statement_information_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement_information_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_DB2_RETURN_STATUS);
    if (!result_) result_ = consumeToken(builder_, DB2_DB2_SQL_NESTING_LEVEL);
    if (!result_) result_ = consumeToken(builder_, DB2_ROW_COUNT);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean string_id(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "string_id")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = parseString(builder_, level_ + 1);
    if (!result_) result_ = consumeIdentifier(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean table_checked_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = online_options(builder_, level_ + 1);
    if (!result_) result_ = table_checked_option_1(builder_, level_ + 1);
    if (!result_) result_ = query_optimization_option(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean table_checked_option_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_option_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_GENERATE, DB2_IDENTITY);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean table_checked_options(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_options")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = table_checked_option(builder_, level_ + 1);
    result_ = result_ && table_checked_options_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean table_checked_options_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_options_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!table_checked_options_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "table_checked_options_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean table_checked_options_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_options_1_0")) return false;
    return table_checked_options_1_0_0(builder_, level_ + 1);
  }

  private static boolean table_checked_options_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_checked_options_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && table_checked_option(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean table_unchecked_options(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = integrity_options(builder_, level_ + 1);
    result_ = result_ && table_unchecked_options_1(builder_, level_ + 1);
    result_ = result_ && table_unchecked_options_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean table_unchecked_options_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_1")) return false;
    table_unchecked_options_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean table_unchecked_options_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FULL, DB2_ACCESS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean table_unchecked_options_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!table_unchecked_options_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "table_unchecked_options_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean table_unchecked_options_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_2_0")) return false;
    return table_unchecked_options_2_0_0(builder_, level_ + 1);
  }

  private static boolean table_unchecked_options_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && integrity_options(builder_, level_ + 1);
    result_ = result_ && table_unchecked_options_2_0_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean table_unchecked_options_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_2_0_0_2")) return false;
    table_unchecked_options_2_0_0_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean table_unchecked_options_2_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_unchecked_options_2_0_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FULL, DB2_ACCESS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean to_descendent_types(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types")) return false;
    to_descendent_types_0(builder_, level_ + 1);
    return true;
  }

  private static boolean to_descendent_types_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_TO);
    result_ = result_ && to_descendent_types_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean to_descendent_types_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1")) return false;
    return to_descendent_types_0_1_0(builder_, level_ + 1);
  }

  private static boolean to_descendent_types_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = to_descendent_types_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = to_descendent_types_0_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean to_descendent_types_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_ALL, DB2_TABLES);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean to_descendent_types_0_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = descendent_table_type(builder_, level_ + 1);
    result_ = result_ && to_descendent_types_0_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean to_descendent_types_0_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!to_descendent_types_0_1_0_1_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "to_descendent_types_0_1_0_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean to_descendent_types_0_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0_1_1_0")) return false;
    return to_descendent_types_0_1_0_1_1_0_0(builder_, level_ + 1);
  }

  private static boolean to_descendent_types_0_1_0_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "to_descendent_types_0_1_0_1_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && descendent_table_type(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean transfer_ownership_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "transfer_ownership_statement")) return false;
    if (!nextTokenIs(builder_, DB2_TRANSFER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_TRANSFER, DB2_OWNERSHIP, DB2_OF);
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, objects(builder_, level_ + 1));
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_TO)) && result_;
    result_ = pinned_ && report_error_(builder_, new_owner(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_PRESERVE, DB2_PRIVILEGES)) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_TRANSFER_OWNERSHIP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_TRANSFER_OWNERSHIP_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  public static boolean values_into_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement")) return false;
    if (!nextTokenIs(builder_, DB2_VALUES)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_VALUES);
    result_ = result_ && values_into_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && into_clause(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_VALUES_INTO_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_VALUES_INTO_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean values_into_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1")) return false;
    return values_into_statement_1_0(builder_, level_ + 1);
  }

  private static boolean values_into_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = values_into_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean values_into_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && values_into_statement_1_0_0_2(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean values_into_statement_1_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1_0_0_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!values_into_statement_1_0_0_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "values_into_statement_1_0_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean values_into_statement_1_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1_0_0_2_0")) return false;
    return values_into_statement_1_0_0_2_0_0(builder_, level_ + 1);
  }

  private static boolean values_into_statement_1_0_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_into_statement_1_0_0_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

}
