package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.GeneratedParserUtilBase;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_LABEL_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_SERVER_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_SYNONYM_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.for_bit_data;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.type_element;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.type_element_built_in;

/**
 * Parser rules for DB2 procedural SQL: SQL function bodies, anchored row types, arguments,
 * attributes, blocks, CALL statements and CASE statements.
 */
/**
 * Recursive-descent parsing of Db2 routine, type, cursor and DECLARE statements. Each method takes
 * the builder and the current nesting level, and returns true when its rule matched. It also
 * returns true once the rule is pinned, even if later parts failed; those failures are reported as
 * errors instead of letting a caller try another alternative.
 */
/**
 * Recursive-descent rules for Db2 procedural constructs. Every rule starts with a recursion guard
 * that fails once the nesting depth limit is reached. Every rule that can leave input
 * half-consumed opens a marker and either rolls back to it on failure or drops or completes it on
 * success.
 */
/**
 * DB2 procedural-language parser: grammar rules for external and SQL procedure options,
 * field definitions, and FOR loop statements.
 */
/**
 * Parsing rules for Db2 procedural statements. Each rule either matches and keeps its tokens, or
 * returns false with the builder back where it started. That lets callers try alternatives one
 * after another.
 */
/**
 * Parsing rules for Db2 function options. Every rule takes the builder and a nesting depth and
 * returns true only when it matched. A rule that fails leaves the builder at the position it
 * started from, so callers can try the next alternative from the same token.
 */
/**
 * Parsing rules for DB2 procedural statements (IF, ITERATE, LEAVE, LOOP, labels) and method
 * definitions. Each rule fails fast with false when recursion_guard_ rejects the nesting level,
 * and nested calls pass level_ + 1.
 */
/**
 * Parsing rules for DB2 routine options and procedural statements. Every rule first passes
 * recursion_guard_ under its own name and fails when the guard refuses the depth, and level_ grows
 * by one on each nested call. A failing rule rolls back its marker and leaves the builder where it
 * found it. Successful helpers drop their marker, so only rules that call done add nodes.
 */
/**
 * Recursive-descent rules for DB2 procedural constructs: comparison operators in predicates,
 * procedure tails and parameter lists, and remote server clauses. Each rule takes the builder and
 * the current nesting level and returns whether it matched. Helper rules suffixed with numbers are
 * pieces of the rule whose name they extend. Those that always return true mark optional parts.
 */
/**
 * Parser rules of the DB2 procedural language.
 */
/**
 * Parser rules for the DB2 procedural language.
 */
/**
 * Hand-shaped parser functions for Db2 procedural fragments. Every non-pinned rule either consumes
 * its whole match or rolls the builder back to where it started.
 */
