package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Hand-shaped parser functions for Db2 procedural fragments. Every non-pinned rule either consumes
 * its whole match or rolls the builder back to where it started.
 */
public class Db2PlParsing {
  // 'BEGIN' 'COMPOUND' ( 'ATOMIC' | 'NOT' 'ATOMIC' ) 'STATIC' ( 'STOP' 'AFTER' 'FIRST' variable 'STATEMENTS' )? embedded_statement_list 'END' 'COMPOUND'
  public static boolean sql_embedded_statement(PsiBuilder builder_, int level_) {
    // The recursion guard makes the rule fail when level_ is too deep. Every nested call passes
    // level_ + 1 so the depth keeps growing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement")) return false;
    // Cheap first-token check before any marker is created. On any other token the rule fails
    // without touching the builder.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // Start offset, kept for the node-reuse check after parsing.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_BEGIN, Db2Types.DB2_COMPOUND);
    // Pin at the second token: once BEGIN COMPOUND is consumed, this rule never rolls back. Later
    // failures are reported as errors, and parsing carries on to the next part.
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, sql_embedded_statement_2(builder_, level_ + 1));
    // pinned_ is tested first and result_ last, so each remaining part is still parsed after an
    // earlier part failed. Errors pile up instead of stopping at the first one, and result_ stays
    // false once any part has failed.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_STATIC)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, sql_embedded_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, embedded_statement_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_END, Db2Types.DB2_COMPOUND)) && result_;
    // A node is only reused when the whole rule matched. On partial matches last_ stays null and a
    // fresh node is always closed.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If the child just parsed already produced a node of this type (or a subtype) starting at the
    // same offset, the outer marker is dropped. This avoids wrapping that node a second time.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_SQL_EMBEDDED_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // This is reached for a full match and for a pinned partial match. The partial node keeps
      // the reported errors inside it.
      marker_.done(Db2Types.DB2_SQL_EMBEDDED_STATEMENT);
    }
    // pinned_ is handed over so the section exit can treat a pinned partial match differently from
    // a plain failure.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // This returns true whenever the pin was reached, so callers accept an incomplete compound
    // block instead of trying other alternatives.
    return result_ || pinned_;
  }

  // 'ATOMIC' | 'NOT' 'ATOMIC'
  private static boolean sql_embedded_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement_2")) return false;
    return sql_embedded_statement_2_0(builder_, level_ + 1);
  }

  // 'ATOMIC' | 'NOT' 'ATOMIC'
  private static boolean sql_embedded_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ATOMIC is tried first. NOT is only accepted when ATOMIC follows it.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ATOMIC) ||
    sql_embedded_statement_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // 'NOT' 'ATOMIC'
  private static boolean sql_embedded_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_ATOMIC);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( 'STOP' 'AFTER' 'FIRST' variable 'STATEMENTS' )?
  private static boolean sql_embedded_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement_4")) return false;
    // This part is optional. A missing or partial clause is undone inside the call, and this
    // method still returns true.
    sql_embedded_statement_4_0(builder_, level_ + 1);
    return true;
  }

  // 'STOP' 'AFTER' 'FIRST' variable 'STATEMENTS'
  private static boolean sql_embedded_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sql_embedded_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // STOP AFTER FIRST, the variable and STATEMENTS must all match. For example, if STATEMENTS is
    // missing, the whole clause rolls back and the STOP token is left for the statement list.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_STOP, Db2Types.DB2_AFTER, Db2Types.DB2_FIRST);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_STATEMENTS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * There is no guard here. The callee's own guard sees level_ + 1, so depth is still counted.
   */
  static boolean sql_statement_embedded(PsiBuilder builder_, int level_) {
    return Db2GeneratedParser.statement(builder_, level_ + 1);
  }

  static boolean sqlexception_or_warning(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sqlexception_or_warning")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The alternatives are tried in order: SQLEXCEPTION, then SQLWARNING, then NOT FOUND.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLEXCEPTION) ||
              SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLWARNING) ||
              sqlexception_or_warning_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean sqlexception_or_warning_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sqlexception_or_warning_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A lone NOT without FOUND rolls back, so nothing is consumed.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_FOUND);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean sqlstate_or_condition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sqlstate_or_condition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The SQLSTATE form is tried first. If it fails partway, it rolls back, and the same position
    // is parsed again as a condition name reference.
    result_ = sqlstate_or_condition_0(builder_, level_ + 1) ||
              SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONDITION_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean sqlstate_or_condition_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sqlstate_or_condition_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLSTATE);
    result_ = result_ && sqlstate_or_condition_0_1(builder_, level_ + 1);
    // A string literal is required, with or without the VALUE keyword before it. "SQLSTATE VALUE"
    // followed by a non-string fails the whole form.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean sqlstate_or_condition_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "sqlstate_or_condition_0_1")) return false;
    // VALUE is optional, so the result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_VALUE);
    return true;
  }

  /**
   * This accepts one or more statement names separated by commas, then the STATEMENT keyword, as
   * in "s1, s2 STATEMENT".
   */
  static boolean statement_declarations(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement_declarations")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = statement_name_definition(builder_, level_ + 1);
    result_ = result_ && statement_declarations_1(builder_, level_ + 1);
    // A trailing comma before STATEMENT makes this check fail, and the whole declaration rolls
    // back.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_STATEMENT_TOKEN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( ',' statement_name_definition )*
  private static boolean statement_declarations_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement_declarations_1")) return false;
    // The loop stops if an iteration succeeds without moving the offset. Without this check, an
    // empty match would spin forever. The guard call reports that case.
    int offset_ = builder_.getCurrentOffset();
    while (statement_declarations_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "statement_declarations_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ',' statement_name_definition
  private static boolean statement_declarations_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement_declarations_1_0")) return false;
    return statement_declarations_1_0_0(builder_, level_ + 1);
  }

  // ',' statement_name_definition
  private static boolean statement_declarations_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement_declarations_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && statement_name_definition(builder_, level_ + 1);
    // A comma without a following name is undone, so the comma stays unconsumed.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean statement_name_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "statement_name_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name becomes the expected element in error messages when the reference is missing.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<statement name definition>");
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    if (result_) {
      marker_.done(Db2Types.DB2_STATEMENT_NAME_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    // The pin is false, so a missing reference is reported as a plain failure and the caller may
    // try something else.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }


  public static boolean table_type_element(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element")) return false;
    // Short-circuiting means replaceVariants is only evaluated when the next token is neither ROW
    // nor TABLE. The rule fails right away when that call yields true.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ROW) &&
        !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_TABLE) &&
        SqlGeneratedParserUtil.replaceVariants(builder_, 2, "<table type element>")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<table type element>");
    // The shape is ROW or TABLE, then a parenthesised list of column definitions, each optionally
    // followed by AS LOCATOR. For example: TABLE ( c1 …, c2 … AS LOCATOR ).
    result_ = table_type_element_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    result_ = result_ && column_intype_definition(builder_, level_ + 1);
    result_ = result_ && table_type_element_3(builder_, level_ + 1);
    result_ = result_ && table_type_element_4(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    if (result_) {
      // There is no pin, so any missing part, including the closing parenthesis, rolls back the
      // whole element.
      marker_.done(Db2Types.DB2_TYPE_ELEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // 'ROW' | 'TABLE'
  private static boolean table_type_element_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_0")) return false;
    return table_type_element_0_0(builder_, level_ + 1);
  }

  // 'ROW' | 'TABLE'
  private static boolean table_type_element_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROW) ||
              SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( 'AS' 'LOCATOR' )?
  private static boolean table_type_element_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_3")) return false;
    table_type_element_3_0(builder_, level_ + 1);
    return true;
  }

  // 'AS' 'LOCATOR'
  private static boolean table_type_element_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AS, Db2Types.DB2_LOCATOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( ',' column_intype_definition ( 'AS' 'LOCATOR' )? )*
  private static boolean table_type_element_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_4")) return false;
    // Same loop rule as the statement-name list: stop on an iteration that consumed nothing.
    int offset_ = builder_.getCurrentOffset();
    while (table_type_element_4_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "table_type_element_4");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ',' column_intype_definition ( 'AS' 'LOCATOR' )?
  private static boolean table_type_element_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_4_0")) return false;
    return table_type_element_4_0_0(builder_, level_ + 1);
  }

  // ',' column_intype_definition ( 'AS' 'LOCATOR' )?
  private static boolean table_type_element_4_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && column_intype_definition(builder_, level_ + 1);
    result_ = result_ && table_type_element_4_0_0_2(builder_, level_ + 1);
    // A comma not followed by a column definition is undone here.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( 'AS' 'LOCATOR' )?
  private static boolean table_type_element_4_0_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_4_0_0_2")) return false;
    table_type_element_4_0_0_2_0(builder_, level_ + 1);
    return true;
  }

  // 'AS' 'LOCATOR'
  private static boolean table_type_element_4_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_type_element_4_0_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AS, Db2Types.DB2_LOCATOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean type_definition_tail(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The alternatives are tried in order and the first success wins. Each failed alternative
    // rolls back, so the next one starts again at the same token. This matters because the first
    // two both begin with AS.
    result_ = type_definition_tail_0(builder_, level_ + 1) ||
              type_definition_tail_1(builder_, level_ + 1) ||
              type_definition_tail_2(builder_, level_ + 1) ||
              type_definition_tail_3(builder_, level_ + 1) ||
              type_definition_tail_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // 'AS' type_element 'ARRAY' ( type_element | number )?
  private static boolean type_definition_tail_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_AS);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ARRAY);
    // The element after ARRAY is optional, so "AS t ARRAY" alone is accepted.
    result_ = result_ && type_definition_tail_0_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( type_element | number )?
  private static boolean type_definition_tail_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_0_3")) return false;
    type_definition_tail_0_3_0(builder_, level_ + 1);
    return true;
  }

  // type_element | number
  private static boolean type_definition_tail_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_0_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A type element is tried before a number. A number is only parsed when no type element
    // matches.
    result_ = Db2DdlParsing.type_element(builder_, level_ + 1) ||
              SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // 'AS' ( anchored_row_data_type | SqlReferenceToType )? 'CURSOR'
  private static boolean type_definition_tail_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_AS);
    // The type between AS and CURSOR is optional, so "AS CURSOR" matches.
    result_ = result_ && type_definition_tail_1_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURSOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( anchored_row_data_type | SqlReferenceToType )?
  private static boolean type_definition_tail_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_1_1")) return false;
    type_definition_tail_1_1_0(builder_, level_ + 1);
    return true;
  }

  // anchored_row_data_type | SqlReferenceToType
  private static boolean type_definition_tail_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_1_1_0")) return false;
    return type_definition_tail_1_1_0_0(builder_, level_ + 1);
  }

  // anchored_row_data_type | SqlReferenceToType
  private static boolean type_definition_tail_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_definition_tail_1_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The anchored row type is tried before a generic type reference, so it wins when both could
    // match.
    result_ = anchored_row_data_type(builder_, level_ + 1) ||
              SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TYPE_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }


}
