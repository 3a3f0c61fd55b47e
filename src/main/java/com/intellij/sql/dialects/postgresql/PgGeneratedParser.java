/*
 * Parses a PostgreSQL statement by trying, in order, a query with ORDER BY, LIMIT and OFFSET, then
 * CREATE RULE, then CREATE FUNCTION, and finally the common statement rule. The pinned rules
 * commit once their leading tokens are read. From then on they return true even when later parts
 * are absent, so a half-written statement stays with its own rule and is not re-parsed by the next
 * alternative. Array literals nest by recursion between array_literal and array_element, and a
 * function's options are read by a loop over function_option.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.postgresql.PgTypes.*;
import static com.intellij.sql.dialects.postgresql.PostgresqlElementTypes.PG_CREATE_RULE_STATEMENT;
import static com.intellij.sql.dialects.postgresql.PostgresqlElementTypes.Extra.PG_RULE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * PostgreSQL's root rule and its own statements; all other statements are the common ones.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class PgGeneratedParser {

  // select_statement | create_rule_statement | create_function_statement | <<common statement>>
  public static boolean statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement")) return false;
    boolean result_ = false;
    // Order matters here. Each alternative rewinds if it fails before its pin. For example, CREATE
    // FUNCTION f() fails at RULE in create_rule_statement, is rolled back, and is then read by
    // create_function_statement.
    result_ = select_statement(builder_, level_ + 1);
    if (!result_) result_ = create_rule_statement(builder_, level_ + 1);
    if (!result_) result_ = create_function_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.statement(builder_, level_ + 1);
    return result_;
  }

  // <<query>> order_by_clause? [LIMIT (<<expr>> | ALL)] [OFFSET <<expr>> [ROW | ROWS]]
  public static boolean select_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_statement")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseQueryExpression(builder_, level_ + 1);
    // Only the query is required. Once it parses, the statement is pinned, so a malformed LIMIT or
    // OFFSET still yields a select node and a true result.
    pinned_ = result_; // pin = 1
    // ORDER BY is optional: the || true keeps result_ true when it is absent.
    result_ = result_ && (SqlGeneratedParser.order_by_clause(builder_, level_ + 1) || true);
    if (result_ && consumeToken(builder_, PG_LIMIT)) {
      // After LIMIT, either ALL or an expression must follow, and ALL is checked first.
      result_ = report_error_(builder_, consumeToken(builder_, PG_ALL) || parseSimpleExpression(builder_, level_ + 1, 0));
    }
    if (result_ && consumeToken(builder_, PG_OFFSET)) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
      // After the OFFSET expression, an optional ROWS or ROW is consumed, with ROWS checked first.
      if (result_ && !consumeToken(builder_, PG_ROWS)) consumeToken(builder_, PG_ROW);
    }
    // If the query failed, pinned_ is false and the rollback rewinds to the mark, so the caller
    // can try another alternative from the same token.
    if (result_ || pinned_) marker_.done(SQL_SELECT_STATEMENT);
    else marker_.rollbackTo();
    return result_ || pinned_;
  }

  // '[' [array_element (',' array_element)*] ']'   (after ARRAY)
  public static boolean array_literal(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "array_literal")) return false;
    // Checking for '[' before mark() returns false without creating a marker. array_element then
    // falls through to an expression for anything else.
    if (!nextTokenIs(builder_, SQL_LEFT_BRACKET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_BRACKET);
    // Pinned at '[', so from here the method returns true even if the elements or the ']' fail. In
    // the form pinned_ && X && result_, X is evaluated whenever pinned_ holds, so each later part
    // is still tried after an earlier one failed.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, array_literal_1(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_BRACKET)) && result_;
    // The marker is dropped, not closed, so the literal gets no node of its own here. Its tokens
    // and element nodes stay in the enclosing node.
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean array_literal_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "array_literal_1")) return false;
    // If no first element parses the method still returns true, so an empty [] is accepted.
    if (!array_element(builder_, level_ + 1)) return true;
    while (consumeToken(builder_, SQL_COMMA)) {
      // A comma with no element after it ends the loop, and the list still returns true.
      if (!report_error_(builder_, array_element(builder_, level_ + 1))) break;
    }
    return true;
  }

  // array_literal | <<expr>>   (nested arrays are written without ARRAY)
  private static boolean array_element(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "array_element")) return false;
    // A nested literal is tried before an expression. In ARRAY[[1,2],[3,4]], each inner [..] is
    // read by array_literal recursively, and 1, 2, 3 and 4 as expressions.
    return array_literal(builder_, level_ + 1) || parseSimpleExpression(builder_, level_ + 1, 0);
  }

  // OVER (window_name | '(' window_specification ')')
  public static boolean analytic_clause(PsiBuilder builder_, int level_) {
    return SqlGeneratedParser.analytic_clause(builder_, level_ + 1);
  }

  // CREATE [OR REPLACE] RULE rule_ref AS ON rule_event TO table_ref [where_clause] DO [ALSO | INSTEAD] rule_action
  public static boolean create_rule_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_rule_statement")) return false;
    // Both CREATE statements in this class share this first-token check. They are told apart only
    // at their RULE or FUNCTION keyword.
    if (!nextTokenIs(builder_, PG_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, PG_CREATE);
    result_ = result_ && (consumeTokens(builder_, 0, SQL_OR, SQL_REPLACE) || true);
    result_ = result_ && consumeToken(builder_, PG_RULE);
    // pin = 3, so the statement commits only after CREATE [OR REPLACE] RULE. CREATE TABLE fails
    // here and is rolled back, leaving its tokens for the later alternatives.
    pinned_ = result_; // pin = 3
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, PG_RULE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, PG_AS, PG_ON)) && result_;
    result_ = pinned_ && report_error_(builder_, rule_event(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, PG_TO)) && result_;
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    // The WHERE clause is optional: the || true means report_error_ always receives true for this
    // part.
    result_ = pinned_ && report_error_(builder_, (SqlGeneratedParser.where_clause(builder_, level_ + 1) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, PG_DO)) && result_;
    // The rule may say ALSO, INSTEAD or neither.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, PG_ALSO) || consumeToken(builder_, PG_INSTEAD) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, rule_action(builder_, level_ + 1)) && result_;
    // Once pinned, the node is closed even when later parts failed, so an incomplete rule still
    // appears as a rule statement.
    if (result_ || pinned_) marker_.done(PG_CREATE_RULE_STATEMENT);
    else marker_.rollbackTo();
    // The error section's value becomes result_, but pinned_ alone is enough for a true return.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // SELECT | INSERT | UPDATE | DELETE
  private static boolean rule_event(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rule_event")) return false;
    // The event is one keyword. SELECT is matched by its PostgreSQL token and the other three by
    // common tokens.
    return consumeToken(builder_, PG_SELECT) || consumeToken(builder_, SQL_INSERT) || consumeToken(builder_, SQL_UPDATE) ||
           consumeToken(builder_, SQL_DELETE);
  }

  // NOTHING | '(' <<stmt>> (';' <<stmt>>)* ')' | <<stmt>>
  private static boolean rule_action(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rule_action")) return false;
    // NOTHING on its own is a complete action.
    if (consumeToken(builder_, PG_NOTHING)) return true;
    // Without '(', the action is a single statement parsed by the shared statement hook.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return parseStatement(builder_, level_ + 1);
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    result_ = result_ && parseStatement(builder_, level_ + 1);
    while (result_ && consumeToken(builder_, SQL_SEMICOLON)) {
      // A ';' just before ')' ends the loop, so a trailing separator, as in (INSERT ...; ), is
      // accepted.
      if (nextTokenIs(builder_, SQL_RIGHT_PAREN)) break;
      if (!report_error_(builder_, parseStatement(builder_, level_ + 1))) break;
    }
    // This form has no pin. Without the closing ')' the whole parenthesised action is rolled back
    // and false is returned, which fails the rule's last part.
    result_ = result_ && consumeToken(builder_, SQL_RIGHT_PAREN);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // CREATE [OR REPLACE] FUNCTION function_ref parameter_list [returns_clause] function_option*
  public static boolean create_function_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_function_statement")) return false;
    if (!nextTokenIs(builder_, PG_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, PG_CREATE);
    result_ = result_ && (consumeTokens(builder_, 0, SQL_OR, SQL_REPLACE) || true);
    result_ = result_ && consumeToken(builder_, SQL_FUNCTION);
    // pin = 3, as in create_rule_statement: CREATE [OR REPLACE] FUNCTION commits the statement.
    pinned_ = result_; // pin = 3
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE)) && result_;
    // The parameter list comes from the common grammar and is required. The returns clause and the
    // options that follow are optional.
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.parameter_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, (returns_clause(builder_, level_ + 1) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, create_function_statement_6(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_FUNCTION_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean create_function_statement_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_function_statement_6")) return false;
    // Reads options until one fails, and zero options still return true. The offset check ends the
    // loop if an option succeeded without moving past a token, which would otherwise repeat
    // forever.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!function_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "create_function_statement_6");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // RETURNS [SETOF] (TABLE parameter_list | <<type>>)
  public static boolean returns_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "returns_clause")) return false;
    if (!nextTokenIs(builder_, SQL_RETURNS)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_RETURNS);
    // pin = 1: RETURNS alone commits the clause, so a clause without a valid type still gets a
    // returns node.
    pinned_ = result_; // pin = 1
    // SETOF is optional and is consumed before the type or table form.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, PG_SETOF) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, returns_clause_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_RETURNS_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean returns_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "returns_clause_2")) return false;
    // TABLE selects a column list, as in RETURNS TABLE (id int). Otherwise a data type follows, as
    // in RETURNS SETOF text.
    if (consumeToken(builder_, PG_TABLE)) return SqlGeneratedParser.parameter_list(builder_, level_ + 1);
    return parseDataType(builder_, level_ + 1);
  }

  // AS <<string>> [',' <<string>>] | LANGUAGE (identifier | <<string>>) | IMMUTABLE | STABLE | VOLATILE | STRICT
  //   | CALLED ON NULL INPUT | SECURITY (DEFINER | INVOKER) | COST <<number>> | ROWS <<number>> | WINDOW
  static boolean function_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "function_option")) return false;
    boolean result_ = false;
    // Each branch starts with a keyword. If what must follow is absent, the rollback also gives
    // back that keyword, so the option loop stops on, for example, COST with no number.
    Marker marker_ = builder_.mark();
    if (consumeToken(builder_, PG_AS)) {
      result_ = parseString(builder_, level_ + 1);
      // AS takes one string, or two separated by a comma. A comma without a second string fails
      // the whole option.
      if (result_ && consumeToken(builder_, SQL_COMMA)) result_ = parseString(builder_, level_ + 1);
    }
    else if (consumeToken(builder_, PG_LANGUAGE)) {
      // LANGUAGE takes a bare name or a quoted string.
      result_ = consumeIdentifier(builder_, level_ + 1) || parseString(builder_, level_ + 1);
    }
    else if (consumeToken(builder_, PG_SECURITY)) {
      result_ = consumeToken(builder_, PG_DEFINER) || consumeToken(builder_, PG_INVOKER);
    }
    else if (consumeToken(builder_, PG_COST) || consumeToken(builder_, PG_ROWS)) {
      result_ = parseNumber(builder_, level_ + 1);
    }
    else {
      // The remaining options are single keywords, except CALLED ON NULL INPUT, which is matched
      // as a four-token sequence.
      result_ = consumeToken(builder_, PG_IMMUTABLE) || consumeToken(builder_, PG_STABLE) || consumeToken(builder_, PG_VOLATILE) ||
                consumeToken(builder_, PG_STRICT) || consumeToken(builder_, PG_WINDOW) ||
                consumeTokens(builder_, 0, PG_CALLED, PG_ON, PG_NULL, PG_INPUT);
    }
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }
}
