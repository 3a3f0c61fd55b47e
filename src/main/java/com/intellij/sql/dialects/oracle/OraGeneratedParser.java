/*
 * Parses Oracle statements with a PsiBuilder: each static rule consumes tokens, wraps them in a
 * marker and returns whether it matched, passing level_ + 1 down so recursion_guard_ can check the
 * nesting. statement tries Oracle's own forms in a fixed order and falls back to
 * SqlGeneratedParser's common statement before procedure_call. Package and routine bodies run
 * through item_list, which loops over procedure, function and variable declarations.
 * create_routine_statement hands its CREATE marker to procedure_declaration or
 * function_declaration, so the keyword lands inside their node. Pinned rules keep their node once
 * their leading tokens matched and report later gaps as errors instead of rolling back.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.oracle.OraTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * Oracle's root rule and its own statements (CREATE PACKAGE with its program units, CREATE
 * PROCEDURE / FUNCTION as such units, PL/SQL assignments and NULL), and the clauses after aggregate
 * and analytic calls; all other statements are the common ones.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class OraGeneratedParser {

  // create_package_statement | create_index_statement | create_routine_statement | anonymous_block | assignment_statement
  //   | NULL | <<common statement>> | procedure_call
  public static boolean statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement")) return false;
    boolean result_ = false;
    // Order matters: the three CREATE rules each roll back before their pin. For CREATE OR REPLACE
    // PROCEDURE p IS BEGIN NULL; END, the package rule fails at PACKAGE, the index rule fails at
    // INDEX, and create_routine_statement takes it. Because a pinned rule returns true, no later
    // alternative is tried once one of them has pinned.
    result_ = create_package_statement(builder_, level_ + 1);
    if (!result_) result_ = create_index_statement(builder_, level_ + 1);
    if (!result_) result_ = create_routine_statement(builder_, level_ + 1);
    if (!result_) result_ = anonymous_block(builder_, level_ + 1);
    // Tried before the common statement; it only pins after ':=', so a plain name or call rolls
    // back and reaches the later alternatives.
    if (!result_) result_ = assignment_statement(builder_, level_ + 1);
    // A lone NULL is PL/SQL's empty statement; it becomes a bare token with no node of its own.
    if (!result_) result_ = consumeToken(builder_, ORA_NULL);
    if (!result_) result_ = SqlGeneratedParser.statement(builder_, level_ + 1);
    // Last, so any statement the common grammar recognises wins; whatever is left that parses as a
    // function call becomes a call statement.
    if (!result_) result_ = procedure_call(builder_, level_ + 1);
    return result_;
  }

  // CREATE [UNIQUE | BITMAP] INDEX index_ref ON index_target
  public static boolean create_index_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_index_statement")) return false;
    // The cheap look-ahead returns before a marker or error section is opened.
    if (!nextTokenIs(builder_, ORA_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, ORA_CREATE);
    // UNIQUE or BITMAP is optional; BITMAP is passed as text rather than a token type, and || true
    // keeps result_ true when neither is there.
    result_ = result_ && (consumeToken(builder_, ORA_UNIQUE) || consumeToken(builder_, "BITMAP") || true);
    result_ = result_ && consumeToken(builder_, SQL_INDEX);
    // Pinned after INDEX: from here the node is kept even if the rest fails, so CREATE INDEX ix
    // alone still yields SQL_CREATE_INDEX_STATEMENT with an error after ix.
    pinned_ = result_; // pin = 3
    // In pinned_ && report_error_(...) && result_, the call runs whenever the rule is pinned, even
    // after an earlier part failed, so each later part is still parsed and its absence reported;
    // result_ only stays true while every part so far matched.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, ORA_ON)) && result_;
    result_ = pinned_ && report_error_(builder_, index_target(builder_, level_ + 1)) && result_;
    // An unpinned failure rewinds to before CREATE, so the next alternative in statement sees the
    // same tokens.
    if (result_ || pinned_) marker_.done(SQL_CREATE_INDEX_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned partial statement still counts as matched, which stops statement from trying other
    // alternatives.
    return result_ || pinned_;
  }

  // CREATE [OR REPLACE] (procedure_declaration | function_declaration), done as the create procedure / function statement
  static boolean create_routine_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_routine_statement")) return false;
    if (!nextTokenIs(builder_, ORA_CREATE)) return false;
    Marker marker_ = builder_.mark();
    boolean result_ = consumeToken(builder_, ORA_CREATE);
    // OR REPLACE is optional and taken only as a pair.
    result_ = result_ && (consumeTokens(builder_, 0, ORA_OR, SQL_REPLACE) || true);
    // The declaration that matches closes marker_ itself, as SQL_CREATE_PROCEDURE_STATEMENT or
    // SQL_CREATE_FUNCTION_STATEMENT, so CREATE and OR REPLACE sit inside that node; when neither
    // keyword follows, marker_ is still open and is rolled back below.
    result_ = result_ && (procedure_declaration(builder_, level_ + 1, marker_) || function_declaration(builder_, level_ + 1, marker_));
    if (!result_) marker_.rollbackTo();
    return result_;
  }

  // table_ref '(' <<expr>> [ASC | DESC] (',' <<expr>> [ASC | DESC])* ')' [<<table_expression>>]
  // (the indexed expressions, and the FROM .. WHERE of a bitmap join index, name columns of the table)
  static boolean index_target(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_target")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The indexed table; the column expressions after it and any FROM .. WHERE part sit in the
    // same node.
    result_ = parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    result_ = result_ && report_error_(builder_, consumeToken(builder_, SQL_LEFT_PAREN));
    // At least one expression is required; ASC or DESC may follow each, and a comma starts the
    // next, so t (a DESC, b) loops twice.
    do {
      result_ = result_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
      if (result_ && !consumeToken(builder_, ORA_ASC)) consumeToken(builder_, ORA_DESC);
    }
    while (result_ && consumeToken(builder_, SQL_COMMA));
    result_ = result_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN));
    // The join-index FROM .. WHERE part is parsed only when FROM follows, and its outcome does not
    // change result_.
    if (result_ && nextTokenIs(builder_, ORA_FROM)) SqlGeneratedParser.table_expression(builder_, level_ + 1);
    // Closed whether or not its parts matched, so the pinned index statement always gets this
    // child node.
    marker_.done(ORA_TABLE_REFERENCING_EXPRESSION);
    return result_;
  }

  // DECLARE item_list <<block_statement>> | <<block_statement>>
  static boolean anonymous_block(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "anonymous_block")) return false;
    // Without DECLARE the rule is just the common block; that rule decides both the node and the
    // result.
    if (!nextTokenIs(builder_, ORA_DECLARE)) return SqlGeneratedParser.block_statement(builder_, level_ + 1);
    Marker marker_ = builder_.mark();
    consumeToken(builder_, ORA_DECLARE);
    // Declarations run until BEGIN, where item_list stops, and the block follows inside the same
    // SQL_BLOCK_STATEMENT node.
    item_list(builder_, level_ + 1);
    report_error_(builder_, SqlGeneratedParser.block_statement(builder_, level_ + 1));
    marker_.done(SQL_BLOCK_STATEMENT);
    // Once DECLARE was consumed the rule always succeeds; a missing block is only reported.
    return true;
  }

  // <<function call>>   (a procedure called in a block)
  static boolean procedure_call(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "procedure_call")) return false;
    Marker marker_ = builder_.mark();
    // The call and its arguments are parsed by the shared util; only a match is wrapped as
    // SQL_CALL_STATEMENT, otherwise the tokens are given back.
    boolean result_ = parseDatabaseFunction(builder_, level_ + 1, false);
    if (result_) marker_.done(SQL_CALL_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // WITHIN GROUP '(' order_by_clause ')'
  public static boolean aggregate_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "aggregate_clause")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // WITHIN is matched by its text and pins the rule, so both WITHIN GROUP (ORDER BY x) and a
    // broken WITHIN GROUP ( yield ORA_WITHIN_GROUP_CLAUSE.
    result_ = consumeToken(builder_, "WITHIN");
    pinned_ = result_; // pin = 1
    // GROUP and the opening parenthesis must come together.
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, ORA_GROUP, SQL_LEFT_PAREN)) && result_;
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.order_by_clause(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    if (result_ || pinned_) marker_.done(ORA_WITHIN_GROUP_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // KEEP '(' DENSE_RANK (FIRST | LAST) order_by_clause ')'
  public static boolean keep_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "keep_clause")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pinned on KEEP: KEEP (DENSE_RANK FIRST ORDER BY sal) walks each step below, and a missing
    // step is reported but keeps the node.
    result_ = consumeToken(builder_, "KEEP");
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_LEFT_PAREN)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, "DENSE_RANK")) && result_;
    // Exactly one of FIRST or LAST.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_FIRST) || consumeToken(builder_, SQL_LAST)) && result_;
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.order_by_clause(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    if (result_ || pinned_) marker_.done(ORA_KEEP_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // OVER (window_name | '(' window_specification ')')
  public static boolean analytic_clause(PsiBuilder builder_, int level_) {
    // No Oracle-specific form exists here: the common rule builds the node.
    return SqlGeneratedParser.analytic_clause(builder_, level_ + 1);
  }

  // CREATE [OR REPLACE] PACKAGE [BODY] package_ref (IS | AS) (package_item ';')* END [identifier]
  public static boolean create_package_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_package_statement")) return false;
    if (!nextTokenIs(builder_, ORA_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, ORA_CREATE);
    // OR REPLACE is optional, as in create_routine_statement.
    result_ = result_ && (consumeTokens(builder_, 0, ORA_OR, SQL_REPLACE) || true);
    result_ = result_ && consumeToken(builder_, ORA_PACKAGE);
    // Pinned after PACKAGE, so a CREATE without PACKAGE rolls back for the index and routine
    // rules.
    pinned_ = result_; // pin = 3
    // BODY is optional, so a package spec and its body share one node type.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, ORA_BODY) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, Extra.ORA_PACKAGE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, ORA_IS) || consumeToken(builder_, ORA_AS)) && result_;
    // Members run up to END, each procedure, function or variable ending in ';'. For CREATE
    // PACKAGE BODY pk AS PROCEDURE p IS BEGIN NULL; END; END pk, the list holds one procedure,
    // then END and pk are consumed below.
    result_ = pinned_ && report_error_(builder_, item_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, ORA_END)) && result_;
    // The name after END is optional and is not compared with the package reference.
    result_ = pinned_ && report_error_(builder_, (consumeIdentifier(builder_, level_ + 1) || true)) && result_;
    if (result_ || pinned_) marker_.done(ORA_CREATE_PACKAGE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ((procedure_declaration | function_declaration | variable_declaration) ';')*
  static boolean item_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "item_list")) return false;
    // Offset before each item, used to detect an iteration that consumed nothing.
    int offset_ = builder_.getCurrentOffset();
    // END closes a package, BEGIN opens the block after a routine's or DECLARE's declarations, and
    // eof ends an unterminated list.
    while (!nextTokenIs(builder_, ORA_END) && !nextTokenIs(builder_, ORA_BEGIN) && !builder_.eof()) {
      // Procedures and functions need their keyword up front; variable_declaration, tried last,
      // starts with a plain reference. An item none of them accepts ends the list.
      if (!procedure_declaration(builder_, level_ + 1, null) && !function_declaration(builder_, level_ + 1, null) &&
          !variable_declaration(builder_, level_ + 1)) break;
      // Each item needs a ';'; a missing one is reported and ends the list.
      if (!report_error_(builder_, consumeToken(builder_, SQL_SEMICOLON))) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If an iteration made no progress, the guard is called and the loop stops, so it cannot
      // spin on the same tokens.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "item_list");
        break;
      }
      offset_ = next_offset_;
    }
    // Always true: an empty list is valid, and problems were reported inline.
    return true;
  }

  // PROCEDURE procedure_ref parameter_list? [(IS | AS) routine_body]   (create_: the marker of a CREATE before it)
  static boolean procedure_declaration(PsiBuilder builder_, int level_, Marker create_) {
    if (!recursion_guard_(builder_, level_, "procedure_declaration")) return false;
    if (!nextTokenIs(builder_, SQL_PROCEDURE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // With a CREATE marker from create_routine_statement the node starts at CREATE; otherwise a
    // new marker starts at PROCEDURE.
    Marker marker_ = create_ == null ? builder_.mark() : create_;
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_PROCEDURE);
    // Pinned on PROCEDURE: any later gap is reported, not rolled back.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE)) && result_;
    // A parameterless procedure has no parentheses at all.
    result_ = pinned_ && report_error_(builder_, (parameter_list(builder_, level_ + 1) || true)) && result_;
    // The body is optional, so a package spec declaration such as PROCEDURE p(x NUMBER); ends
    // before IS.
    result_ = pinned_ && report_error_(builder_, (routine_body(builder_, level_ + 1) || true)) && result_;
    // Inside a package or DECLARE part the node is ORA_PROCEDURE_DECLARATION; after CREATE it is
    // the create statement.
    if (result_ || pinned_) marker_.done(create_ == null ? ORA_PROCEDURE_DECLARATION : SQL_CREATE_PROCEDURE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FUNCTION function_ref parameter_list? RETURN <<type>> [(IS | AS) routine_body]   (create_ as in procedure_declaration)
  static boolean function_declaration(PsiBuilder builder_, int level_, Marker create_) {
    if (!recursion_guard_(builder_, level_, "function_declaration")) return false;
    if (!nextTokenIs(builder_, SQL_FUNCTION)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = create_ == null ? builder_.mark() : create_;
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_FUNCTION);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, (parameter_list(builder_, level_ + 1) || true)) && result_;
    // RETURN and the type get their own SQL_RETURNS_CLAUSE node, closed even when either is
    // missing, so that node is always present.
    Marker returns_ = builder_.mark(); // RETURN <<type>> is the returns clause
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RETURN)) && result_;
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    returns_.done(SQL_RETURNS_CLAUSE);
    result_ = pinned_ && report_error_(builder_, (routine_body(builder_, level_ + 1) || true)) && result_;
    // Same choice of node type as in procedure_declaration.
    if (result_ || pinned_) marker_.done(create_ == null ? ORA_FUNCTION_DECLARATION : SQL_CREATE_FUNCTION_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (IS | AS) (variable_declaration ';')* block_statement [identifier]
  static boolean routine_body(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "routine_body")) return false;
    // Without IS or AS nothing is consumed and false comes back, which callers treat as a
    // declaration without a body.
    if (!consumeToken(builder_, ORA_IS) && !consumeToken(builder_, ORA_AS)) return false;
    // Local declarations stop at BEGIN; the block then supplies the statements.
    boolean result_ = item_list(builder_, level_ + 1);
    result_ = report_error_(builder_, SqlGeneratedParser.block_statement(builder_, level_ + 1)) && result_;
    // An optional routine name after END, as in END p; its outcome is ignored.
    consumeIdentifier(builder_, level_ + 1);
    return result_;
  }

  // '(' parameter_definition (',' parameter_definition)* ')'
  static boolean parameter_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_list")) return false;
    // No '(' means no list, and nothing is consumed.
    if (!consumeToken(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = report_error_(builder_, parameter_definition(builder_, level_ + 1));
    // Stops at the first definition that fails, so a bad one ends the list; the closing
    // parenthesis is then expected.
    while (result_ && consumeToken(builder_, SQL_COMMA)) {
      result_ = report_error_(builder_, parameter_definition(builder_, level_ + 1));
    }
    // True once '(' was consumed, even when ')' is missing; the gap is only reported.
    return report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) || true;
  }

  // parameter_ref [IN] [OUT] [NOCOPY] <<type>> [(DEFAULT | ':=') <<expr>>]
  static boolean parameter_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_definition")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseReference(builder_, level_ + 1, SQL_PARAMETER_REFERENCE);
    // Pinned on the name, so p with no type still becomes a SQL_PARAMETER_DEFINITION with an
    // error.
    pinned_ = result_; // pin = 1
    // Modes are optional but only in this order: p IN OUT NOCOPY NUMBER takes all three, whereas p
    // OUT IN NUMBER leaves IN for the type.
    consumeToken(builder_, ORA_IN);
    consumeToken(builder_, SQL_OUT);
    consumeToken(builder_, "NOCOPY");
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    // A default comes only after a type matched: DEFAULT or ':=' and then an expression, as in p
    // NUMBER := 0.
    if (result_ && (consumeToken(builder_, ORA_DEFAULT) || consumeToken(builder_, SQL_OP_ASSIGN))) {
      // From here result_ reflects only the default expression.
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    if (result_ || pinned_) marker_.done(SQL_PARAMETER_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // variable_ref [CONSTANT] <<type>> [NOT NULL] [(DEFAULT | ':=') <<expr>>]
  static boolean variable_declaration(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "variable_declaration")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    pinned_ = result_; // pin = 1
    // CONSTANT is optional and matched by its text.
    consumeToken(builder_, "CONSTANT");
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    // NOT NULL is taken only as a pair, and only after a type matched.
    if (result_) consumeTokens(builder_, 0, ORA_NOT, ORA_NULL);
    if (result_ && (consumeToken(builder_, ORA_DEFAULT) || consumeToken(builder_, SQL_OP_ASSIGN))) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    if (result_ || pinned_) marker_.done(SQL_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // <<lvalue>> ':=' <<expr>>
  static boolean assignment_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "assignment_statement")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The target comes from the shared lvalue rule.
    result_ = parseLValue(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, SQL_OP_ASSIGN);
    // Pinned after ':=', so v := v + 1 yields SQL_SET_ASSIGNMENT, while a bare v or p(1) rolls
    // back for the later alternatives in statement.
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SET_ASSIGNMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }
}