/**
 * Recursive-descent rules for DB2 type and type-mapping definitions. A rule returns true when it
 * matched and leaves the builder after what it consumed. On false the builder is back where the
 * rule started, because every sequence rolls its marker back on failure.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
@SuppressWarnings({"unchecked", "SimplifiableIfStatement", "UnusedAssignment"})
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

  /**
   * This is a shared, stateless callback handed to with_options_clause. It parses one option entry
   * of a function mapping at the level it is given plus one.
   */
  static final GeneratedParserUtilBase.Parser create_function_mapping_statement_6_0_0_parser_ = new GeneratedParserUtilBase.Parser() {
    @Override
    public boolean parse(PsiBuilder builder_, int level_) {
      return Db2PlParsing.create_function_mapping_statement_6_0_0(builder_, level_ + 1);
    }
  };

  /* ********************************************************** */
  // (case_when_then_clause+ case_else_clause?) | (simple_expression case_when_then_clause* case_else_clause?)
  static boolean case_statement_body(PsiBuilder builder_, int level_) {
    // The recursion guard fails the rule once nesting gets too deep, which stops unbounded
    // recursion on malformed input.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This is an ordered choice. The form that starts with WHEN is tried first. A when-then clause
    // that consumed WHEN but lacks THEN still returns true because it is pinned, so the
    // simple-expression form is then never tried.
    result_ = case_statement_body_0(builder_, level_ + 1);
    if (!result_) result_ = case_statement_body_1(builder_, level_ + 1);
    // Rolling back restores every consumed token, so a failed CASE body leaves the builder where
    // it started.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause+ case_else_clause?
  private static boolean case_statement_body_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = case_statement_body_0_0(builder_, level_ + 1);
    result_ = result_ && case_statement_body_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause+
  private static boolean case_statement_body_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = case_when_then_clause(builder_, level_ + 1);
    int offset_ = builder_.getCurrentOffset();
    // The first clause is required. Further clauses repeat only while each one succeeds.
    while (result_ && case_when_then_clause(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An iteration that succeeds without moving the offset would loop forever. The guard reports
      // the empty match and the loop stops.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "case_statement_body_0_0");
        break;
      }
      offset_ = next_offset_;
    }
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_else_clause?
  private static boolean case_statement_body_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0_1")) return false;
    // The optional ELSE result is ignored. The rule succeeds either way.
    case_else_clause(builder_, level_ + 1);
    return true;
  }

  // simple_expression case_when_then_clause* case_else_clause?
  private static boolean case_statement_body_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && case_statement_body_1_1(builder_, level_ + 1);
    result_ = result_ && case_statement_body_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause*
  private static boolean case_statement_body_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Zero clauses is allowed, so this repetition always returns true.
    while (case_when_then_clause(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "case_statement_body_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // case_else_clause?
  private static boolean case_statement_body_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1_2")) return false;
    // The optional ELSE result is ignored. The rule succeeds either way.
    case_else_clause(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // THEN block_statement_list
  public static boolean case_then_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_then_clause")) return false;
    // This cheap first-token check rejects the rule before any marker or error section is opened.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_THEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THEN);
    // The pin point is the consumed THEN. After it, a missing or broken statement list still
    // yields a DB2_CASE_THEN_CLAUSE node, and the error is only recorded.
    pinned_ = result_;
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_THEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned rule reports success, so callers carry on after a partial clause.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // WHEN simple_expression
  public static boolean case_when_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_when_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WHEN);
    // Once WHEN is consumed, a missing expression still completes a DB2_CASE_WHEN_CLAUSE node.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_WHEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // case_when_clause case_then_clause
  public static boolean case_when_then_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_when_then_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = case_when_clause(builder_, level_ + 1);
    // The pin point is the whole WHEN clause. A following THEN clause is expected, and its absence
    // is recorded as an error inside the completed node.
    pinned_ = result_;
    result_ = result_ && case_then_clause(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_WHEN_THEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // identifier type_element
  public static boolean column_intype_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "column_intype_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name is what error messages show for this rule. There is no pin, so any failure
    // rolls back completely.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<column intype definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    // The node is typed DB2_COLUMN_DEFINITION, not something named after this rule, so the tree
    // treats it as an ordinary column definition.
    if (result_) marker_.done(Db2Types.DB2_COLUMN_DEFINITION);
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /* ********************************************************** */
  // condition_reference CONDITION FOR (SQLSTATE VALUE?)? string
  public static boolean condition_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<condition definition>");
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONDITION_REFERENCE);
    // Pin position 1 means that once CONDITION matches, a missing FOR is reported as an error
    // instead of failing the rule.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 1, Db2Types.DB2_CONDITION, Db2Types.DB2_FOR);
    // From here on the rule is pinned. It always completes a DB2_CONDITION_DEFINITION node and
    // returns true, even when later parts are missing.
    pinned_ = result_;
    // condition_definition_3 is optional and returns true unless the recursion guard trips, so
    // this error report fires only in that case.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, condition_definition_3(builder_, level_ + 1));
    // The string is parsed before result_ is checked. This keeps it parsed after an error in the
    // optional SQLSTATE part, and pinned_ is true here only if the reference and CONDITION
    // matched.
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CONDITION_DEFINITION);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (SQLSTATE VALUE?)?
  private static boolean condition_definition_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3")) return false;
    condition_definition_3_0(builder_, level_ + 1);
    return true;
  }

  // SQLSTATE VALUE?
  private static boolean condition_definition_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0")) return false;
    return condition_definition_3_0_0(builder_, level_ + 1);
  }

  // SQLSTATE VALUE?
  private static boolean condition_definition_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLSTATE);
    result_ = result_ && condition_definition_3_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // VALUE?
  private static boolean condition_definition_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0_0_1")) return false;
    // VALUE after SQLSTATE is optional.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_VALUE);
    return true;
  }

  /* ********************************************************** */
  // CREATE FUNCTION MAPPING (!FOR function_mapping_reference)? FOR
  //     (SPECIFIC function_reference | function_reference argument_type_list)
  //     remote_server with_options_clause? (WITH INFIX)?
  public static boolean create_function_mapping_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false, pinned_ = false;
    // Start offset of the whole statement, compared at line 251 with the start of the latest
    // completed node.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CREATE);
    result_ = result_ && create_function_mapping_statement_1(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_2(builder_, level_ + 1);
    // FOR is required whether or not a mapping name was given.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    result_ = result_ && create_function_mapping_statement_4(builder_, level_ + 1);
    result_ = result_ && remote_server(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_6(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_7(builder_, level_ + 1);
    // Only a successful parse is checked. If the node completed last starts at this statement's
    // start offset and its type already extends the create-function-mapping type, wrapping it
    // again would nest two statement nodes over the same text, so this marker is dropped instead.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_FUNCTION_MAPPING_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CREATE_FUNCTION_MAPPING_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FUNCTION MAPPING
  private static boolean create_function_mapping_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_1")) return false;
    return create_function_mapping_statement_1_0(builder_, level_ + 1);
  }

  // FUNCTION MAPPING
  private static boolean create_function_mapping_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pin 0 means both tokens must match. A partial match just fails, with no error reported.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FUNCTION, Db2Types.DB2_MAPPING);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (!FOR function_mapping_reference)?
  private static boolean create_function_mapping_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2")) return false;
    create_function_mapping_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // !FOR function_mapping_reference
  private static boolean create_function_mapping_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A mapping name is tried only when the lookahead confirms the next token is not FOR.
    result_ = create_function_mapping_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_FUNCTION_MAPPING_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // !FOR
  private static boolean create_function_mapping_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // This is a negative lookahead. FOR is consumed only to test for it, and the rollback on the
    // next line always restores the position, so no token is ever taken. The result is true only
    // when the next token is not FOR. This stops the optional mapping name from taking the FOR
    // keyword as its name.
    result_ = !SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    // This rollback always runs, whatever the consume on the line above returned.
    marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  // SPECIFIC function_reference | function_reference argument_type_list
  private static boolean create_function_mapping_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4")) return false;
    return create_function_mapping_statement_4_0(builder_, level_ + 1);
  }

  // SPECIFIC function_reference | function_reference argument_type_list
  private static boolean create_function_mapping_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = create_function_mapping_statement_4_0_0(builder_, level_ + 1);
    // SPECIFIC with a reference is tried first. The second form needs a reference followed by an
    // argument type list.
    if (!result_) result_ = create_function_mapping_statement_4_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SPECIFIC function_reference
  private static boolean create_function_mapping_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SPECIFIC);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // function_reference argument_type_list
  private static boolean create_function_mapping_statement_4_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    result_ = result_ && Db2Ddl2Parsing.argument_type_list(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // with_options_clause?
  private static boolean create_function_mapping_statement_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6")) return false;
    // The WITH options clause is optional, so its result is ignored.
    Db2GeneratedParser.with_options_clause(builder_, level_ + 1, create_function_mapping_statement_6_0_0_parser_);
    return true;
  }

  // option: ADD? identifier string
  private static boolean create_function_mapping_statement_6_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0")) return false;
    return create_function_mapping_statement_6_0_0_0(builder_, level_ + 1);
  }

  // ADD? identifier string
  private static boolean create_function_mapping_statement_6_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = create_function_mapping_statement_6_0_0_0_0(builder_, level_ + 1);
    // An option requires an identifier followed by a string, after an optional ADD.
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ADD?
  private static boolean create_function_mapping_statement_6_0_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0_0_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ADD);
    return true;
  }

  // (WITH INFIX)?
  private static boolean create_function_mapping_statement_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_7")) return false;
    create_function_mapping_statement_7_0(builder_, level_ + 1);
    return true;
  }

  // WITH INFIX
  private static boolean create_function_mapping_statement_7_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_7_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // WITH and INFIX must appear together. WITH alone is rolled back and left for whatever
    // follows.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_INFIX);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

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

  // ( , simple_variable_definition )*
  private static boolean declare_statement_1_0_6_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Zero matches is allowed: the loop ends on the first failed iteration and the method still
    // returns true.
    while (declare_statement_1_0_6_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An iteration that succeeds without moving the offset would repeat forever, so the loop
      // reports it through the guard and stops instead.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "declare_statement_1_0_6_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // , simple_variable_definition
  private static boolean declare_statement_1_0_6_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1_0")) return false;
    return declare_statement_1_0_6_1_0_0(builder_, level_ + 1);
  }

  // , simple_variable_definition
  private static boolean declare_statement_1_0_6_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1_0_0")) return false;
    boolean result_;
    boolean pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    // The comma pins the element. Once it is consumed, a missing or broken definition keeps the
    // consumed input, gets reported on exit and still counts as success, so the enclosing loop
    // carries on past it.
    pinned_ = result_;
    result_ = result_ && simple_variable_definition(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    // Returns false only when nothing was pinned; a pinned but incomplete match is recorded as an
    // error here rather than rolled back.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // RESULT_SET_LOCATOR VARYING | variable_definition_tail
  private static boolean declare_statement_1_0_6_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2")) return false;
    return declare_statement_1_0_6_2_0(builder_, level_ + 1);
  }

  // RESULT_SET_LOCATOR VARYING | variable_definition_tail
  private static boolean declare_statement_1_0_6_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = declare_statement_1_0_6_2_0_0(builder_, level_ + 1);
    // Tried only when RESULT_SET_LOCATOR VARYING did not match; that branch rolls itself back on
    // failure, so this one starts at the same offset.
    if (!result_) result_ = Db2DdlParsing.variable_definition_tail(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // result_set_locator varying
  private static boolean declare_statement_1_0_6_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2_0_0")) return false;
    boolean result_, pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_RESULT_SET_LOCATOR, DB2_VARYING);
    // The pin is the full token match, so the rollback below happens only when the tokens did not
    // match.
    pinned_ = result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( sql_statement_embedded ; )*
  static boolean embedded_statement_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (embedded_statement_list_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "embedded_statement_list");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // sql_statement_embedded ;
  private static boolean embedded_statement_list_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list_0")) return false;
    return embedded_statement_list_0_0(builder_, level_ + 1);
  }

  // sql_statement_embedded ;
  private static boolean embedded_statement_list_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list_0_0")) return false;
    boolean result_;
    boolean pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = sql_statement_embedded(builder_, level_ + 1);
    // Pinned on the statement, so a statement missing its ';' stays in the tree with an error, and
    // the list keeps going.
    pinned_ = result_;
    result_ = result_ && consumeToken(builder_, DB2_SEMICOLON);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // END DECLARE SECTION
  public static boolean end_declare_section_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "end_declare_section_statement")) return false;
    // Cheap look-ahead that rejects before any marker or error section is opened.
    if (!nextTokenIs(builder_, DB2_END)) return false;
    boolean result_;
    boolean pinned_;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_END, DB2_DECLARE, DB2_SECTION);
    pinned_ = result_;
    // Only a fully consumed END DECLARE SECTION is checked against the last completed node.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If a node of this type or one extending it already starts at the same offset, it is reused
    // rather than wrapped in a second identical node.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_END_DECLARE_SECTION_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(DB2_END_DECLARE_SECTION_STATEMENT);
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // WHEN KEY ( identifier ) USE method_reference ( identifier ( , identifier )* )
  static boolean exploitation_rule(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule")) return false;
    if (!nextTokenIs(builder_, DB2_WHEN)) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // No pins and no error section: any mismatch rolls the whole rule back, so partial input such
    // as "WHEN KEY (k) USE m (" leaves no trace. A full match looks like "WHEN KEY (k) USE m (a,
    // b)".
    result_ = consumeTokens(builder_, 0, DB2_WHEN, DB2_KEY);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    result_ = result_ && consumeToken(builder_, DB2_USE);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_METHOD_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    // The list after the method reference needs at least one identifier; further ones each need a
    // leading comma.
    result_ = result_ && exploitation_rule_9(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( , identifier )*
  private static boolean exploitation_rule_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (exploitation_rule_9_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "exploitation_rule_9");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // , identifier
  private static boolean exploitation_rule_9_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9_0")) return false;
    return exploitation_rule_9_0_0(builder_, level_ + 1);
  }

  // , identifier
  private static boolean exploitation_rule_9_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9_0_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // one option of an external or SQL procedure, tried alternative by alternative
  static boolean external_and_sql_procedure_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option")) return false;
    boolean result_;
    // Alternatives are tried in order and the first success wins. Each failed alternative has
    // already restored the position, so every try starts from the same token.
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_0(builder_, level_ + 1);
    if (!result_) result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_2(builder_, level_ + 1);
    // A bare SQL token is its own option; LANGUAGE SQL is taken by the first alternative because
    // it starts with LANGUAGE.
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = external_and_sql_procedure_option_4(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_5(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_6(builder_, level_ + 1);
    // Plain DETERMINISTIC; the negated form is handled by the NOT alternative above, which starts
    // with a different token.
    if (!result_) result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = external_and_sql_procedure_option_8(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_9(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_AUTONOMOUS);
    if (!result_) result_ = external_and_sql_procedure_option_11(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_12(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_13(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_14(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_15(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_16(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_17(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_18(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_19(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DBINFO);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // LANGUAGE ( SQL|C|JAVA|COBOL|CLR|OLE )
  private static boolean external_and_sql_procedure_option_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LANGUAGE);
    result_ = result_ && external_and_sql_procedure_option_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( SQL|C|JAVA|COBOL|CLR|OLE )
  private static boolean external_and_sql_procedure_option_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0_1")) return false;
    return external_and_sql_procedure_option_0_1_0(builder_, level_ + 1);
  }

  // SQL|C|JAVA|COBOL|CLR|OLE
  private static boolean external_and_sql_procedure_option_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0_1_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = consumeToken(builder_, DB2_C);
    if (!result_) result_ = consumeToken(builder_, DB2_JAVA);
    if (!result_) result_ = consumeToken(builder_, DB2_COBOL);
    if (!result_) result_ = consumeToken(builder_, DB2_CLR);
    if (!result_) result_ = consumeToken(builder_, DB2_OLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DYNAMIC? RESULT SETS number
  private static boolean external_and_sql_procedure_option_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_2")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_2_0(builder_, level_ + 1);
    // Pin 0 means RESULT and SETS must both match, otherwise the alternative fails.
    result_ = result_ && consumeTokens(builder_, 0, DB2_RESULT, DB2_SETS);
    // For example, "DYNAMIC RESULT SETS 2" and "RESULT SETS 2" both match.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DYNAMIC?
  private static boolean external_and_sql_procedure_option_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_2_0")) return false;
    // The keyword is optional, so this always succeeds whether or not DYNAMIC was consumed.
    consumeToken(builder_, DB2_DYNAMIC);
    return true;
  }

  // CONTAINS SQL
  private static boolean external_and_sql_procedure_option_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_4")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_CONTAINS, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( MODIFIES|READS ) SQL DATA
  private static boolean external_and_sql_procedure_option_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_5_0(builder_, level_ + 1);
    result_ = result_ && consumeTokens(builder_, 0, DB2_SQL, DB2_DATA);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MODIFIES|READS
  private static boolean external_and_sql_procedure_option_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5_0")) return false;
    return external_and_sql_procedure_option_5_0_0(builder_, level_ + 1);
  }

  // MODIFIES|READS
  private static boolean external_and_sql_procedure_option_5_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5_0_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_MODIFIES);
    if (!result_) result_ = consumeToken(builder_, DB2_READS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT ( DETERMINISTIC | FENCED THREADSAFE? )
  private static boolean external_and_sql_procedure_option_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // NOT alone is not an option, and a failure after NOT rolls back so later alternatives see NOT
    // again.
    result_ = consumeToken(builder_, DB2_NOT);
    result_ = result_ && external_and_sql_procedure_option_6_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DETERMINISTIC | FENCED THREADSAFE?
  private static boolean external_and_sql_procedure_option_6_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1")) return false;
    return external_and_sql_procedure_option_6_1_0(builder_, level_ + 1);
  }

  // DETERMINISTIC
  //     | FENCED [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // DETERMINISTIC is checked before FENCED; the two branches start with different tokens, so the
    // order does not change which one matches.
    result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = external_and_sql_procedure_option_6_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // FENCED [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0_1")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_FENCED);
    result_ = result_ && external_and_sql_procedure_option_6_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0_1_1")) return false;
    // THREADSAFE is optional after FENCED, so "NOT FENCED" and "NOT FENCED THREADSAFE" are both
    // accepted.
    consumeToken(builder_, DB2_THREADSAFE);
    return true;
  }

  /**
   * Match CALLED ON NULL INPUT as one sequence. A partial match rolls back, so no tokens stay
   * consumed.
   */
  private static boolean external_and_sql_procedure_option_8(PsiBuilder b, int l) {
    // Every rule here fails without consuming anything when the guard rejects the depth l. Nested
    // calls pass l + 1.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_8")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_CALLED, Db2Types.DB2_ON, Db2Types.DB2_NULL,
        Db2Types.DB2_INPUT);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * COMMIT ON RETURN must be followed by a yes/no value. If the value is missing, the three
   * keywords are given back too.
   */
  private static boolean external_and_sql_procedure_option_9(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_9")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_COMMIT, Db2Types.DB2_ON, Db2Types.DB2_RETURN);
    r = r && Db2DdlParsing.yes_no(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_11(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_11")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_INHERIT, Db2Types.DB2_SPECIAL,
        Db2Types.DB2_REGISTERS);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match OLD or NEW, then SAVEPOINT LEVEL. The rollback also undoes OLD or NEW when SAVEPOINT
   * LEVEL does not follow.
   */
  private static boolean external_and_sql_procedure_option_12(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = external_and_sql_procedure_option_12_0(b, l + 1);
    r = r && SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_SAVEPOINT, Db2Types.DB2_LEVEL);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_12_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12_0")) return false;
    return external_and_sql_procedure_option_12_0_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_12_0_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12_0_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_OLD);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NEW);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match EXTERNAL ACTION. A lone EXTERNAL fails here and is restored, which leaves it for the
   * option that accepts EXTERNAL with an optional NAME.
   */
  private static boolean external_and_sql_procedure_option_13(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_13")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * NO must be followed by SQL, EXTERNAL ACTION or DBINFO. NO alone fails and is restored.
   */
  private static boolean external_and_sql_procedure_option_14(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NO);
    r = r && external_and_sql_procedure_option_14_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_14_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1")) return false;
    return external_and_sql_procedure_option_14_1_0(b, l + 1);
  }

  /**
   * Alternatives are tried in order and the first match wins.
   */
  private static boolean external_and_sql_procedure_option_14_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SQL);
    if (!r) r = external_and_sql_procedure_option_14_1_0_1(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DBINFO);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_14_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1_0_1")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match PARAMETER followed by a CCSID option. On failure PARAMETER is restored, so the PARAMETER
   * STYLE form can still match the same keyword.
   */
  private static boolean external_and_sql_procedure_option_15(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_15")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_PARAMETER);
    r = r && Db2DdlParsing.ccsid_table_option(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_PARAMETER, Db2Types.DB2_STYLE);
    r = r && external_and_sql_procedure_option_16_2(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16_2(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2")) return false;
    return external_and_sql_procedure_option_16_2_0(b, l + 1);
  }

  /**
   * Style names are tried in order and the first one that matches is taken.
   */
  private static boolean external_and_sql_procedure_option_16_2_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DB2GENERAL);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DB2SQL);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_GENERAL);
    if (!r) r = external_and_sql_procedure_option_16_2_0_3(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_JAVA);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SQL);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16_2_0_3(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2_0_3")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_GENERAL, Db2Types.DB2_WITH, Db2Types.DB2_NULLS);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match EXTERNAL with an optional NAME clause. A bare EXTERNAL is accepted.
   */
  private static boolean external_and_sql_procedure_option_17(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_EXTERNAL);
    r = r && external_and_sql_procedure_option_17_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_17_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1")) return false;
    // The result is ignored because the NAME clause is optional. If the clause is absent or
    // incomplete, the inner rollback leaves nothing consumed.
    external_and_sql_procedure_option_17_1_0(b, l + 1);
    return true;
  }

  private static boolean external_and_sql_procedure_option_17_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    // NAME must be followed by a string or an identifier, otherwise NAME itself is given back.
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NAME);
    r = r && external_and_sql_procedure_option_17_1_0_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_17_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0_1")) return false;
    return external_and_sql_procedure_option_17_1_0_1_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_17_1_0_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.parseString(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.parseIdentifier(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match FENCED, optionally followed by THREADSAFE or NOT THREADSAFE.
   */
  private static boolean external_and_sql_procedure_option_18(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_FENCED);
    r = r && external_and_sql_procedure_option_18_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_18_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1")) return false;
    // The result is ignored because the thread-safety keyword is optional after FENCED.
    external_and_sql_procedure_option_18_1_0(b, l + 1);
    return true;
  }

  private static boolean external_and_sql_procedure_option_18_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_THREADSAFE);
    if (!r) r = external_and_sql_procedure_option_18_1_0_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_18_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1_0_1")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_NOT, Db2Types.DB2_THREADSAFE);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * PROGRAM TYPE must be followed by SUB or MAIN, otherwise all three tokens are restored.
   */
  private static boolean external_and_sql_procedure_option_19(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_PROGRAM, Db2Types.DB2_TYPE);
    r = r && external_and_sql_procedure_option_19_2(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_19_2(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19_2")) return false;
    return external_and_sql_procedure_option_19_2_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_19_2_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19_2_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SUB);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_MAIN);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /* ********************************************************** */
  // <field reference> <type element>
  public static boolean field_definition(PsiBuilder b, int l) {
    // Both the field reference and its type are required. With no pin, a failure of either rolls
    // the input back and leaves no DB2_FIELD_DEFINITION node.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "field_definition")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", "<field definition>");
    r = SqlGeneratedParserUtil.parseReference(b, l + 1, Db2ElementTypes.Extra.DB2_FIELD_REFERENCE);
    r = r && Db2DdlParsing.type_element(b, l + 1);
    if (r) m.done(Db2Types.DB2_FIELD_DEFINITION);
    else m.rollbackTo();
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, false, "_SECTION_GENERAL_", null);
    return r;
  }

  /* ********************************************************** */
  // DO block_statement_list END FOR <label reference>?
  static boolean for_loop_body(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_body")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(b, Db2Types.DB2_DO)) return false;
    boolean r = false, p = false;
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DO);
    // Pin on DO. From here a missing statement list or a missing END FOR is reported, but the
    // marker is kept and the rule returns true.
    p = r;
    // This step is gated on r, not p, so the statement list is only tried when DO was consumed.
    // The steps after it use p and run even if the list failed.
    r = r && SqlGeneratedParserUtil.report_error_(b, block_statement_list(b, l + 1));
    // END and FOR must both appear, in that order. A failure here is reported and makes r false.
    r = p && SqlGeneratedParserUtil.report_error_(b,
        SqlGeneratedParserUtil.consumeTokens(b, -1, Db2Types.DB2_END, Db2Types.DB2_FOR)) && r;
    // The trailing label is optional, so this step never turns r false by itself.
    r = p && for_loop_body_4(b, l + 1) && r;
    if (!r && !p) m.rollbackTo();
    else m.drop();
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // <label reference>?
  private static boolean for_loop_body_4(PsiBuilder b, int l) {
    // Always succeeds. A missing label consumes nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_body_4")) return false;
    SqlGeneratedParserUtil.parseReference(b, l + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    return true;
  }

  /* ********************************************************** */
  // FOR for_loop_variable_definition AS for_loop_target for_loop_body
  public static boolean for_loop_statement(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_statement")) return false;
    // Exit early when the next token is not FOR, before any marker or error section is opened.
    if (!SqlGeneratedParserUtil.nextTokenIs(b, Db2Types.DB2_FOR)) return false;
    boolean r = false, p = false;
    // Take the offset before marking, so it can be compared with the start of the latest done
    // marker below.
    int start = b.getCurrentOffset();
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_FOR);
    // Once FOR is consumed the statement is pinned. Later failures are reported as errors instead
    // of rolling back, and the rule still returns true through r || p.
    p = r;
    r = r && SqlGeneratedParserUtil.report_error_(b, for_loop_variable_definition(b, l + 1));
    // Each element is parsed before "&& r" is tested, so AS, the target and the body are all still
    // attempted after an earlier failure. Once any of them fails, r stays false.
    r = p && SqlGeneratedParserUtil.report_error_(b, SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_AS)) && r;
    r = p && SqlGeneratedParserUtil.report_error_(b, for_loop_target(b, l + 1)) && r;
    r = p && for_loop_body(b, l + 1) && r;
    // a nested rule that already produced an extending node at the same offset replaces this one
    LighterASTNode last = r ? b.getLatestDoneMarker() : null;
    // Drop this marker instead of closing it when the last node finished by a nested rule starts
    // where FOR began and its type extends DB2_FOR_LOOP_STATEMENT. This keeps the same span from
    // being wrapped twice. The check only runs when r is true.
    if (last != null && last.getStartOffset() == start
        && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_FOR_LOOP_STATEMENT)) {
      m.drop();
    }
    else if (!r && !p) m.rollbackTo();
    else m.done(Db2Types.DB2_FOR_LOOP_STATEMENT);
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // [cursor_reference asensitive_insensitive? CURSOR [WITHOUT HOLD | WITH HOLD] FOR] query_expression
  static boolean for_loop_target(PsiBuilder builder_, int level_) {
    // A false result from the recursion guard ends this rule at once with no tokens consumed.
    // Every nested call passes level_ + 1, so each wrapper below adds one to the depth.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The cursor prefix is optional and always reports success. If the prefix only partly matches,
    // for example a cursor reference with no CURSOR keyword after it, it rolls itself back.
    // query_expression then starts from the original position.
    result_ = for_loop_target_0(builder_, level_ + 1);
    result_ = result_ && Db2DmlParsing.query_expression(builder_, level_ + 1);
    if (!result_) {
      // Undoes both the prefix and a partial query, so the caller sees no consumed tokens.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0")) return false;
    // The result is ignored on purpose: a missing prefix is allowed, and a failed one has already
    // restored the position.
    for_loop_target_0_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    // The sensitivity keyword is optional, so CURSOR may directly follow the cursor reference.
    result_ = result_ && for_loop_target_0_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURSOR);
    // The hold clause is optional, so CURSOR FOR is accepted as well as CURSOR WITH HOLD FOR.
    result_ = result_ && for_loop_target_0_0_3(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    if (!result_) {
      // Rolls back everything back to the cursor reference, so an incomplete prefix leaves the
      // tokens for query_expression.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_1")) return false;
    for_loop_target_0_0_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DdlParsing.asensitive_insensitive(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3")) return false;
    for_loop_target_0_0_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0")) return false;
    return for_loop_target_0_0_3_0_0(builder_, level_ + 1);
  }

  private static boolean for_loop_target_0_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = for_loop_target_0_0_3_0_0_0(builder_, level_ + 1);
    // WITH HOLD is tried only after WITHOUT HOLD has failed and been rolled back. Both branches
    // start from the same position.
    if (!result_) result_ = for_loop_target_0_0_3_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both tokens are required. A lone WITHOUT is undone by the rollback below, so nothing is left
    // half consumed.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITHOUT, Db2Types.DB2_HOLD);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_HOLD);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // identifier
  public static boolean for_loop_variable_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_variable_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Errors raised while parsing the identifier belong to this section. They are reported under
    // the "<for loop variable definition>" label.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<for loop variable definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    if (result_) {
      // A DB2_VARIABLE_DEFINITION node is created only when an identifier was parsed. On failure
      // no node is created and nothing is consumed.
      marker_.done(Db2Types.DB2_VARIABLE_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    // The returned value comes from exitErrorRecordingSection, not directly from parseIdentifier.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /* ********************************************************** */
  // FROM | TO
  static boolean from_to(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "from_to")) return false;
    // Fast reject before creating a marker. This check must list exactly the tokens the body can
    // start with, or valid input would be refused here.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_FROM)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_TO)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FROM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TO);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // &(LEFT_PAREN) function_param_list returns_ex_clause function_option* SQL_function_body?
  static boolean function_definition_tail(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail")) return false;
    // Lookahead only: the parenthesis is checked but not consumed, so function_param_list must
    // consume it itself.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LEFT_PAREN)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_param_list(builder_, level_ + 1);
    // Only the parameter list and the returns clause are required. The options loop and the body
    // always succeed, even when they match nothing.
    result_ = result_ && returns_ex_clause(builder_, level_ + 1);
    result_ = result_ && function_definition_tail_2(builder_, level_ + 1);
    result_ = result_ && function_definition_tail_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // function_option*
  private static boolean function_definition_tail_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Reads options until one fails. Zero options are allowed, so this rule always returns true.
    while (true) {
      if (!function_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // An option that succeeds without advancing would loop forever. The guard reports it, and
      // the loop stops after one empty match.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "function_definition_tail_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // SQL_function_body?
  private static boolean function_definition_tail_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail_3")) return false;
    SQL_function_body(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // One routine option; the alternatives are tried in order
  static boolean function_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option")) return false;
    boolean result_ = false;
    // The first alternative that succeeds wins, so an earlier alternative matching a prefix of a
    // later one would hide it. Each alternative must leave the position unchanged when it fails,
    // so the next one sees the same tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_option_0(builder_, level_ + 1);
    if (!result_) result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = function_option_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DETERMINISTIC);
    if (!result_) result_ = function_option_4(builder_, level_ + 1);
    if (!result_) result_ = function_option_5(builder_, level_ + 1);
    if (!result_) result_ = function_option_6(builder_, level_ + 1);
    if (!result_) result_ = function_option_7(builder_, level_ + 1);
    if (!result_) result_ = function_option_8(builder_, level_ + 1);
    if (!result_) result_ = function_option_9(builder_, level_ + 1);
    if (!result_) result_ = function_option_10(builder_, level_ + 1);
    if (!result_) result_ = function_option_11(builder_, level_ + 1);
    if (!result_) result_ = function_option_12(builder_, level_ + 1);
    // A bare SQL keyword here is separate from LANGUAGE SQL, which the first alternative handles.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = function_option_14(builder_, level_ + 1);
    if (!result_) result_ = function_option_15(builder_, level_ + 1);
    if (!result_) result_ = function_option_16(builder_, level_ + 1);
    if (!result_) result_ = function_option_17(builder_, level_ + 1);
    if (!result_) result_ = function_option_18(builder_, level_ + 1);
    if (!result_) result_ = function_option_19(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBINFO);
    if (!result_) result_ = function_option_21(builder_, level_ + 1);
    if (!result_) result_ = function_option_22(builder_, level_ + 1);
    if (!result_) result_ = function_option_23(builder_, level_ + 1);
    if (!result_) result_ = function_option_24(builder_, level_ + 1);
    if (!result_) result_ = function_option_25(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // LANGUAGE (SQL | C | JAVA | CLR | OLEDB | OLE)
  private static boolean function_option_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LANGUAGE);
    // LANGUAGE with no valid language name after it fails and is rolled back. LANGUAGE alone is
    // not an option.
    result_ = result_ && function_option_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0_1")) return false;
    return function_option_0_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_C);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_JAVA);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CLR);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OLEDB);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OLE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // EXTERNAL [ACTION | NAME (string | identifier)]
  private static boolean function_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXTERNAL);
    // The tail is optional, so EXTERNAL alone is accepted. For EXTERNAL NAME with no string or
    // identifier after it, the NAME branch rolls back: EXTERNAL is kept and NAME is left for the
    // next option.
    result_ = result_ && function_option_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1")) return false;
    // The result is ignored on purpose, because ACTION and NAME ... are both optional after
    // EXTERNAL.
    function_option_2_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_2_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACTION);
    if (!result_) result_ = function_option_2_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NAME must be followed by a string or an identifier. Otherwise this branch fails and NAME is
    // given back.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NAME);
    result_ = result_ && function_option_2_1_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1_1")) return false;
    return function_option_2_1_0_1_1_0(builder_, level_ + 1);
  }

  // string | identifier
  private static boolean function_option_2_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A string literal is tried before an identifier.
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // STATIC DISPATCH
  private static boolean function_option_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_STATIC, Db2Types.DB2_DISPATCH);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // RETURNS NULL ON NULL INPUT
  private static boolean function_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // All five tokens must appear in this exact order, with NULL twice. A partial match such as
    // RETURNS NULL is rolled back whole.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RETURNS, Db2Types.DB2_NULL,
        Db2Types.DB2_ON, Db2Types.DB2_NULL, Db2Types.DB2_INPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NULL CALL
  private static boolean function_option_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Matches NULL CALL without a leading NOT. The negated form is handled under NOT in
    // function_option_8.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NULL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CALLED ON NULL INPUT
  private static boolean function_option_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CALLED, Db2Types.DB2_ON,
        Db2Types.DB2_NULL, Db2Types.DB2_INPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NOT (NULL CALL | DETERMINISTIC | FENCED THREADSAFE?)
  private static boolean function_option_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NOT commits nothing by itself. If none of the three continuations follows, NOT is rolled
    // back and later options can still try it.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NOT);
    result_ = result_ && function_option_8_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1")) return false;
    return function_option_8_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_8_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NULL CALL, DETERMINISTIC and FENCED are tried in that order after NOT. They begin with
    // different tokens, so at most one can match.
    result_ = function_option_8_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DETERMINISTIC);
    if (!result_) result_ = function_option_8_1_0_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NULL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FENCED);
    // THREADSAFE is optional, so NOT FENCED alone is accepted.
    result_ = result_ && function_option_8_1_0_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_2_1")) return false;
    // The result is ignored on purpose: a missing THREADSAFE is not an error.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THREADSAFE);
    return true;
  }

  private static boolean function_option_9(PsiBuilder builder_, int level_) {
    // The depth guard makes the rule fail without consuming anything when nesting is too deep.
    // Every nested call passes level_ + 1 so that the guard sees the real depth.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NO);
    result_ = result_ && function_option_9_1(builder_, level_ + 1);
    if (!result_) {
      // Rolling back undoes tokens already consumed, such as a NO not followed by a valid option,
      // so a later alternative sees the original input.
      marker_.rollbackTo();
    } else {
      // On the ALLOW PARALLEL path, if EXECUTE ON ALL is present but RESULT TABLE DISTRIBUTED is
      // not, the inner marker rewinds to just before EXECUTE. ALLOW PARALLEL still succeeds, and
      // EXECUTE is left for the caller.
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1")) return false;
    // This wrapper adds one nesting level and passes the inner choice's result through unchanged.
    return function_option_9_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_9_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This is an ordered choice where the first match wins. Each alternative starts with a
    // different token, so reordering them would not change which one matches.
    result_ = function_option_9_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCRATCHPAD);
    if (!result_) result_ = function_option_9_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBINFO);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Every listed token must match in sequence. A partial match such as EXTERNAL alone is undone
    // by the rollback below.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FINAL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CARDINALITY);
    // CARDINALITY requires a number after it. Without one, the whole option rolls back and
    // CARDINALITY itself stays unconsumed.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PARAMETER);
    result_ = result_ && function_option_11_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1")) return false;
    return function_option_11_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_11_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_option_11_1_0_0(builder_, level_ + 1);
    // The alternative delegated to Db2DdlParsing is tried only after PARAMETER STYLE fails to
    // match at this position.
    if (!result_) result_ = Db2DdlParsing.ccsid_table_option(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_STYLE);
    result_ = result_ && function_option_11_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0_1")) return false;
    return function_option_11_1_0_0_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_11_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // After STYLE, exactly one of DB2GENERAL, JAVA or SQL must follow. Otherwise STYLE is rolled
    // back as well.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DB2GENERAL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_JAVA);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FENCED);
    // The thread-safety qualifier is optional, so a bare FENCED is accepted.
    result_ = result_ && function_option_12_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1")) return false;
    // The result of the qualifier is ignored on purpose. FENCED succeeds whether or not THREADSAFE
    // or NOT THREADSAFE follows.
    function_option_12_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_12_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THREADSAFE);
    if (!result_) result_ = function_option_12_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NOT must be followed by THREADSAFE. A lone NOT is rolled back and left for the caller.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_THREADSAFE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_14(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_14")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CONTAINS, Db2Types.DB2_SQL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_15(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // MODIFIES or READS must come first and then SQL DATA, as in "READS SQL DATA". CONTAINS SQL is
    // handled by a separate rule.
    result_ = function_option_15_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SQL, Db2Types.DB2_DATA);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_15_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15_0")) return false;
    return function_option_15_0_0(builder_, level_ + 1);
  }

  private static boolean function_option_15_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODIFIES);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_READS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_16(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_16")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCRATCHPAD);
    result_ = result_ && function_option_16_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_16_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_16_1")) return false;
    // The number after SCRATCHPAD is optional, so both "SCRATCHPAD" and "SCRATCHPAD 100" succeed.
    // A missing number is not an error.
    SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_17(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_17")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This matches the same two-token sequence as the FINAL CALL alternative after NO, but here
    // without the NO prefix.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FINAL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_18(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_18")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DISALLOW, Db2Types.DB2_PARALLEL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALLOW PARALLEL must match in full before the optional clause is tried.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ALLOW, Db2Types.DB2_PARALLEL);
    result_ = result_ && function_option_19_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2")) return false;
    // The whole EXECUTE ON ALL clause is optional, so its result is ignored and this step always
    // succeeds. For example, "ALLOW PARALLEL" alone parses.
    function_option_19_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_19_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_EXECUTE, Db2Types.DB2_ON, Db2Types.DB2_ALL);
    result_ = result_ && function_option_19_2_0_3(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RESULT, Db2Types.DB2_TABLE, Db2Types.DB2_DISTRIBUTED);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19_2_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0_3")) return false;
    // DATABASE PARTITIONS is optional in the middle of the clause. "EXECUTE ON ALL RESULT TABLE
    // DISTRIBUTED" and "EXECUTE ON ALL DATABASE PARTITIONS RESULT TABLE DISTRIBUTED" are both
    // accepted.
    function_option_19_2_0_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_19_2_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DATABASE, Db2Types.DB2_PARTITIONS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_21(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_21")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRANSFORM, Db2Types.DB2_GROUP);
    // The reference after TRANSFORM GROUP is parsed with the transform reference element type. If
    // it fails, TRANSFORM GROUP is rolled back too.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1,
                                                               Db2ElementTypes.Extra.DB2_TRANSFORM_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INHERIT);
    result_ = result_ && function_option_22_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1")) return false;
    return function_option_22_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_22_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INHERIT takes either SPECIAL REGISTERS or the ISOLATION LEVEL form, tried in that order.
    // Their first tokens differ, so at most one can match.
    result_ = function_option_22_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = function_option_22_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SPECIAL, Db2Types.DB2_REGISTERS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ISOLATION, Db2Types.DB2_LEVEL);
    // The part between ISOLATION LEVEL and LOCK REQUEST is parsed by Db2DdlParsing.with_without.
    // All three parts must succeed, or the whole form rewinds to ISOLATION.
    result_ = result_ && Db2DdlParsing.with_without(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_LOCK, Db2Types.DB2_REQUEST);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_23(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_23")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PREDICATES);
    // All four parts are required in order. A missing right parenthesis rolls back the predicate
    // specification and PREDICATES as well, so nothing partial stays in the tree.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    result_ = result_ && predicate_specification(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SOURCE);
    result_ = result_ && function_option_24_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1")) return false;
    return function_option_24_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_24_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SOURCE must be followed by either SPECIFIC with a function reference, or the form in
    // function_option_24_1_0_1. Otherwise SOURCE is rolled back.
    result_ = function_option_24_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = function_option_24_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SPECIFIC);
    // The name after SPECIFIC is parsed as a function reference. A missing or unparsable name
    // makes SPECIFIC fail, so the next alternative is tried.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1,
                                                               SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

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

  // DB2_ELSEIF expression if_then_clause
  public static boolean if_elseif_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_elseif_clause")) return false;
    if (!nextTokenIs(builder_, DB2_ELSEIF)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pinned rules report errors on their own, so a pinned partial parse still builds its node and
    // returns true instead of rolling back.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ELSEIF);
    // Pins right after ELSEIF, so a bad condition or THEN part is reported and kept in this clause
    // rather than ending the loop in if_statement_3.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    // pinned_ comes first so that if_then_clause still runs after a failed condition, which lets
    // parsing carry on past it.
    result_ = pinned_ && if_then_clause(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_ELSEIF_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  //if_statement
  public static boolean if_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement")) return false;
    if (!nextTokenIs(builder_, DB2_IF)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_IF);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    // Pins only after IF and its condition both parse. A lone IF keyword with no usable condition
    // is rolled back.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, if_then_clause(builder_, level_ + 1));
    // Each later part runs whenever the rule is pinned, even if an earlier part failed.
    // report_error_ records the failure but does not stop the chain.
    result_ = pinned_ && report_error_(builder_, if_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, if_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_END, DB2_IF)) && result_;
    // When a child just completed a node of this same kind at the same start offset, this marker
    // is dropped so the node is not wrapped twice. This check only happens on full success.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_IF_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (if_elseif_clause)*
  private static boolean if_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement_3")) return false;
    // Zero or more ELSEIF clauses. This helper always returns true.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!if_elseif_clause(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If a clause reports success without consuming input, the loop would never end. The guard
      // reports it and stops.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "if_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // if_else_clause?
  private static boolean if_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement_4")) return false;
    // ELSE is optional, so its result is ignored.
    if_else_clause(builder_, level_ + 1);
    return true;
  }

  // DB2_THEN block_statement_list
  public static boolean if_then_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_then_clause")) return false;
    if (!nextTokenIs(builder_, DB2_THEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_THEN);
    // Pins on THEN. A missing or broken statement list still yields DB2_IF_THEN_CLAUSE.
    pinned_ = result_;
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_THEN_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DB2_SEARCH DB2_BY DB2_EXACT? DB2_INDEX DB2_EXTENSION index_extension_reference exploitation_rule (exploitation_rule)*
  static boolean index_exploitation(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation")) return false;
    if (!nextTokenIs(builder_, DB2_SEARCH)) return false;
    boolean result_ = false;
    // This rule has no node type of its own. On success its marker is dropped and its tokens go to
    // the caller's node. Any failure rolls back the whole clause.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SEARCH, DB2_BY);
    result_ = result_ && index_exploitation_2(builder_, level_ + 1);
    result_ = result_ && consumeTokens(builder_, 0, DB2_INDEX, DB2_EXTENSION);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_INDEX_EXTENSION_REFERENCE);
    // At least one exploitation_rule is required. Any further ones come from index_exploitation_7.
    result_ = result_ && exploitation_rule(builder_, level_ + 1);
    result_ = result_ && index_exploitation_7(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // EXACT?
  private static boolean index_exploitation_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_2")) return false;
    consumeToken(builder_, DB2_EXACT);
    return true;
  }

  // (exploitation_rule)*
  private static boolean index_exploitation_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_7")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!index_exploitation_7_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "index_exploitation_7");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // exploitation_rule
  private static boolean index_exploitation_7_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_7_0")) return false;
    boolean result_ = false;
    // Each repeat is rolled back on its own, so a half-parsed rule leaves the input where it was.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = exploitation_rule(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  //iterate_statement
  public static boolean iterate_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "iterate_statement")) return false;
    if (!nextTokenIs(builder_, DB2_ITERATE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ITERATE);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    // Pins only after the label reference, so here pinned_ always equals result_. Without a label
    // the statement is rolled back.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_ITERATE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_ITERATE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // identifier ':'
  public static boolean label_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "label_definition")) return false;
    boolean result_ = false;
    // There is no first-token check because an identifier can begin with many token types. An
    // identifier not followed by ':' is rolled back and left to other rules.
    PsiBuilder.Marker marker_ = builder_.mark();
    // "<label definition>" is the name shown in errors for this frame.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<label definition>");
    result_ = parseIdentifier(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, ":");
    if (result_) {
      marker_.done(DB2_LABEL_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  //leave_statement
  public static boolean leave_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "leave_statement")) return false;
    if (!nextTokenIs(builder_, DB2_LEAVE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LEAVE);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_LEAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_LEAVE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  //loop_statement
  public static boolean loop_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement")) return false;
    if (!nextTokenIs(builder_, DB2_LOOP)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LOOP);
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    // Pins after the body, so a missing END LOOP is reported without discarding the parsed body.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_END, DB2_LOOP));
    // The trailing label is optional, so this step never fails.
    result_ = pinned_ && loop_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_LOOP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_LOOP_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // SQL_LABEL_REFERENCE?
  private static boolean loop_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement_4")) return false;
    parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    return true;
  }

  //method_definition_0 DB2_METHOD DB2_METHOD_REFERENCE method_parameter_list returns_clause method_definition_5
  public static boolean method_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition")) return false;
    // Lookahead: the rule can only start with METHOD or OVERRIDING. Otherwise it leaves before
    // making a marker, and the expected-token hint reads "<method definition>".
    if (!nextTokenIs(builder_, DB2_METHOD) && !nextTokenIs(builder_, DB2_OVERRIDING) &&
        replaceVariants(builder_, 2, "<method definition>")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<method definition>");
    result_ = method_definition_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_METHOD);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_METHOD_REFERENCE);
    result_ = result_ && Db2DdlParsing.method_parameter_list(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.returns_clause(builder_, level_ + 1);
    result_ = result_ && method_definition_5(builder_, level_ + 1);
    // Nothing is pinned here, so any failure, even in the trailing options, rolls back the whole
    // definition, including OVERRIDING.
    if (result_) {
      marker_.done(DB2_METHOD_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // DB2_OVERRIDING?
  private static boolean method_definition_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition_0")) return false;
    consumeToken(builder_, DB2_OVERRIDING);
    return true;
  }

  // method_option*
  private static boolean method_definition_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition_5")) return false;
    // Zero or more options in any order. The offset check stops on an option that consumes
    // nothing.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!method_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "method_definition_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // specific_synonym_definition
  // | method_option_1
  // | method_option_2
  // | method_option_3
  // | DB2_DETERMINISTIC
  // | method_option_5
  // | method_option_6
  // | method_option_7
  // | DB2_SQL
  // | method_option_9
  // | method_option_10
  // | method_option_11
  // | method_option_12
  // | method_option_13
  // | method_option_14
  // | method_option_15
  // | method_option_16
  // | method_option_17
  // | DB2_DBINFO
  static boolean method_option(PsiBuilder builder_, int level_) {
    // Ordered choice where the first alternative that succeeds wins. The marker is dropped on
    // success, so options add no node of their own.
    if (!recursion_guard_(builder_, level_, "method_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = method_option_1(builder_, level_ + 1);
    if (!result_) result_ = method_option_2(builder_, level_ + 1);
    if (!result_) result_ = method_option_3(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = method_option_5(builder_, level_ + 1);
    if (!result_) result_ = method_option_6(builder_, level_ + 1);
    if (!result_) result_ = method_option_7(builder_, level_ + 1);
    // A bare SQL is tried only after LANGUAGE ... has failed. "LANGUAGE SQL" is consumed whole by
    // method_option_2.
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = method_option_9(builder_, level_ + 1);
    if (!result_) result_ = method_option_10(builder_, level_ + 1);
    if (!result_) result_ = method_option_11(builder_, level_ + 1);
    if (!result_) result_ = method_option_12(builder_, level_ + 1);
    if (!result_) result_ = method_option_13(builder_, level_ + 1);
    if (!result_) result_ = method_option_14(builder_, level_ + 1);
    if (!result_) result_ = method_option_15(builder_, level_ + 1);
    if (!result_) result_ = method_option_16(builder_, level_ + 1);
    if (!result_) result_ = method_option_17(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DBINFO);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SELF DB2_AS DB2_RESULT
  private static boolean method_option_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // All three tokens must be present. A partial match such as "SELF AS" is rolled back.
    result_ = consumeTokens(builder_, 0, DB2_SELF, DB2_AS, DB2_RESULT);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_LANGUAGE method_option_2_1
  private static boolean method_option_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LANGUAGE);
    // LANGUAGE followed by anything other than C, JAVA, OLE or SQL is rolled back, and the next
    // alternative is tried from LANGUAGE again.
    result_ = result_ && method_option_2_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // method_option_2_1_0
  private static boolean method_option_2_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2_1")) return false;
    // Pass-through wrapper. It has no marker or error handling of its own.
    return method_option_2_1_0(builder_, level_ + 1);
  }

  // DB2_C | DB2_JAVA | DB2_OLE | DB2_SQL
  private static boolean method_option_2_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Only one of these tokens is consumed, and the first match ends the choice.
    result_ = consumeToken(builder_, DB2_C);
    if (!result_) result_ = consumeToken(builder_, DB2_JAVA);
    if (!result_) result_ = consumeToken(builder_, DB2_OLE);
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PARAMETER method_option_3_1
  private static boolean method_option_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_PARAMETER);
    // PARAMETER without a valid continuation is rolled back as a whole.
    result_ = result_ && method_option_3_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // method_option_3_1_0
  private static boolean method_option_3_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_3_1")) return false;
    return method_option_3_1_0(builder_, level_ + 1);
  }

  // STYLE (DB2GENERAL | SQL) | ccsid_table_option
  private static boolean method_option_3_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_3_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = method_option_3_1_0_0(builder_, level_ + 1);
    // The STYLE form is tried before ccsid_table_option. A STYLE without DB2GENERAL or SQL is
    // rolled back by the inner marker before the second alternative starts.
    if (!result_) result_ = Db2DdlParsing.ccsid_table_option(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean method_option_3_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_3_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_STYLE);
    result_ = result_ && method_option_3_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (DB2GENERAL | SQL)
  private static boolean method_option_3_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_3_1_0_0_1")) return false;
    // This level adds only a recursion guard and one depth step before the alternatives.
    return method_option_3_1_0_0_1_0(builder_, level_ + 1);
  }

  // DB2GENERAL | SQL
  private static boolean method_option_3_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_3_1_0_0_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DB2GENERAL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXTERNAL ACTION
  private static boolean method_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_5")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // EXTERNAL and ACTION must appear together; a lone EXTERNAL is rolled back.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO (EXTERNAL ACTION | SQL | SCRATCHPAD | FINAL CALL | DBINFO)
  private static boolean method_option_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_6")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_NO);
    // NO alone is not an option. It must be followed by one of the listed clauses, or the NO is
    // rolled back too.
    result_ = result_ && method_option_6_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (EXTERNAL ACTION | SQL | SCRATCHPAD | FINAL CALL | DBINFO)
  private static boolean method_option_6_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_6_1")) return false;
    return method_option_6_1_0(builder_, level_ + 1);
  }

  // EXTERNAL ACTION | SQL | SCRATCHPAD | FINAL CALL | DBINFO
  private static boolean method_option_6_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_6_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // EXTERNAL ACTION is tried in its own marker. Any tokens taken by a partial match are rolled
    // back before SQL, SCRATCHPAD, FINAL CALL and DBINFO are tried.
    result_ = method_option_6_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SCRATCHPAD);
    if (!result_) result_ = method_option_6_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DBINFO);
    // If none of the five alternatives matches, the position returns to just after NO, and
    // method_option_6 then rolls back NO as well.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXTERNAL ACTION
  private static boolean method_option_6_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_6_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // FINAL CALL
  private static boolean method_option_6_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_6_1_0_3")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_FINAL, DB2_CALL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT (DETERMINISTIC | FENCED [THREADSAFE])
  private static boolean method_option_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_7")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_NOT);
    result_ = result_ && method_option_7_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (DETERMINISTIC | FENCED [THREADSAFE])
  private static boolean method_option_7_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_7_1")) return false;
    return method_option_7_1_0(builder_, level_ + 1);
  }

  // DETERMINISTIC | FENCED [THREADSAFE]
  private static boolean method_option_7_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_7_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DETERMINISTIC);
    // DETERMINISTIC is a single keyword and is tried before FENCED.
    if (!result_) result_ = method_option_7_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // FENCED [THREADSAFE]
  private static boolean method_option_7_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_7_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_FENCED);
    result_ = result_ && method_option_7_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // [THREADSAFE]
  private static boolean method_option_7_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_7_1_0_1_1")) return false;
    // THREADSAFE is optional after NOT FENCED, and the rule succeeds whether or not it is present.
    SqlGeneratedParserUtil.consumeToken(builder_, DB2_THREADSAFE);
    return true;
  }

  // CONTAINS SQL
  private static boolean method_option_9(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_9")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_CONTAINS, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( MODIFIES | READS ) SQL DATA
  private static boolean method_option_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_10")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = method_option_10_0(builder_, level_ + 1);
    // MODIFIES or READS must be followed by SQL DATA; otherwise the keyword is rolled back and the
    // option fails.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_SQL, DB2_DATA);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MODIFIES | READS
  private static boolean method_option_10_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_10_0")) return false;
    return method_option_10_0_0(builder_, level_ + 1);
  }

  // MODIFIES | READS
  private static boolean method_option_10_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_10_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_MODIFIES);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_READS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (CALLED | RETURNS NULL) ON NULL INPUT
  private static boolean method_option_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_11")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = method_option_11_0(builder_, level_ + 1);
    // Both CALLED and RETURNS NULL need the trailing ON NULL INPUT, so NULL appears twice, as in
    // RETURNS NULL ON NULL INPUT.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_ON, DB2_NULL, DB2_INPUT);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // CALLED | RETURNS NULL
  private static boolean method_option_11_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_11_0")) return false;
    return method_option_11_0_0(builder_, level_ + 1);
  }

  // CALLED | RETURNS NULL
  private static boolean method_option_11_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_11_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_CALLED);
    if (!result_) result_ = method_option_11_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // RETURNS NULL
  private static boolean method_option_11_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_11_0_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_RETURNS, DB2_NULL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // INHERIT SPECIAL REGISTERS
  private static boolean method_option_12(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_12")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_INHERIT, DB2_SPECIAL, DB2_REGISTERS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // FENCED [THREADSAFE | NOT THREADSAFE]
  private static boolean method_option_13(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_13")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_FENCED);
    result_ = result_ && method_option_13_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // [THREADSAFE | NOT THREADSAFE]
  private static boolean method_option_13_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_13_1")) return false;
    // The result is ignored because the clause is optional, so FENCED alone still succeeds.
    method_option_13_1_0(builder_, level_ + 1);
    return true;
  }

  // THREADSAFE | NOT THREADSAFE
  private static boolean method_option_13_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_13_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // THREADSAFE is tried first. The two alternatives cannot both match, since the second begins
    // with NOT.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_THREADSAFE);
    if (!result_) result_ = method_option_13_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT THREADSAFE
  private static boolean method_option_13_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_13_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // NOT and THREADSAFE form one unit inside their own marker. A NOT followed by any other word
    // is rolled back and left in place for whatever follows FENCED.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_NOT, DB2_THREADSAFE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SCRATCHPAD [integer-constant]
  private static boolean method_option_14(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_14")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SCRATCHPAD);
    result_ = result_ && method_option_14_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // [integer-constant]
  private static boolean method_option_14_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_14_1")) return false;
    // The number is optional, so SCRATCHPAD with no constant still succeeds.
    SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    return true;
  }

  // FINAL CALL
  private static boolean method_option_15(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_15")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_FINAL, DB2_CALL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ALLOW PARALLEL
  private static boolean method_option_16(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_16")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_ALLOW, DB2_PARALLEL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DISALLOW PARALLEL
  private static boolean method_option_17(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "method_option_17")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_DISALLOW, DB2_PARALLEL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // CREATE TYPE MAPPING type_mapping_definition_tail
  public static boolean nodef_create_type_mapping_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "nodef_create_type_mapping_statement")) return false;
    // Without CREATE next, the rule fails before any marker or error section is created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The offset is taken before the marker so the start check on the latest closed node compares
    // against where this statement began.
    int start_ = builder_.getCurrentOffset();
    final Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 3, DB2_CREATE, DB2_TYPE, DB2_MAPPING);
    // Once CREATE TYPE MAPPING is consumed, the rule is pinned. A bad or missing tail then no
    // longer rolls back: the marker is still closed as this statement and the method returns true,
    // so the error stays inside this node.
    pinned_ = result_;
    result_ = result_ && type_mapping_definition_tail(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A node already closed at this same start offset, with a type that extends
    // DB2_NODEF_CREATE_TYPE_MAPPING_STATEMENT, already covers this statement. The outer marker is
    // dropped so the statement is not wrapped in a second node of the same kind. last_ is null
    // when parsing fails, so this branch runs only after a full match.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_NODEF_CREATE_TYPE_MAPPING_STATEMENT)){
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_NODEF_CREATE_TYPE_MAPPING_STATEMENT);
    }
    // This runs on every path to close the section opened above. Its value replaces result_, but a
    // pinned rule still reports success through the return below.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // block_statement_item ;
  static boolean pl_statement_with_separator(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "pl_statement_with_separator")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = block_statement_item(builder_, level_ + 1);
    // The rule is pinned as soon as a statement item parses. A missing semicolon then keeps the
    // item and still returns true; only a failed item rolls back. No node is created here, because
    // the marker is only dropped.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_SEMICOLON);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // identifier
  public static boolean predicate_rvalue_variable_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_rvalue_variable_definition")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The frame name given here labels errors raised while this rule is parsing.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<predicate rvalue variable definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    // The identifier becomes a DB2_VARIABLE_DEFINITION node. On failure everything is rolled back
    // and, since pinned is passed as false, the rule reports false.
    if (result_) marker_.done(DB2_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // WHEN followed by the three parts of the predicate
  static boolean predicate_specification(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification")) return false;
    // Checking for WHEN first avoids creating a marker when the predicate cannot start here.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_WHEN)) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_WHEN);
    // WHEN and all three following parts must match. There is no pin, so any missing part rolls
    // back the whole predicate, including WHEN.
    result_ = result_ && predicate_specification_1(builder_, level_ + 1);
    result_ = result_ && predicate_specification_2(builder_, level_ + 1);
    result_ = result_ && predicate_specification_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean predicate_specification_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "predicate_specification_1")) return false;
    return predicate_specification_1_0(builder_, level_ + 1);
  }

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

  public static boolean repeat_loop_statement(PsiBuilder builder_, int level_) {
    // A false from the recursion guard ends this rule as a non-match, with nothing consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repeat_loop_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_REPEAT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // This is the offset where the statement starts, compared below with the start of the latest
    // finished node.
    int start_ = builder_.getCurrentOffset();

    PsiBuilder.Marker marker_ = builder_.mark();
    // The matching exit call below is reached on every path after this point, so the
    // error-recording section is always closed.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_REPEAT);
    // The statement pins on the REPEAT keyword: from here on, failures become errors inside the
    // node instead of a rollback.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, block_statement_list(builder_, level_ + 1));
    // The part's parse runs before the check on result_, so UNTIL, the condition, END REPEAT and
    // the label are each still tried after an earlier part failed. Each failure reports its own
    // error. Swapping the operands would stop at the first error.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, DB2_UNTIL)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, DB2_END, DB2_REPEAT)) && result_;
    result_ = pinned_ && repeat_loop_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If the node finished last already starts at this offset and is this statement type or
    // extends it, the outer marker is dropped rather than closed, so the same text is not wrapped
    // twice in a DB2_REPEAT_LOOP_STATEMENT.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_REPEAT_LOOP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_REPEAT_LOOP_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once REPEAT is consumed the rule counts as matched even if later parts failed, so callers do
    // not roll back and try other statement kinds.
    return result_ || pinned_;
  }

  /**
   * The trailing label after END REPEAT is optional. The parse result is ignored, and this returns
   * true unless the recursion guard fails.
   */
  private static boolean repeat_loop_statement_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repeat_loop_statement_6")) return false;
    SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_LABEL_REFERENCE);
    return true;
  }

  static boolean return_codes_declaration(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration")) return false;
    // This is a cheap lookahead. Without one of the two leading keywords, the rule fails without
    // creating a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_SQLCODE)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_SQLSTATE)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The SQLSTATE form is tried first, then the SQLCODE form. Each starts with its own keyword,
    // so at most one can match.
    result_ = return_codes_declaration_0(builder_, level_ + 1);
    if (!result_) result_ = return_codes_declaration_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQLSTATE);
    result_ = result_ && return_codes_declaration_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_LEFT_PAREN);
    // This matches the token text literally, so only a length of 5 is accepted. CHAR(10), for
    // example, fails this branch, and then the whole declaration, because the SQLCODE branch needs
    // SQLCODE.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, "5");
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_RIGHT_PAREN);
    result_ = result_ && return_codes_declaration_0_5(builder_, level_ + 1);
    // On failure the builder goes back to the rule start, so the caller can try the next
    // alternative from the same position.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_1")) return false;
    return return_codes_declaration_0_1_0(builder_, level_ + 1);
  }

  private static boolean return_codes_declaration_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_CHARACTER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_CHAR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_5")) return false;
    return_codes_declaration_0_5_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_codes_declaration_0_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_5_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // An SQLSTATE default must be a string literal. The SQLCODE form below takes a number instead.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DEFAULT);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQLCODE);
    result_ = result_ && return_codes_declaration_1_1(builder_, level_ + 1);
    result_ = result_ && return_codes_declaration_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_1")) return false;
    return return_codes_declaration_1_1_0(builder_, level_ + 1);
  }

  private static boolean return_codes_declaration_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_INTEGER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_INT);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_2")) return false;
    return_codes_declaration_1_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_codes_declaration_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both DEFAULT and the number are needed. A lone DEFAULT rolls back and leaves the keyword for
    // the caller.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DEFAULT);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean return_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_RETURN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();

    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_RETURN);
    // The returned value is optional, so this part only fails through the recursion guard, and the
    // statement is in effect pinned on RETURN alone.
    result_ = result_ && return_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // This uses the same check as in repeat_loop_statement to avoid wrapping an already finished
    // return-statement node a second time.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_RETURN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_RETURN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean return_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1")) return false;
    return_statement_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0")) return false;
    return return_statement_1_0_0(builder_, level_ + 1);
  }

  private static boolean return_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A simple expression is tried first. Only if that fails is an optionally WITH-prefixed query
    // expression tried, and the first match wins.
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) result_ = return_statement_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_statement_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = return_statement_1_0_0_1_0(builder_, level_ + 1);
    result_ = result_ && Db2DmlParsing.query_expression(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_statement_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0_1_0")) return false;
    // The WITH clause is optional. Its result is ignored, so a bare query expression is also
    // accepted.
    Db2DmlParsing.with_clause(builder_, level_ + 1);
    return true;
  }

  /**
   * The node is closed as DB2_RETURNS_CLAUSE. Unlike the statements above, no check is made for an
   * already finished node at the same offset.
   */
  public static boolean returns_ex_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_RETURNS)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_RETURNS);
    // The clause pins on RETURNS, so a missing or bad type after it gives an error inside the
    // clause instead of a rollback.
    pinned_ = result_;
    result_ = result_ && returns_ex_clause_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(DB2_RETURNS_CLAUSE);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean returns_ex_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1")) return false;
    return returns_ex_clause_1_0(builder_, level_ + 1);
  }

  private static boolean returns_ex_clause_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The table form is tried before a single type. A single type may be followed by CAST FROM
    // <type> and then AS LOCATOR, each optional and in that order only.
    result_ = table_type_element(builder_, level_ + 1);
    if (!result_) result_ = returns_ex_clause_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DdlParsing.type_element(builder_, level_ + 1);
    result_ = result_ && returns_ex_clause_1_0_1_1(builder_, level_ + 1);
    result_ = result_ && returns_ex_clause_1_0_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_1")) return false;
    returns_ex_clause_1_0_1_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean returns_ex_clause_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The keyword pair is matched only as a whole. If the type after it fails, the marker puts
    // back both keywords.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_CAST, DB2_FROM);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_2")) return false;
    returns_ex_clause_1_0_1_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean returns_ex_clause_1_0_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_AS, DB2_LOCATOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * This is an identifier, optionally followed by "/" and a second identifier. A "/" with no
   * identifier after it is rolled back and left unconsumed.
   */
  static boolean server_type(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && server_type_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean server_type_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type_1")) return false;
    server_type_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean server_type_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "/");
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean server_version(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_version")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The alternatives are tried in this order and the first match wins, so a token that would
    // also parse as a float or number is taken as the earlier kind.
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DOT_INTS_TOKEN);
    if (!result_) result_ = SqlGeneratedParserUtil.parseFloat(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean simple_variable_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "simple_variable_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name is given to the error section for use in error reporting. No pin is set, so
    // failure rolls back and returns false.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<simple variable definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    // The identifier alone becomes a DB2_VARIABLE_DEFINITION node. It has no type or default part.
    if (result_) marker_.done(DB2_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /*
    source_procedure_clause: SOURCE procedure_reference
                             (LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number)?
                             (UNIQUE ID string)?
                             FOR SERVER server_reference
  */
  public static boolean source_procedure_clause(PsiBuilder b, int l) {
    // l is the nesting depth, and every nested call passes l + 1 so the recursion guard can cut
    // off runaway descent. The same pattern repeats in every rule below.
    if (!recursion_guard_(b, l, "source_procedure_clause")) return false;
    // This cheap look-ahead returns before any marker or error section is opened, so a
    // non-matching token costs nothing.
    if (!nextTokenIs(b, DB2_SOURCE)) return false;
    boolean r = false, p = false;
    Marker m = b.mark();
    // This must be paired with exitErrorRecordingSection at the end. Keep any early return above
    // this line, or the section is left open.
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_SOURCE);
    // This pins the rule. Once SOURCE is consumed, the clause is committed, and later gaps are
    // reported as errors instead of undoing the parse.
    p = r;
    r = r && report_error_(b, parseReference(b, l + 1, SQL_PROCEDURE_REFERENCE));
    // p is tested before the call and r after it, so each remaining part is still parsed after an
    // earlier part failed. Writing r first would short-circuit and skip the rest of the clause.
    r = p && report_error_(b, source_procedure_clause_2(b, l + 1)) && r;
    r = p && report_error_(b, source_procedure_clause_3(b, l + 1)) && r;
    r = p && report_error_(b, consumeTokens(b, -1, DB2_FOR, DB2_SERVER)) && r;
    // A missing server reference still makes r false. Because p is already true, the node is kept
    // either way.
    r = p && parseReference(b, l + 1, DB2_SERVER_REFERENCE) && r;
    // Rollback happens only when SOURCE itself was absent. A clause with SOURCE but errors later
    // still becomes a DB2_SOURCE_PROCEDURE_CLAUSE node.
    if (!r && !p) m.rollbackTo(); else m.done(DB2_SOURCE_PROCEDURE_CLAUSE);
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    // This returns true for a pinned but incomplete clause, so a caller choosing between
    // alternatives will not try another one after SOURCE.
    return r || p;
  }

  // (LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number)?
  private static boolean source_procedure_clause_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2")) return false;
    // The result is ignored on purpose because the group is optional. Absence is success and
    // consumes nothing.
    source_procedure_clause_2_0(b, l + 1);
    return true;
  }

  // LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number
  private static boolean source_procedure_clause_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = source_procedure_clause_2_0_0(b, l + 1);
    // Alternatives are tried in order, and the first match wins. A failed first branch has already
    // rolled itself back, so the second branch starts from the same token.
    if (!r) r = source_procedure_clause_2_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // LEFT_PAREN RIGHT_PAREN
  private static boolean source_procedure_clause_2_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_LEFT_PAREN);
    r = r && consumeToken(b, DB2_RIGHT_PAREN);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NUMBER OF PARAMETERS number
  private static boolean source_procedure_clause_2_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_NUMBER, DB2_OF, DB2_PARAMETERS);
    r = r && parseNumber(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (UNIQUE ID string)?
  private static boolean source_procedure_clause_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_3")) return false;
    // The group is optional, so "UNIQUE ID" followed by a non-string rolls back and still returns
    // true. The following FOR SERVER check then reports the error.
    source_procedure_clause_3_0(b, l + 1);
    return true;
  }

  // UNIQUE ID string
  private static boolean source_procedure_clause_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_3_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_UNIQUE, DB2_ID);
    r = r && parseString(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    sourced_procedure_option: specific_synonym_definition
                              | WITH RETURN TO (CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN))
                              | SQL
                              | CONTAINS SQL
                              | (MODIFIES | READS) SQL DATA
                              | DETERMINISTIC
                              | EXTERNAL ACTION
                              | NO (SQL | EXTERNAL ACTION)
                              | NOT DETERMINISTIC
  */
  static boolean sourced_procedure_option(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option")) return false;
    boolean r = false;
    Marker m = b.mark();
    // The first successful alternative wins. Each branch starts with a different keyword
    // (SPECIFIC, WITH, SQL, CONTAINS, MODIFIES/READS, DETERMINISTIC, EXTERNAL, NO, NOT), so their
    // order does not change what is accepted.
    r = specific_synonym_definition(b, l + 1);
    if (!r) r = sourced_procedure_option_1(b, l + 1);
    if (!r) r = consumeToken(b, DB2_SQL);
    if (!r) r = sourced_procedure_option_3(b, l + 1);
    if (!r) r = sourced_procedure_option_4(b, l + 1);
    if (!r) r = consumeToken(b, DB2_DETERMINISTIC);
    if (!r) r = sourced_procedure_option_6(b, l + 1);
    if (!r) r = sourced_procedure_option_7(b, l + 1);
    if (!r) r = sourced_procedure_option_8(b, l + 1);
    // Nothing stays consumed on failure, so the caller can try other rules from the same position.
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // WITH RETURN TO (CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN))
  private static boolean sourced_procedure_option_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_WITH, DB2_RETURN, DB2_TO);
    r = r && sourced_procedure_option_1_3(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3")) return false;
    return sourced_procedure_option_1_3_0(b, l + 1);
  }

  // CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sourced_procedure_option_1_3_0_0(b, l + 1);
    if (!r) r = sourced_procedure_option_1_3_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CALLER ALL
  private static boolean sourced_procedure_option_1_3_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_CALLER, DB2_ALL);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_CLIENT);
    r = r && sourced_procedure_option_1_3_0_1_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1")) return false;
    return sourced_procedure_option_1_3_0_1_1_0(b, l + 1);
  }

  // ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_ALL);
    if (!r) r = sourced_procedure_option_1_3_0_1_1_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_LEFT_PAREN);
    // At least one number is required, so "CLIENT ()" fails. Example: "CLIENT (1, 2)" parses. With
    // "CLIENT (1,)" the trailing comma is rolled back, RIGHT_PAREN then meets COMMA, and the whole
    // WITH RETURN TO option is undone.
    r = r && parseNumber(b, l + 1);
    r = r && sourced_procedure_option_1_3_0_1_1_0_1_2(b, l + 1);
    r = r && consumeToken(b, DB2_RIGHT_PAREN);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (COMMA number)*
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2")) return false;
    // The offset is recorded before each pass so the loop can detect an iteration that succeeded
    // without advancing.
    int c = b.getCurrentOffset();
    while (sourced_procedure_option_1_3_0_1_1_0_1_2_0(b, l + 1)) {
      int next = b.getCurrentOffset();
      // stop when an iteration consumed nothing
      if (c == next) {
        // Without this break, an element that matches empty input would loop forever at the same
        // offset.
        empty_element_parsed_guard_(b, c, "sourced_procedure_option_1_3_0_1_1_0_1_2");
        break;
      }
      c = next;
    }
    // Zero repetitions is valid, so this always returns true.
    return true;
  }

  // COMMA number
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2_0")) return false;
    return sourced_procedure_option_1_3_0_1_1_0_1_2_0_0(b, l + 1);
  }

  // COMMA number
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_COMMA);
    r = r && parseNumber(b, l + 1);
    // A comma without a following number is undone here, so the loop stops before that comma
    // instead of consuming it.
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CONTAINS SQL
  private static boolean sourced_procedure_option_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_3")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_CONTAINS, DB2_SQL);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (MODIFIES | READS) SQL DATA
  private static boolean sourced_procedure_option_4(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sourced_procedure_option_4_0(b, l + 1);
    r = r && consumeTokens(b, 0, DB2_SQL, DB2_DATA);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // MODIFIES | READS
  private static boolean sourced_procedure_option_4_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4_0")) return false;
    return sourced_procedure_option_4_0_0(b, l + 1);
  }

  // MODIFIES | READS
  private static boolean sourced_procedure_option_4_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_MODIFIES);
    if (!r) r = consumeToken(b, DB2_READS);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // EXTERNAL ACTION
  private static boolean sourced_procedure_option_6(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_6")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NO (SQL | EXTERNAL ACTION)
  private static boolean sourced_procedure_option_7(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_NO);
    r = r && sourced_procedure_option_7_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // SQL | EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1")) return false;
    return sourced_procedure_option_7_1_0(b, l + 1);
  }

  // SQL | EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_SQL);
    if (!r) r = sourced_procedure_option_7_1_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NOT DETERMINISTIC
  private static boolean sourced_procedure_option_8(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_8")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_NOT, DB2_DETERMINISTIC);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    specific_condition_compiled_value: sqlstate_or_condition (COMMA sqlstate_or_condition)*
  */
  static boolean specific_condition_compiled_value(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sqlstate_or_condition(b, l + 1);
    // Only the first item is required. The repeated ", item" tail may be empty.
    r = r && specific_condition_compiled_value_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (COMMA sqlstate_or_condition)*
  private static boolean specific_condition_compiled_value_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1")) return false;
    int c = b.getCurrentOffset();
    // This uses the same empty-iteration guard as the number list above.
    while (specific_condition_compiled_value_1_0(b, l + 1)) {
      int next = b.getCurrentOffset();
      // stop when an iteration consumed nothing
      if (c == next) {
        empty_element_parsed_guard_(b, c, "specific_condition_compiled_value_1");
        break;
      }
      c = next;
    }
    // This always returns true, which allows zero repetitions.
    return true;
  }

  // COMMA sqlstate_or_condition
  private static boolean specific_condition_compiled_value_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1_0")) return false;
    return specific_condition_compiled_value_1_0_0(b, l + 1);
  }

  // COMMA sqlstate_or_condition
  private static boolean specific_condition_compiled_value_1_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_COMMA);
    r = r && sqlstate_or_condition(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    specific_synonym_definition: SPECIFIC synonym_reference
  */
  public static boolean specific_synonym_definition(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_synonym_definition")) return false;
    // This look-ahead check happens before a marker is opened, matching the one in
    // source_procedure_clause.
    if (!nextTokenIs(b, DB2_SPECIFIC)) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_SPECIFIC);
    r = r && parseReference(b, l + 1, SQL_SYNONYM_REFERENCE);
    // Unlike source_procedure_clause, nothing is pinned here. "SPECIFIC" without a valid synonym
    // reference is rolled back completely, which lets sourced_procedure_option try its other
    // branches.
    if (r) m.done(DB2_SYNONYM_DEFINITION); else m.rollbackTo();
    return r;
  }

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

  /**
   * Matches AS type_element, with an optional WITH COMPARISONS suffix.
   */
  private static boolean type_definition_tail_2(PsiBuilder builder_, int level_) {
    // recursion_guard_ makes the rule fail outright once level_ nests too deep, so each nested
    // call passes level_ + 1.
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_AS);
    result_ = result_ && type_element(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_2_2(builder_, level_ + 1);
    // Rolling back undoes a partial match, such as AS with no type after it, so the caller can try
    // another tail from the same token.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (WITH COMPARISONS)?
  private static boolean type_definition_tail_2_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2_2")) return false;
    // The result is ignored because a missing WITH COMPARISONS still counts as a match.
    type_definition_tail_2_2_0(builder_, level_ + 1);
    return true;
  }

  // WITH COMPARISONS
  private static boolean type_definition_tail_2_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Both tokens must follow in order. A lone WITH is rolled back and the tail still succeeds
    // without it.
    result_ = consumeTokens(builder_, 0, DB2_WITH, DB2_COMPARISONS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean type_definition_tail_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // AS ROW is required before the field list or anchor, so AS followed by anything else fails
    // here.
    result_ = consumeTokens(builder_, 0, DB2_AS, DB2_ROW);
    result_ = result_ && type_definition_tail_3_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean type_definition_tail_3_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2")) return false;
    return type_definition_tail_3_2_0(builder_, level_ + 1);
  }

  // ( field_definition (,field_definition)* ) |anchored_row_data_type
  private static boolean type_definition_tail_3_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The parenthesized field list is tried first. anchored_row_data_type is tried only after that
    // fails, from the same position.
    result_ = type_definition_tail_3_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = anchored_row_data_type(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( field_definition (,field_definition)* )
  private static boolean type_definition_tail_3_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && field_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_3_2_0_0_2(builder_, level_ + 1);
    // A missing closing parenthesis rejects the whole list, including fields already parsed.
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (,field_definition)*
  private static boolean type_definition_tail_3_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_3_2_0_0_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // The loop stops if an iteration succeeded without moving the offset, since a rule that can
      // match nothing would otherwise loop forever. The guard call reports that position.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_3_2_0_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions is a match, so a single field with no commas is accepted.
    return true;
  }

  // ,field_definition
  private static boolean type_definition_tail_3_2_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2_0")) return false;
    return type_definition_tail_3_2_0_0_2_0_0(builder_, level_ + 1);
  }

  // ,field_definition
  private static boolean type_definition_tail_3_2_0_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && field_definition(builder_, level_ + 1);
    // A comma with no field after it is rolled back and left for the caller, where the
    // closing-parenthesis check then fails.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Every part is optional or repeated, so this succeeds without consuming anything unless a
   * recursion guard trips. For example, input that starts with none of these parts gives true at
   * the starting offset.
   */
  private static boolean type_definition_tail_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = type_definition_tail_4_0(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_1(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_2(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (UNDER type_reference)?
  private static boolean type_definition_tail_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_0")) return false;
    type_definition_tail_4_0_0(builder_, level_ + 1);
    return true;
  }

  // UNDER type_reference
  private static boolean type_definition_tail_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_UNDER);
    // UNDER must be followed by a type reference. Otherwise the UNDER token is given back.
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TYPE_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (AS "(" attribute_definition (","attribute_definition)* ")" )?
  private static boolean type_definition_tail_4_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1")) return false;
    type_definition_tail_4_1_0(builder_, level_ + 1);
    return true;
  }

  // AS "(" attribute_definition (","attribute_definition)* ")"
  private static boolean type_definition_tail_4_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // This AS takes a parenthesized attribute list. It differs from the AS before a type element
    // in type_definition_tail_2 and from AS ROW in type_definition_tail_3.
    result_ = consumeToken(builder_, DB2_AS);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && attribute_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_1_0_3(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","attribute_definition)*
  private static boolean type_definition_tail_4_1_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_4_1_0_3_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_1_0_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ","attribute_definition
  private static boolean type_definition_tail_4_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3_0")) return false;
    return type_definition_tail_4_1_0_3_0_0(builder_, level_ + 1);
  }

  // ","attribute_definition
  private static boolean type_definition_tail_4_1_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && attribute_definition(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (type_structured_option)*
  private static boolean type_definition_tail_4_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    // type_structured_option is called without a marker of its own here, so any rollback happens
    // inside that rule.
    while (type_structured_option(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (method_definition (","method_definition)*)?
  private static boolean type_definition_tail_4_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3")) return false;
    type_definition_tail_4_3_0(builder_, level_ + 1);
    return true;
  }

  // method_definition (","method_definition)*
  private static boolean type_definition_tail_4_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Method definitions are parsed only after all structured options, so an option that follows a
    // method is not consumed by this tail.
    result_ = method_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_3_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","method_definition)*
  private static boolean type_definition_tail_4_3_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_4_3_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_3_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ","method_definition
  private static boolean type_definition_tail_4_3_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1_0")) return false;
    return type_definition_tail_4_3_0_1_0_0(builder_, level_ + 1);
  }

  // ","method_definition
  private static boolean type_definition_tail_4_3_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && method_definition(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean type_mapping_definition_tail(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail")) return false;
    // This is a quick exit before any marker is created: the tail is tried only when the next
    // token is FROM or TO.
    if (!nextTokenIs(builder_, DB2_FROM) && !nextTokenIs(builder_, DB2_TO)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = from_to(builder_, level_ + 1);
    result_ = result_ && type_mapping_definition_tail_1(builder_, level_ + 1);
    result_ = result_ && type_element(builder_, level_ + 1);
    // from_to is parsed twice, once before the local type and again before the remote server.
    result_ = result_ && from_to(builder_, level_ + 1);
    result_ = result_ && remote_server(builder_, level_ + 1);
    result_ = result_ && type_mapping_definition_tail_5(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_TYPE);
    // After TYPE only a built-in type is accepted, not the general type_element used on the local
    // side.
    result_ = result_ && type_element_built_in(builder_, level_ + 1);
    // The trailing options are optional, so the mapping may end right after the built-in type.
    result_ = result_ && type_mapping_definition_tail_8(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (LOCAL TYPE | )
  private static boolean type_mapping_definition_tail_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_1")) return false;
    type_mapping_definition_tail_1_0(builder_, level_ + 1);
    return true;
  }

  // LOCAL TYPE
  private static boolean type_mapping_definition_tail_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_LOCAL, DB2_TYPE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // REMOTE?
  private static boolean type_mapping_definition_tail_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_5")) return false;
    consumeToken(builder_, DB2_REMOTE);
    return true;
  }

  // (for_bit_data | "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?)?
  private static boolean type_mapping_definition_tail_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8")) return false;
    type_mapping_definition_tail_8_0(builder_, level_ + 1);
    return true;
  }

  // for_bit_data | "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // for_bit_data is tried first. The parenthesized form is tried only when it fails.
    result_ = for_bit_data(builder_, level_ + 1);
    if (!result_) result_ = type_mapping_definition_tail_8_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && type_mapping_item(builder_, level_ + 1);
    // At most two items are allowed, because the second is optional and not repeated. For example,
    // "(a, b, c)" fails at the closing-parenthesis check and the whole group is rolled back.
    result_ = result_ && type_mapping_definition_tail_8_0_1_2(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    // The comparison part is only looked for after the closing parenthesis.
    result_ = result_ && type_mapping_definition_tail_8_0_1_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","type_mapping_item)?
  private static boolean type_mapping_definition_tail_8_0_1_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2")) return false;
    type_mapping_definition_tail_8_0_1_2_0(builder_, level_ + 1);
    return true;
  }

  // ","type_mapping_item
  private static boolean type_mapping_definition_tail_8_0_1_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2_0")) return false;
    return type_mapping_definition_tail_8_0_1_2_0_0(builder_, level_ + 1);
  }

  // ","type_mapping_item
  private static boolean type_mapping_definition_tail_8_0_1_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && type_mapping_item(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0_1_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4")) return false;
    type_mapping_definition_tail_8_0_1_4_0(builder_, level_ + 1);
    return true;
  }

  // P comparison S
  private static boolean type_mapping_definition_tail_8_0_1_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // P and S are matched by token text, not by an element type constant.
    result_ = consumeToken(builder_, "P");
    result_ = result_ && type_mapping_definition_tail_8_0_1_4_0_1(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, "S");
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (=|<=|>=|<|>|<>)
  private static boolean type_mapping_definition_tail_8_0_1_4_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0_1")) return false;
    return type_mapping_definition_tail_8_0_1_4_0_1_0(builder_, level_ + 1);
  }

  // =|<=|>=|<|>|<>
  private static boolean type_mapping_definition_tail_8_0_1_4_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Only the equals sign is matched through a token constant. The other operators are matched by
    // text in the order shown, and the first that matches wins.
    result_ = consumeToken(builder_, DB2_OP_EQ);
    if (!result_) result_ = consumeToken(builder_, "<=");
    if (!result_) result_ = consumeToken(builder_, ">=");
    if (!result_) result_ = consumeToken(builder_, "<");
    if (!result_) result_ = consumeToken(builder_, ">");
    if (!result_) result_ = consumeToken(builder_, "<>");
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // number | (LEFT_BRACKET number DOT DOT number RIGHT_BRACKET)
  static boolean type_mapping_item(PsiBuilder builder_, int level_) {
    // If the guard fails, this returns before any marker is created, so nothing needs undoing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_mapping_item")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // The bare number is tried first and the bracketed range is tried only if it fails. A matched
    // alternative drops the marker; a failed one is rolled back so the next alternative starts
    // from the same position.
    if (!result_) result_ = type_mapping_item_1(builder_, level_ + 1);
    // rollbackTo discards any tokens an alternative consumed before failing.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // LEFT_BRACKET number DOT DOT number RIGHT_BRACKET
  private static boolean type_mapping_item_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_mapping_item_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    // Each step runs only if the previous ones matched. For example, "[1..10]" matches, while
    // "[1..]" fails at the second number and the rollback below undoes "[1..".
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_BRACKET);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // The range separator is two separate DOT tokens, each consumed on its own.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DOT);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DOT);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_BRACKET);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // INSTANTIABLE |
  //   (INLINE LENGTH number) |
  //   (WITHOUT COMPARISONS) |
  //   (NOT (FINAL|INSTANTIABLE)) |
  //   (MODE DB2SQL) |
  //   (WITH FUNCTION ACCESS) |
  //   (REF USING type_element) |
  //   (CAST \( ( (SOURCE AS REF) | (REF AS SOURCE) ) \) WITH sql_function_reference )
  static boolean type_structured_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    // Alternatives are tried in order and the first match wins. Bare INSTANTIABLE cannot swallow
    // "NOT INSTANTIABLE" because that form starts with NOT and is handled by option 3.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INSTANTIABLE);
    if (!result_) result_ = type_structured_option_1(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_2(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_3(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_4(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_5(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_6(builder_, level_ + 1);
    // If every option fails, the rollback below restores the position so the caller can try
    // something else.
    if (!result_) result_ = type_structured_option_7(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // INLINE LENGTH number
  private static boolean type_structured_option_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_INLINE, Db2Types.DB2_LENGTH);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // WITHOUT COMPARISONS
  private static boolean type_structured_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_2")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITHOUT, Db2Types.DB2_COMPARISONS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT (FINAL|INSTANTIABLE)
  private static boolean type_structured_option_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_3")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NOT);
    result_ = result_ && type_structured_option_3_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (FINAL|INSTANTIABLE)
  private static boolean type_structured_option_3_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_3_1")) return false;
    // This wrapper adds only a guard and one nesting level around the alternation.
    return type_structured_option_3_1_0(builder_, level_ + 1);
  }

  // FINAL|INSTANTIABLE
  private static boolean type_structured_option_3_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_3_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FINAL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INSTANTIABLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MODE DB2SQL
  private static boolean type_structured_option_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_4")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_MODE, Db2Types.DB2_DB2SQL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // WITH FUNCTION ACCESS
  private static boolean type_structured_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_5")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_FUNCTION, Db2Types.DB2_ACCESS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // REF USING type_element
  private static boolean type_structured_option_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_6")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    // Both keywords must match before the type element is attempted. A lone REF fails this option
    // and rolls back.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_REF, Db2Types.DB2_USING);
    // The referenced type is parsed by the DDL rules, not by this class.
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // CAST \( ( (SOURCE AS REF) | (REF AS SOURCE) ) \) WITH sql_function_reference
  private static boolean type_structured_option_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_7")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CAST);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    // Exactly one of the two keyword orders must appear between the parentheses.
    result_ = result_ && type_structured_option_7_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WITH);
    // The name after WITH becomes a SQL_FUNCTION_REFERENCE element, so it is resolved as a
    // function reference.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (SOURCE AS REF) | (REF AS SOURCE)
  private static boolean type_structured_option_7_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_7_2")) return false;
    return type_structured_option_7_2_0(builder_, level_ + 1);
  }

  // (SOURCE AS REF) | (REF AS SOURCE)
  private static boolean type_structured_option_7_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_7_2_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    // The two orders start with different keywords, so at most one of them can match the same
    // input.
    result_ = type_structured_option_7_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = type_structured_option_7_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SOURCE AS REF
  private static boolean type_structured_option_7_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_7_2_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SOURCE, Db2Types.DB2_AS, Db2Types.DB2_REF);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // REF AS SOURCE
  private static boolean type_structured_option_7_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "type_structured_option_7_2_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_REF, Db2Types.DB2_AS, Db2Types.DB2_SOURCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // WHENEVER (NOT FOUND|SQLERROR|SQLWARNING) (CONTINUE|((GOTO|GO TO) ':'? sql_label_reference))
  public static boolean whenever_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement")) return false;
    // Cheap lookahead that rejects before any marker or section is opened, so this path needs no
    // cleanup.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHENEVER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final int start_ = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WHENEVER);
    result_ = result_ && whenever_statement_1(builder_, level_ + 1);
    // The statement is pinned once WHENEVER and its condition have matched. From then on a missing
    // action still yields a WHENEVER_STATEMENT node and a true return, so callers do not backtrack
    // over it.
    pinned_ = result_;
    result_ = result_ && whenever_statement_2(builder_, level_ + 1);
    // The latest finished node is only consulted on success; on failure last_ stays null and the
    // nesting check is skipped.
    final LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If the last finished node starts where this statement started and is already a WHENEVER
    // statement or a subtype of it, the marker is dropped so the same text is not wrapped twice in
    // one node type.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_WHENEVER_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_WHENEVER_STATEMENT);
    // The exit call receives both result_ and pinned_, and its answer replaces result_. Keep it
    // paired with the enter call above, with no return in between.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // True when pinned even if the action failed. For example, "WHENEVER SQLERROR" with no action
    // is still consumed as one statement.
    return result_ || pinned_;
  }

  // NOT FOUND|SQLERROR|SQLWARNING
  private static boolean whenever_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_1")) return false;
    return whenever_statement_1_0(builder_, level_ + 1);
  }

  // NOT FOUND|SQLERROR|SQLWARNING
  private static boolean whenever_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    // The two-token NOT FOUND is tried before the single-token conditions. A NOT followed by
    // anything else fails and rolls back.
    result_ = whenever_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLERROR);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLWARNING);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT FOUND
  private static boolean whenever_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_FOUND);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // CONTINUE|((GOTO|GO TO) ':'? sql_label_reference)
  private static boolean whenever_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2")) return false;
    return whenever_statement_2_0(builder_, level_ + 1);
  }

  // CONTINUE|((GOTO|GO TO) ':'? sql_label_reference)
  private static boolean whenever_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONTINUE);
    if (!result_) result_ = whenever_statement_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (GOTO|GO TO) ':'? sql_label_reference
  private static boolean whenever_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = whenever_statement_2_0_1_0(builder_, level_ + 1);
    result_ = result_ && whenever_statement_2_0_1_1(builder_, level_ + 1);
    // The label is parsed as a SQL_LABEL_REFERENCE so it can be resolved to its label.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // GOTO|GO TO
  private static boolean whenever_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0_1_0")) return false;
    return whenever_statement_2_0_1_0_0(builder_, level_ + 1);
  }

  // GOTO|GO TO
  private static boolean whenever_statement_2_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GOTO);
    // The single GOTO token is tried first, then the two-token GO TO spelling. Both "GOTO lbl" and
    // "GO TO lbl" are accepted.
    if (!result_) result_ = whenever_statement_2_0_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // GO TO
  private static boolean whenever_statement_2_0_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0_1_0_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_GO, Db2Types.DB2_TO);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ':'?
  private static boolean whenever_statement_2_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "whenever_statement_2_0_1_1")) return false;
    // The colon is optional: whether it was consumed is ignored and the method always returns
    // true. "GOTO :lbl" and "GOTO lbl" both reach the label.
    SqlGeneratedParserUtil.consumeToken(builder_, ":");
    return true;
  }

  // DO block_statement_list END WHILE sql_label_reference?
  static boolean while_loop_body(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "while_loop_body")) return false;
    // Only input starting with DO is considered.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_DO)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DO);
    // Pinning right after DO means later failures are reported as errors instead of undoing the
    // whole body.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, block_statement_list(builder_, level_ + 1));
    // pinned_ is tested first and result_ last, so END WHILE is still matched after a failed
    // statement list. This lets the parser resynchronise on the closing keywords, and
    // report_error_ records what was missing.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_END, Db2Types.DB2_WHILE)) && result_;
    // The trailing label is optional and its parser always returns true, so only the earlier parts
    // decide result_.
    result_ = pinned_ && while_loop_body_4(builder_, level_ + 1) && result_;
    // No done() here: this body closes no node of its own, and its children become part of the
    // caller's WHILE_LOOP_STATEMENT node.
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once DO has matched this returns true, so a broken body is never retried by an outer
    // alternative.
    return result_ || pinned_;
  }

  // sql_label_reference?
  private static boolean while_loop_body_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "while_loop_body_4")) return false;
    // The optional trailing label is parsed when present; its absence is not an error.
    SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    return true;
  }

  // WHILE sql_expression while_loop_body
  public static boolean while_loop_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "while_loop_statement")) return false;
    // Rejects input not starting with WHILE before any marker is created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHILE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final int start_ = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WHILE);
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0));
    // The body is parsed even if the condition failed, because it is guarded by pinned_ rather
    // than result_. A bad condition still lets DO ... END WHILE be recognised.
    result_ = pinned_ && while_loop_body(builder_, level_ + 1) && result_;
    final LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Same rule as in whenever_statement: do not wrap a node that already is a
    // WHILE_LOOP_STATEMENT starting at this offset.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_WHILE_LOOP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_WHILE_LOOP_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * These objects adapt static rule methods to the Parser interface so that rules can be passed as
   * values to helper routines. Each adds one nesting level.
   */
  final static GeneratedParserUtilBase.Parser create_function_mapping_statement_6_0_0_parser_ = new GeneratedParserUtilBase.Parser() {
    @Override
    public boolean parse(PsiBuilder builder_, int level_) {
      return create_function_mapping_statement_6_0_0(builder_, level_ + 1);
    }
  };
  final static GeneratedParserUtilBase.Parser pl_statement_with_separator_parser_ = new GeneratedParserUtilBase.Parser() {
    @Override
    public boolean parse(PsiBuilder builder_, int level_) {
      return pl_statement_with_separator(builder_, level_ + 1);
    }
  };
}
