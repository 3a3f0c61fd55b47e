package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.GeneratedParserUtilBase;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * Parser rules for DB2 procedural SQL: SQL function bodies, anchored row types, arguments,
 * attributes, blocks, CALL statements and CASE statements.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class Db2PlParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.db2.Db2PlParsing");

  // This is a single reusable callback that feeds pl_statement_with_separator to parseAsTree. It
  // increments the nesting level like every direct call does.
  static final GeneratedParserUtilBase.Parser pl_statement_with_separator_parser_ = new GeneratedParserUtilBase.Parser() {
    @Override
    public boolean parse(PsiBuilder builder_, int level_) {
      return pl_statement_with_separator(builder_, level_ + 1);
    }
  };

  /* ********************************************************** */
  // return_statement | block_statement
  static boolean SQL_function_body(PsiBuilder builder_, int level_) {
    // Every rule checks its nesting depth first and fails when the depth limit is exceeded, so a
    // deeply nested input cannot overflow the stack.
    if (!recursion_guard_(builder_, level_, "SQL_function_body")) return false;
    // This is a cheap lookahead. Both alternatives must start with BEGIN or RETURN, so any other
    // token fails without creating a marker.
    if (!nextTokenIs(builder_, DB2_BEGIN) && !nextTokenIs(builder_, DB2_RETURN)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // return_statement is tried first. If it fails, its marker is rolled back before
    // block_statement gets the same position.
    result_ = return_statement(builder_, level_ + 1);
    if (!result_) result_ = block_statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // ANCHOR (DATA TYPE)? TO? (ROW OF? SQL_TABLE_REFERENCE | SQL_VARIABLE_REFERENCE)
  static boolean anchored_row_data_type(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type")) return false;
    if (!nextTokenIs(builder_, DB2_ANCHOR)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ANCHOR);
    result_ = result_ && anchored_row_data_type_1(builder_, level_ + 1);
    result_ = result_ && anchored_row_data_type_2(builder_, level_ + 1);
    // DATA TYPE and TO are optional and always return true. Only ANCHOR and the final reference
    // can make this rule fail.
    result_ = result_ && anchored_row_data_type_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DATA TYPE)?
  private static boolean anchored_row_data_type_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_1")) return false;
    anchored_row_data_type_1_0(builder_, level_ + 1);
    return true;
  }

  // DATA TYPE
  private static boolean anchored_row_data_type_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // DATA and TYPE must both appear. If only DATA is present, the rollback leaves it unconsumed.
    result_ = consumeTokens(builder_, 0, DB2_DATA, DB2_TYPE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TO?
  private static boolean anchored_row_data_type_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_2")) return false;
    consumeToken(builder_, DB2_TO);
    return true;
  }

  // ROW OF? SQL_TABLE_REFERENCE | SQL_VARIABLE_REFERENCE
  private static boolean anchored_row_data_type_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_3")) return false;
    return anchored_row_data_type_3_0(builder_, level_ + 1);
  }

  // ROW OF? SQL_TABLE_REFERENCE | SQL_VARIABLE_REFERENCE
  private static boolean anchored_row_data_type_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The ROW form is tried first. On failure the whole attempt rolls back, and the same position
    // is parsed as a variable reference instead.
    result_ = anchored_row_data_type_3_0_0(builder_, level_ + 1);
    if (!result_) result_ = parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ROW OF? SQL_TABLE_REFERENCE
  private static boolean anchored_row_data_type_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_3_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // ROW is mandatory in this branch and OF is optional, so "ROW tbl" and "ROW OF tbl" both reach
    // the table reference.
    result_ = consumeToken(builder_, DB2_ROW);
    result_ = result_ && anchored_row_data_type_3_0_0_1(builder_, level_ + 1);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // OF?
  private static boolean anchored_row_data_type_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anchored_row_data_type_3_0_0_1")) return false;
    consumeToken(builder_, DB2_OF);
    return true;
  }

  /* ********************************************************** */
  // (identifier '=' '>')? expression
  static boolean argument(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "argument")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = argument_0(builder_, level_ + 1);
    // An argument is an expression parsed at priority 0, optionally preceded by a name and "=>".
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (identifier '=' '>')?
  private static boolean argument_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "argument_0")) return false;
    argument_0_0(builder_, level_ + 1);
    return true;
  }

  // identifier '=' '>'
  private static boolean argument_0_0(PsiBuilder builder_, int level_) {
    // This matches a named argument written as "name => value", where '=' and '>' arrive as two
    // separate tokens. If any part is missing, the rollback restores the position so the
    // identifier can be parsed as the start of an expression instead.
    if (!recursion_guard_(builder_, level_, "argument_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseIdentifier(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_OP_EQ);
    result_ = result_ && consumeToken(builder_, ">");
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // identifier type_element lob_option*
  public static boolean attribute_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "attribute_definition")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The section name "<attribute definition>" is the label used in error messages for this rule.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<attribute definition>");
    result_ = parseIdentifier(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    result_ = result_ && attribute_definition_2(builder_, level_ + 1);
    if (result_) {
      // An attribute definition is recorded with the column definition node type. It is built only
      // when the identifier, type and optional LOB options all parse, and otherwise rolls back.
      marker_.done(DB2_COLUMN_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // lob_option*
  private static boolean attribute_definition_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "attribute_definition_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!Db2DdlParsing.lob_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If lob_option succeeds without consuming any text, the loop would never end. The guard
      // records that and the loop stops.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "attribute_definition_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  /* ********************************************************** */
  // BEGIN DECLARE SECTION
  public static boolean begin_declare_section_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "begin_declare_section_statement")) return false;
    if (!nextTokenIs(builder_, DB2_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // All three keywords must appear in sequence. Since nothing pins, a partial match such as
    // BEGIN DECLARE rolls back entirely, leaving BEGIN free for block_statement.
    result_ = consumeTokens(builder_, 0, DB2_BEGIN, DB2_DECLARE, DB2_SECTION);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // When the last completed node begins where this rule began and its type already extends the
    // target type, a nested rule has produced the node, so this marker is dropped instead of
    // wrapping the same text a second time. This check runs only when parsing succeeded.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_BEGIN_DECLARE_SECTION_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_BEGIN_DECLARE_SECTION_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // BEGIN (NOT? ATOMIC)? block_statement_list END SQL_LABEL_REFERENCE?
  public static boolean block_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement")) return false;
    if (!nextTokenIs(builder_, DB2_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_BEGIN);
    // Once BEGIN is consumed the rule is pinned. From here on, failures are reported as errors,
    // the marker is still closed as DB2_BLOCK_STATEMENT, and the method returns true.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, block_statement_1(builder_, level_ + 1));
    // The sub-rule call comes before "&& result_" so that it still runs after an earlier part
    // failed. That lets a pinned block keep parsing and reporting errors instead of stopping at
    // the first problem.
    result_ = pinned_ && report_error_(builder_, block_statement_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_END)) && result_;
    result_ = pinned_ && block_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_BLOCK_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_BLOCK_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned rule reports success even when later parts failed, so callers do not try another
    // alternative over text that has already started a block.
    return result_ || pinned_;
  }

  // (NOT? ATOMIC)?
  private static boolean block_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_1")) return false;
    block_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // NOT? ATOMIC
  private static boolean block_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // NOT is optional but ATOMIC is required. A lone NOT is rolled back, which leaves it for
    // block_statement_list.
    result_ = block_statement_1_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_ATOMIC);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NOT?
  private static boolean block_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_1_0_0")) return false;
    consumeToken(builder_, DB2_NOT);
    return true;
  }

  // SQL_LABEL_REFERENCE?
  private static boolean block_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_4")) return false;
    // A trailing label after END is optional, so a failed reference is ignored.
    parseReference(builder_, level_ + 1, SQL_LABEL_REFERENCE);
    return true;
  }

  /* ********************************************************** */
  // label_definition? statement
  static boolean block_statement_item(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = block_statement_item_0(builder_, level_ + 1);
    // The optional label is parsed first. If the statement then fails, the label is rolled back
    // too, so no label is left without a statement.
    result_ = result_ && Db2GeneratedParser.statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // label_definition?
  private static boolean block_statement_item_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_item_0")) return false;
    label_definition(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // pl_statement_with_separator*
  static boolean block_statement_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_list")) return false;
    // The list is parsed through the shared parser object because parseAsTree takes a callback
    // rather than a method. The list may be empty, so this method always returns true.
    parseAsTree(builder_, level_ + 1, pl_statement_with_separator_parser_);
    return true;
  }

  /* ********************************************************** */
  // CALL SQL_PROCEDURE_REFERENCE ( LEFT_PAREN (argument ("," argument)*) RIGHT_PAREN )?
  public static boolean call_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement")) return false;
    if (!nextTokenIs(builder_, DB2_CALL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CALL);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE);
    // The rule pins only after both CALL and a procedure reference have matched. A bare CALL
    // without a reference rolls back and returns false.
    pinned_ = result_;
    result_ = result_ && call_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_CALL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_CALL_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( LEFT_PAREN (argument ("," argument)*) RIGHT_PAREN )?
  private static boolean call_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2")) return false;
    call_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // LEFT_PAREN (argument ("," argument)*) RIGHT_PAREN
  private static boolean call_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2_0")) return false;
    return call_statement_2_0_0(builder_, level_ + 1);
  }

  // LEFT_PAREN (argument ("," argument)*) RIGHT_PAREN
  private static boolean call_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    // Once a left parenthesis is present, at least one argument is required. An empty "()" fails
    // this group, which rolls back to just after the procedure reference.
    result_ = result_ && argument(builder_, level_ + 1);
    result_ = result_ && call_statement_2_0_0_2(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ("," argument)*
  private static boolean call_statement_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2_0_0_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!call_statement_2_0_0_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // This stops the loop if a comma-argument pair succeeded without advancing the offset, which
      // would otherwise repeat forever.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "call_statement_2_0_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // "," argument
  private static boolean call_statement_2_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2_0_0_2_0")) return false;
    return call_statement_2_0_0_2_0_0(builder_, level_ + 1);
  }

  // "," argument
  private static boolean call_statement_2_0_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "call_statement_2_0_0_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && argument(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // ELSE block_statement_list
  public static boolean case_else_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "case_else_clause")) return false;
    if (!nextTokenIs(builder_, DB2_ELSE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ELSE);
    pinned_ = result_;
    // block_statement_list always returns true, so an ELSE always produces a DB2_CASE_ELSE_CLAUSE
    // node even when no statements follow it.
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    // Unlike the other rules, this one has no check for an existing nested node. A pinned ELSE is
    // always closed as its own node.
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_CASE_ELSE_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // CASE case_statement_body END CASE
  public static boolean case_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "case_statement")) return false;
    if (!nextTokenIs(builder_, DB2_CASE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CASE);
    result_ = result_ && case_statement_body(builder_, level_ + 1);
    // The rule pins only after the body has parsed. A missing END CASE after that is reported as
    // an error but still yields a DB2_CASE_STATEMENT node.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_END, DB2_CASE));
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_CASE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_CASE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
}
