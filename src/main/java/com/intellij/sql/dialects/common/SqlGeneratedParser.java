/*
 * Parses the common SQL statements, queries, table and index definitions, routines and data types
 * into a PsiBuilder tree by recursive descent, with each rule a static method that returns whether
 * it matched. Rules call one another with level_ + 1, and the builder is the only state they
 * share: its token position, the markers they open, and the error section that every pinned rule
 * opens with enterErrorRecordingSection and closes with exitErrorRecordingSection before it
 * returns. A rule ends its marker in one of three ways: done(type) makes a node, drop() leaves its
 * children directly in the parent, and rollbackTo() returns to where it started so the next
 * alternative of an ordered choice sees the same tokens. Pinned rules commit once their leading
 * elements match, and from then on they return true even when later parts are missing. Suffix
 * rules such as union_expression, join_expression and as_alias wrap the node finished just before
 * them by calling precede() on the builder's latest done marker.
 */
package com.intellij.sql.dialects.common;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.psi.SqlElementTypes.*;

/**
 * The common SQL statements, in the generated style: every rule is
 * {@code static boolean rule(PsiBuilder builder_, int level_)}. A dialect's root rule
 * (XGeneratedParser.statement) tries the dialect's own statements and then {@link #statement}.
 * Expressions, references, the query expression, data types and nested statements go through
 * SqlGeneratedParserUtil to the running SqlParser (and so to the dialect's rules).
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class SqlGeneratedParser {

  // select_statement | insert_statement | update_statement | delete_statement | create_statement | alter_table_statement | drop_statement | call_statement | commit_statement | rollback_statement | jdbc_call_statement
  public static boolean statement(PsiBuilder builder_, int level_) {
    // recursion_guard_ receives the nesting depth in level_ and the rule's name; when it refuses,
    // the rule fails before it touches the builder. Every nested call passes level_ + 1, so the
    // depth grows by one for each rule on the call chain.
    if (!recursion_guard_(builder_, level_, "statement")) return false;
    boolean result_ = false;
    // Ordered choice: each alternative starts from the token this method was called at, and the
    // first one that returns true wins. An alternative that fails without pinning rolls its own
    // marker back, which is what lets the next one see the same first token, so reordering these
    // calls changes which statement a token sequence becomes.
    result_ = select_statement(builder_, level_ + 1);
    if (!result_) result_ = insert_statement(builder_, level_ + 1);
    if (!result_) result_ = update_statement(builder_, level_ + 1);
    if (!result_) result_ = delete_statement(builder_, level_ + 1);
    if (!result_) result_ = create_statement(builder_, level_ + 1);
    if (!result_) result_ = alter_table_statement(builder_, level_ + 1);
    if (!result_) result_ = drop_statement(builder_, level_ + 1);
    if (!result_) result_ = call_statement(builder_, level_ + 1);
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    // The JDBC call form is tried last, after every keyword-led statement has declined the current
    // token.
    if (!result_) result_ = jdbc_call_statement(builder_, level_ + 1);
    return result_;
  }

  // create_table_statement | create_view_statement | create_index_statement | create_procedure_statement | create_function_statement
  static boolean create_statement(PsiBuilder builder_, int level_) {
    // All five alternatives begin with CREATE. Each one consumes CREATE and its optional
    // modifiers, and while its own keyword (TABLE, VIEW, INDEX, PROCEDURE or FUNCTION) has not
    // been matched it is unpinned, so a mismatch rolls back to before CREATE. For CREATE OR
    // REPLACE VIEW v AS ..., create_table_statement consumes CREATE, finds no GLOBAL, LOCAL,
    // TEMPORARY or TABLE because OR is next, and rolls back; create_view_statement then matches
    // from CREATE.
    if (!recursion_guard_(builder_, level_, "create_statement")) return false;
    boolean result_ = false;
    result_ = create_table_statement(builder_, level_ + 1);
    if (!result_) result_ = create_view_statement(builder_, level_ + 1);
    if (!result_) result_ = create_index_statement(builder_, level_ + 1);
    if (!result_) result_ = create_procedure_statement(builder_, level_ + 1);
    if (!result_) result_ = create_function_statement(builder_, level_ + 1);
    return result_;
  }

  // <<query>> order_by_clause?
  public static boolean select_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_statement")) return false;
    boolean result_ = false;
    // The marker spans both the query and the optional ORDER BY, so the SQL_SELECT_STATEMENT node
    // contains both.
    Marker marker_ = builder_.mark();
    // If the query part fails, the && below skips ORDER BY and the marker rolls back, so the
    // statement choice can try insert_statement on the same token.
    result_ = parseQueryExpression(builder_, level_ + 1);
    // The || true makes ORDER BY optional: order_by_clause returns false at once when ORDER is not
    // next, and the statement still succeeds.
    result_ = result_ && (order_by_clause(builder_, level_ + 1) || true);
    if (result_) marker_.done(SQL_SELECT_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // query_term union_expression*
  public static boolean query_expression(PsiBuilder builder_, int level_) {
    // The marker here is only for rollback: on success it is dropped, so no node of this rule's
    // own appears, and the tree shows the query term's node, possibly wrapped by union nodes.
    if (!recursion_guard_(builder_, level_, "query_expression")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = query_term(builder_, level_ + 1);
    // query_expression_1 always returns true, so once a first term has matched this && cannot
    // fail.
    result_ = result_ && query_expression_1(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean query_expression_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "query_expression_1")) return false;
    // Repeats union_expression for as long as it succeeds, recording the offset before each pass
    // so that a pass that consumes nothing can be detected.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!union_expression(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A union_expression that returned true without advancing would repeat forever here;
      // empty_element_parsed_guard_ is given the stuck offset and the loop stops.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "query_expression_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are valid, so a single query term with no UNION or EXCEPT still makes
    // query_expression succeed.
    return true;
  }

  // (UNION | EXCEPT) [ALL | DISTINCT] query_term
  static boolean union_expression(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "union_expression")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The left operand is the node finished most recently, which is the query term just parsed or
    // the union node built by the previous iteration. With no finished node there is nothing to
    // wrap, and the rule fails before it opens a marker or an error section.
    Marker left_marker_ = (Marker)builder_.getLatestDoneMarker();
    if (left_marker_ == null) return false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // UNION or EXCEPT is the pin; if neither is next, the rule is unpinned and rolls back, which
    // ends the loop in query_expression_1.
    result_ = (consumeToken(builder_, SQL_UNION) || consumeToken(builder_, SQL_EXCEPT));
    pinned_ = result_; // pin = 1
    // Because && result_ comes last, each later element is still parsed once the rule is pinned,
    // even after an earlier element failed; the optional ALL or DISTINCT always hands true to
    // report_error_.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_ALL) || consumeToken(builder_, SQL_DISTINCT) || true)) && result_;
    // The right operand is a full query term, so INTERSECT chains on the right bind tighter than
    // this UNION.
    result_ = pinned_ && report_error_(builder_, query_term(builder_, level_ + 1)) && result_;
    // On success or pin, the new marker is dropped and the left node gets a new parent: precede()
    // opens a marker before it, and done() closes that marker after the right operand. A UNION B
    // UNION C therefore nests as ((A UNION B) UNION C), because the second iteration takes the
    // first union node as its left operand.
    if (result_ || pinned_) {
      marker_.drop();
      left_marker_.precede().done(SQL_UNION_EXPRESSION);
    }
    else {
      marker_.rollbackTo();
    }
    // Closes the section opened above; whatever exitErrorRecordingSection returns becomes the
    // rule's result, combined with pinned_ below.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once UNION or EXCEPT has been consumed the rule returns true even with the right operand
    // missing, so the loop goes on after an incomplete set operation instead of failing the whole
    // query.
    return result_ || pinned_;
  }

  // query_primary intersect_expression*
  static boolean query_term(PsiBuilder builder_, int level_) {
    // Groups INTERSECT chains of query primaries into one term, so A UNION B INTERSECT C parses as
    // A UNION (B INTERSECT C): query_expression reads term A, union_expression then reads the term
    // B INTERSECT C as its right operand and wraps A together with it.
    if (!recursion_guard_(builder_, level_, "query_term")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = query_primary(builder_, level_ + 1);
    // query_term_1 always returns true, so a lone query primary is a complete term.
    result_ = result_ && query_term_1(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // Repeats intersect_expression while it succeeds, with the same offset check as the UNION loop
  // so a pass that consumes nothing cannot spin.
  private static boolean query_term_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "query_term_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!intersect_expression(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // Stops the loop through empty_element_parsed_guard_ when a pass succeeded without moving
      // the offset.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "query_term_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // INTERSECT [ALL | DISTINCT] query_primary
  static boolean intersect_expression(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "intersect_expression")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The left operand is the query primary's node, or the intersect node built by the previous
    // pass, which makes INTERSECT chains left-nested as well.
    Marker left_marker_ = (Marker)builder_.getLatestDoneMarker();
    if (left_marker_ == null) return false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // INTERSECT is the pin; without it the rule rolls back and the loop in query_term_1 ends.
    result_ = consumeToken(builder_, SQL_INTERSECT);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_ALL) || consumeToken(builder_, SQL_DISTINCT) || true)) && result_;
    // The right operand is a query primary rather than a term, so each INTERSECT takes exactly one
    // SELECT or parenthesized query to its right.
    result_ = pinned_ && report_error_(builder_, query_primary(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) {
      marker_.drop();
      // INTERSECT nodes get the same SQL_UNION_EXPRESSION type as UNION and EXCEPT, so all set
      // operators produce one node type, with the operator token as a child.
      left_marker_.precede().done(SQL_UNION_EXPRESSION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns true once INTERSECT is consumed, even when no query primary follows.
    return result_ || pinned_;
  }

  // simple_query | parenthesized_query
  static boolean query_primary(PsiBuilder builder_, int level_) {
    // A plain SELECT is tried first; a parenthesized query is tried only when simple_query fails,
    // that is, when the next token is not SELECT.
    if (!recursion_guard_(builder_, level_, "query_primary")) return false;
    boolean result_ = false;
    result_ = simple_query(builder_, level_ + 1);
    if (!result_) result_ = parenthesized_query(builder_, level_ + 1);
    return result_;
  }

  // '(' <<query>> ')'
  static boolean parenthesized_query(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parenthesized_query")) return false;
    // Fails at once, before any marker or error section, unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    result_ = result_ && parseQueryExpression(builder_, level_ + 1);
    // The parenthesis alone does not commit the rule: if parseQueryExpression fails after '(', the
    // rule is unpinned and rolls back the '(' as well, leaving it for whatever the caller tries
    // next. Only a '(' followed by a query pins it, after which a missing ')' is reported instead
    // of failing.
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    // The node type is SQL_PARENTHESIZED_EXPRESSION, the same type whether the parentheses
    // surround a subquery in FROM or a query operand of UNION.
    if (result_ || pinned_) marker_.done(SQL_PARENTHESIZED_EXPRESSION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // select_clause table_expression?
  public static boolean simple_query(PsiBuilder builder_, int level_) {
    // Marks the SELECT clause and the optional table expression as one SQL_QUERY_EXPRESSION node;
    // because the table expression is optional, SELECT 1 with no FROM is a complete query.
    if (!recursion_guard_(builder_, level_, "simple_query")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = select_clause(builder_, level_ + 1);
    // table_expression requires FROM, so when FROM is absent it fails and the || true keeps the
    // query valid.
    result_ = result_ && (table_expression(builder_, level_ + 1) || true);
    // On failure the marker rolls back; this only happens when select_clause fails, which requires
    // SELECT to be absent.
    if (result_) marker_.done(SQL_QUERY_EXPRESSION);
    else marker_.rollbackTo();
    return result_;
  }

  // SELECT [ALL | DISTINCT] select_item (',' select_item)*
  public static boolean select_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_clause")) return false;
    // Fails at once unless SELECT is next, so query_primary can move on to a parenthesized query
    // without creating a marker.
    if (!nextTokenIs(builder_, SQL_SELECT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_SELECT);
    pinned_ = result_; // pin = 1
    // ALL or DISTINCT is optional and always passes true to report_error_.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_ALL) || consumeToken(builder_, SQL_DISTINCT) || true)) && result_;
    // At least one select item is required; when it is missing the error goes through
    // report_error_, and the clause still becomes a SQL_SELECT_CLAUSE node because SELECT pinned
    // it.
    result_ = pinned_ && report_error_(builder_, select_item(builder_, level_ + 1)) && result_;
    // Further items follow in select_clause_3, which always returns true.
    result_ = pinned_ && report_error_(builder_, select_clause_3(builder_, level_ + 1)) && result_;
    // The clause node is closed whether or not every item parsed, because SELECT alone pins it.
    if (result_ || pinned_) marker_.done(SQL_SELECT_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an item. The comma is consumed before select_item is tried, so
  // after a trailing comma it stays consumed, and the loop stops once report_error_ yields false
  // for the missing item; the rule itself always succeeds.
  private static boolean select_clause_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_clause_3")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, select_item(builder_, level_ + 1))) break;
    }
    return true;
  }

  // '*' | <<expr>> as_alias?
  static boolean select_item(PsiBuilder builder_, int level_) {
    // A '*' is consumed as a bare token and cannot take an alias; anything else is parsed as an
    // expression with an optional alias.
    if (!recursion_guard_(builder_, level_, "select_item")) return false;
    boolean result_ = false;
    // Only a lone '*' matches here; an item that starts with anything else goes to the expression
    // parser.
    result_ = consumeToken(builder_, SQL_OP_MUL);
    if (!result_) result_ = select_item_1(builder_, level_ + 1);
    return result_;
  }

  // Parses the expression and then the optional alias; the marker is only for rollback and is
  // dropped on success, since as_alias builds any node needed.
  private static boolean select_item_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "select_item_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The expression goes through parseSimpleExpression with a last argument of 0, the same call
    // every expression position in these rules uses.
    result_ = parseSimpleExpression(builder_, level_ + 1, 0);
    // The alias is optional; as_alias fails without consuming anything when no identifier follows.
    result_ = result_ && (as_alias(builder_, level_ + 1) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // AS? <<ident>>
  static boolean as_alias(PsiBuilder builder_, int level_) {
    // Not pinned: an alias is all-or-nothing, so any failure leaves the tokens for the caller.
    if (!recursion_guard_(builder_, level_, "as_alias")) return false;
    boolean result_ = false;
    // The node finished last, which is the expression in a select item or the table reference or
    // subquery in table_primary, is the node the alias will wrap.
    Marker left_marker_ = (Marker)builder_.getLatestDoneMarker();
    // With no finished node there is nothing to alias, and the rule fails before opening a marker.
    if (left_marker_ == null) return false;
    Marker marker_ = builder_.mark();
    // AS is optional; the || true lets the identifier be tried whether or not AS was present.
    result_ = (consumeToken(builder_, SQL_AS) || true);
    // The identifier is required. If parseIdentifier fails, the marker rolls back, which also
    // gives back a consumed AS, and the left node is left unwrapped.
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    if (result_) {
      marker_.drop();
      // The left node gets a new SQL_AS_EXPRESSION parent that ends after the alias: for SELECT x
      // AS y, the expression x becomes the first child of a node that runs from x through y.
      left_marker_.precede().done(SQL_AS_EXPRESSION);
    }
    else {
      marker_.rollbackTo();
    }
    return result_;
  }

  // from_clause where_clause? group_by_clause? having_clause?
  public static boolean table_expression(PsiBuilder builder_, int level_) {
    // FROM is required, and WHERE, GROUP BY and HAVING are each tried once, in that order, so a
    // clause that appears out of this order is not taken by this rule; for example, WHERE after
    // GROUP BY is left unparsed here.
    if (!recursion_guard_(builder_, level_, "table_expression")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Without FROM the && chain stops and the marker rolls back, so simple_query sees a failure
    // and keeps only its SELECT clause.
    result_ = from_clause(builder_, level_ + 1);
    result_ = result_ && (where_clause(builder_, level_ + 1) || true);
    result_ = result_ && (group_by_clause(builder_, level_ + 1) || true);
    result_ = result_ && (having_clause(builder_, level_ + 1) || true);
    // The node groups FROM with the clauses that follow it, separately from the SELECT clause.
    if (result_) marker_.done(SQL_TABLE_EXPRESSION);
    else marker_.rollbackTo();
    return result_;
  }

  // FROM from_item (',' from_item)*
  public static boolean from_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "from_clause")) return false;
    // Fails at once unless FROM is next, which is how table_expression becomes optional in
    // simple_query.
    if (!nextTokenIs(builder_, SQL_FROM)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_FROM);
    pinned_ = result_; // pin = 1
    // The first FROM item is required; a missing one is reported, and the clause still becomes a
    // SQL_FROM_CLAUSE node because FROM pinned it.
    result_ = pinned_ && report_error_(builder_, from_item(builder_, level_ + 1)) && result_;
    // Further comma-separated items follow in from_clause_2, which always returns true.
    result_ = pinned_ && report_error_(builder_, from_clause_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_FROM_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an item; after a trailing comma the comma stays consumed and
  // the loop ends, while the rule still succeeds.
  private static boolean from_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "from_clause_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, from_item(builder_, level_ + 1))) break;
    }
    return true;
  }

  // table_primary join_expression*
  static boolean from_item(PsiBuilder builder_, int level_) {
    // A FROM item is a table primary followed by any number of joins; the marker is dropped on
    // success, so join nodes sit directly in the FROM clause.
    if (!recursion_guard_(builder_, level_, "from_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = table_primary(builder_, level_ + 1);
    // from_item_1 always returns true, so a table without joins is a complete item.
    result_ = result_ && from_item_1(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // Repeats join_expression while it succeeds, with the offset check that stops a pass that
  // consumed nothing.
  private static boolean from_item_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "from_item_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!join_expression(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // empty_element_parsed_guard_ is called with the stuck offset and the loop ends, instead of
      // looping forever on a join that matched empty input.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "from_item_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // join_operator table_primary join_condition?
  static boolean join_expression(PsiBuilder builder_, int level_) {
    // Joins are built as suffixes on the left table, so a JOIN b ON x JOIN c nests as ((a JOIN b
    // ON x) JOIN c): the second pass takes the first join node as its left operand.
    if (!recursion_guard_(builder_, level_, "join_expression")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The left operand is the node finished last, which is the table reference, its alias node, a
    // subquery or the previous join node; with none the rule fails before opening a marker.
    Marker left_marker_ = (Marker)builder_.getLatestDoneMarker();
    if (left_marker_ == null) return false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The join operator is the pin; a bare name that follows a table without a join keyword is not
    // taken here.
    result_ = join_operator(builder_, level_ + 1);
    pinned_ = result_; // pin = 1
    // The right table is required once the operator is matched; it may carry its own alias, and a
    // missing table is reported.
    result_ = pinned_ && report_error_(builder_, table_primary(builder_, level_ + 1)) && result_;
    // The condition is optional, so CROSS JOIN b or NATURAL JOIN b needs none; the rule accepts ON
    // or USING after any join type.
    result_ = pinned_ && report_error_(builder_, (join_condition(builder_, level_ + 1) || true)) && result_;
    if (result_ || pinned_) {
      marker_.drop();
      // precede() puts the new SQL_JOIN_EXPRESSION node in front of the left operand, so the node
      // spans left table, operator, right table and condition.
      left_marker_.precede().done(SQL_JOIN_EXPRESSION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // CROSS JOIN | NATURAL? join_kind? JOIN
  static boolean join_operator(PsiBuilder builder_, int level_) {
    // CROSS JOIN is tried as a pair through consumeTokens; every other form goes to
    // join_operator_1.
    if (!recursion_guard_(builder_, level_, "join_operator")) return false;
    boolean result_ = false;
    result_ = consumeTokens(builder_, 0, SQL_CROSS, SQL_JOIN);
    if (!result_) result_ = join_operator_1(builder_, level_ + 1);
    return result_;
  }

  private static boolean join_operator_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "join_operator_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // NATURAL and the join kind are optional, but JOIN is required. For LEFT OUTER JOIN, NATURAL
    // is absent, join_kind takes LEFT and OUTER, and then JOIN matches; if JOIN is not next, the
    // rollback gives back NATURAL and the kind words as well.
    result_ = (consumeToken(builder_, SQL_NATURAL) || true);
    result_ = result_ && (join_kind(builder_, level_ + 1) || true);
    result_ = result_ && consumeToken(builder_, SQL_JOIN);
    // The marker is dropped on success, so the operator words become direct children of the join
    // node.
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // INNER | (LEFT | RIGHT | FULL) OUTER?
  static boolean join_kind(PsiBuilder builder_, int level_) {
    // INNER stands alone; LEFT, RIGHT or FULL may be followed by OUTER, and INNER OUTER is not
    // accepted.
    if (!recursion_guard_(builder_, level_, "join_kind")) return false;
    boolean result_ = false;
    result_ = consumeToken(builder_, SQL_INNER);
    if (!result_) result_ = join_kind_1(builder_, level_ + 1);
    return result_;
  }

  private static boolean join_kind_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "join_kind_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // One of LEFT, RIGHT or FULL must match before OUTER is even tried, so OUTER alone is not a
    // join kind.
    result_ = (consumeToken(builder_, SQL_LEFT) || consumeToken(builder_, SQL_RIGHT) || consumeToken(builder_, SQL_FULL));
    // OUTER is optional after the side word.
    result_ = result_ && (consumeToken(builder_, SQL_OUTER) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // on_condition | using_condition
  static boolean join_condition(PsiBuilder builder_, int level_) {
    // ON is tried before USING; each begins with its own keyword, so at most one can match.
    if (!recursion_guard_(builder_, level_, "join_condition")) return false;
    boolean result_ = false;
    result_ = on_condition(builder_, level_ + 1);
    if (!result_) result_ = using_condition(builder_, level_ + 1);
    return result_;
  }

  // ON <<expr>>
  static boolean on_condition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "on_condition")) return false;
    // Fails at once unless ON is next, which keeps the join condition optional without creating a
    // marker.
    if (!nextTokenIs(builder_, SQL_ON)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ON);
    pinned_ = result_; // pin = 1
    // Once ON is consumed, the join condition is one expression, and a missing one is reported.
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    // ON and USING conditions share the SQL_JOIN_CONDITION_CLAUSE node type.
    if (result_ || pinned_) marker_.done(SQL_JOIN_CONDITION_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // USING table_columns_list
  static boolean using_condition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "using_condition")) return false;
    // Fails at once unless USING is next.
    if (!nextTokenIs(builder_, SQL_USING)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_USING);
    pinned_ = result_; // pin = 1
    // The column list is required after USING and produces its own SQL_TABLE_COLUMNS_LIST node
    // inside the condition.
    result_ = pinned_ && report_error_(builder_, table_columns_list(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_JOIN_CONDITION_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (table_ref | parenthesized_query) as_alias?
  public static boolean table_primary(PsiBuilder builder_, int level_) {
    // The alias wraps whichever primary matched, so a subquery in FROM can take an alias just as a
    // table name can.
    if (!recursion_guard_(builder_, level_, "table_primary")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // A table reference is tried first; a '(' subquery is tried only when parseReference with
    // SQL_TABLE_REFERENCE fails.
    result_ = (parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE) || parenthesized_query(builder_, level_ + 1));
    // The alias is optional; as_alias wraps the reference or subquery node that was just finished.
    result_ = result_ && (as_alias(builder_, level_ + 1) || true);
    // The marker is dropped on success, so a table primary has no node of its own, and as_alias
    // and join_expression work on the node inside it.
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // WHERE <<expr>>
  public static boolean where_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "where_clause")) return false;
    // Fails at once unless WHERE is next; the same rule serves queries, UPDATE and DELETE.
    if (!nextTokenIs(builder_, SQL_WHERE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_WHERE);
    pinned_ = result_; // pin = 1
    // After WHERE a single expression is required; when it is missing, WHERE alone still yields a
    // SQL_WHERE_CLAUSE node and the rule returns true.
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    if (result_ || pinned_) marker_.done(SQL_WHERE_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // GROUP BY <<expr>> (',' <<expr>>)*
  public static boolean group_by_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "group_by_clause")) return false;
    // Fails at once unless GROUP is next.
    if (!nextTokenIs(builder_, SQL_GROUP)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_GROUP);
    pinned_ = result_; // pin = 1
    // BY is reported rather than required, so GROUP x still builds a group-by node and, because
    // the rule is pinned, goes on to parse x as the first grouping expression.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_BY)) && result_;
    // The first grouping expression is parsed even when BY was missing, since && result_ comes
    // last and only pinned_ gates the call.
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    // Further expressions follow in group_by_clause_3, which always returns true.
    result_ = pinned_ && report_error_(builder_, group_by_clause_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_GROUP_BY_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an expression; the loop ends at the first comma whose
  // expression fails, with that comma left consumed.
  private static boolean group_by_clause_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "group_by_clause_3")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0))) break;
    }
    return true;
  }

  // HAVING <<expr>>
  public static boolean having_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "having_clause")) return false;
    // Fails at once unless HAVING is next.
    if (!nextTokenIs(builder_, SQL_HAVING)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_HAVING);
    pinned_ = result_; // pin = 1
    // HAVING takes a single expression; when it is missing, the HAVING node is still closed
    // because HAVING pinned the rule.
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    if (result_ || pinned_) marker_.done(SQL_HAVING_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ORDER BY order_item (',' order_item)*
  public static boolean order_by_clause(PsiBuilder builder_, int level_) {
    // Shared by select_statement and by the window specification in analytic_clause_1.
    if (!recursion_guard_(builder_, level_, "order_by_clause")) return false;
    // Fails at once unless ORDER is next, which is what makes ORDER BY optional in both callers.
    if (!nextTokenIs(builder_, SQL_ORDER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ORDER);
    pinned_ = result_; // pin = 1
    // BY is reported rather than required, and the first sort item is parsed either way because
    // the rule is pinned.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_BY)) && result_;
    result_ = pinned_ && report_error_(builder_, order_item(builder_, level_ + 1)) && result_;
    // Further sort items follow in order_by_clause_3, which always returns true.
    result_ = pinned_ && report_error_(builder_, order_by_clause_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_ORDER_BY_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by a sort item; the loop ends at the first comma whose item fails.
  private static boolean order_by_clause_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "order_by_clause_3")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, order_item(builder_, level_ + 1))) break;
    }
    return true;
  }

  // <<expr>> [ASC | DESC] [NULLS (FIRST | LAST)]
  static boolean order_item(PsiBuilder builder_, int level_) {
    // A sort item is an expression followed by an optional direction and an optional NULLS
    // placement, in that order: a DESC NULLS LAST gives a, DESC, NULLS and LAST.
    if (!recursion_guard_(builder_, level_, "order_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseSimpleExpression(builder_, level_ + 1, 0);
    // ASC or DESC is optional; the || true lets the NULLS part be tried either way.
    result_ = result_ && (consumeToken(builder_, SQL_ASC) || consumeToken(builder_, SQL_DESC) || true);
    // order_item_2 always returns true, so only the expression can make a sort item fail.
    result_ = result_ && order_item_2(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // Ignores the result of order_item_2_0, so a NULLS part that does not match simply ends the sort
  // item.
  private static boolean order_item_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "order_item_2")) return false;
    order_item_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean order_item_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "order_item_2_0")) return false;
    // Fails at once unless NULLS is next.
    if (!nextTokenIs(builder_, SQL_NULLS)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_NULLS);
    // NULLS must be followed by FIRST or LAST; otherwise the rollback gives back NULLS, and the
    // sort item ends before it.
    result_ = result_ && (consumeToken(builder_, SQL_FIRST) || consumeToken(builder_, SQL_LAST));
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // INSERT INTO table_ref table_columns_list? insert_source
  public static boolean insert_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "insert_statement")) return false;
    // Fails at once unless INSERT is next.
    if (!nextTokenIs(builder_, SQL_INSERT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_INSERT);
    pinned_ = result_; // pin = 1
    // INTO is reported rather than required; because INSERT pinned the rule, the table reference
    // is still parsed.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_INTO)) && result_;
    // The target is a plain table reference; unlike UPDATE and DELETE, no alias is parsed here.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    // The column list is optional; table_columns_list gives back its '(' when no column reference
    // follows it, leaving the parenthesis for insert_source.
    result_ = pinned_ && report_error_(builder_, (table_columns_list(builder_, level_ + 1) || true)) && result_;
    // A source is required; when none matches, the error goes through report_error_ and the
    // statement node is still closed.
    result_ = pinned_ && report_error_(builder_, insert_source(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_INSERT_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // values_expression | DEFAULT VALUES | <<query>>
  static boolean insert_source(PsiBuilder builder_, int level_) {
    // VALUES rows are tried first, then the DEFAULT VALUES pair, then a query. values_expression
    // returns false at once on DEFAULT because it requires VALUES as its first token, so DEFAULT
    // VALUES is reached without a marker being created.
    if (!recursion_guard_(builder_, level_, "insert_source")) return false;
    boolean result_ = false;
    result_ = values_expression(builder_, level_ + 1);
    // DEFAULT VALUES is matched as a token pair through consumeTokens and produces no node of its
    // own.
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_DEFAULT, SQL_VALUES);
    // The query goes through parseQueryExpression, so INSERT ... SELECT uses the same query
    // parsing as a SELECT statement.
    if (!result_) result_ = parseQueryExpression(builder_, level_ + 1);
    return result_;
  }

  // '(' column_short_ref (',' column_short_ref)* ')'
  public static boolean table_columns_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_columns_list")) return false;
    // Fails at once unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    // The rule pins only after the first column reference: when parseReference rejects the token
    // after '(', nothing is pinned and the '(' is rolled back, which leaves it for a following
    // rule such as insert_source's query.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    pinned_ = result_; // pin = 2
    // Further columns follow in table_columns_list_2, which always returns true.
    result_ = pinned_ && report_error_(builder_, table_columns_list_2(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    // The node type is SQL_TABLE_COLUMNS_LIST wherever the list is used: INSERT, USING, CREATE
    // VIEW, key definitions and REFERENCES.
    if (result_ || pinned_) marker_.done(SQL_TABLE_COLUMNS_LIST);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by a column reference; the loop ends at the first comma whose
  // reference fails.
  private static boolean table_columns_list_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_columns_list_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE))) break;
    }
    return true;
  }

  // VALUES values_row (',' values_row)*
  public static boolean values_expression(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_expression")) return false;
    // Fails at once unless VALUES is next.
    if (!nextTokenIs(builder_, SQL_VALUES)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_VALUES);
    pinned_ = result_; // pin = 1
    // VALUES (1, 2), (3, DEFAULT) gives one SQL_VALUES_EXPRESSION node with two
    // SQL_EXPRESSION_LIST rows; DEFAULT in the second row is taken by value_item as a bare
    // keyword.
    result_ = pinned_ && report_error_(builder_, values_row(builder_, level_ + 1)) && result_;
    // Further rows follow in values_expression_2, which always returns true.
    result_ = pinned_ && report_error_(builder_, values_expression_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_VALUES_EXPRESSION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by a parenthesized row; the loop ends at the first comma whose row
  // fails.
  private static boolean values_expression_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_expression_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, values_row(builder_, level_ + 1))) break;
    }
    return true;
  }

  // '(' value_item (',' value_item)* ')'
  static boolean values_row(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_row")) return false;
    // Fails at once unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    pinned_ = result_; // pin = 1
    // The '(' pins the row, so a missing item or ')' is reported and the row node is still closed.
    result_ = pinned_ && report_error_(builder_, value_item(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, values_row_2(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    // A row becomes a SQL_EXPRESSION_LIST node.
    if (result_ || pinned_) marker_.done(SQL_EXPRESSION_LIST);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by a value item; the loop ends at the first comma whose item
  // fails.
  private static boolean values_row_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "values_row_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, value_item(builder_, level_ + 1))) break;
    }
    return true;
  }

  // DEFAULT | <<expr>>
  static boolean value_item(PsiBuilder builder_, int level_) {
    // DEFAULT is consumed as a bare keyword before the expression parser is tried, so it never
    // reaches parseSimpleExpression; the rule serves both VALUES rows and SET assignments.
    if (!recursion_guard_(builder_, level_, "value_item")) return false;
    boolean result_ = false;
    result_ = consumeToken(builder_, SQL_DEFAULT);
    if (!result_) result_ = parseSimpleExpression(builder_, level_ + 1, 0);
    return result_;
  }

  // UPDATE table_primary set_clause where_clause?
  public static boolean update_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "update_statement")) return false;
    // Fails at once unless UPDATE is next.
    if (!nextTokenIs(builder_, SQL_UPDATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_UPDATE);
    pinned_ = result_; // pin = 1
    // The target is a table_primary, so it may carry an alias, as in UPDATE t AS x SET ...
    result_ = pinned_ && report_error_(builder_, table_primary(builder_, level_ + 1)) && result_;
    // The SET clause is required; when it is missing the error is reported and the statement node
    // is still closed, because UPDATE pinned it.
    result_ = pinned_ && report_error_(builder_, set_clause(builder_, level_ + 1)) && result_;
    // WHERE is optional; where_clause returns false at once when WHERE is not next.
    result_ = pinned_ && report_error_(builder_, (where_clause(builder_, level_ + 1) || true)) && result_;
    if (result_ || pinned_) marker_.done(SQL_UPDATE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // SET set_assignment (',' set_assignment)*
  public static boolean set_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_clause")) return false;
    // Fails at once unless SET is next.
    if (!nextTokenIs(builder_, SQL_SET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_SET);
    pinned_ = result_; // pin = 1
    // At least one assignment is required; further ones follow in set_clause_2, which always
    // returns true.
    result_ = pinned_ && report_error_(builder_, set_assignment(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, set_clause_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SET_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an assignment; the loop ends at the first comma whose
  // assignment fails.
  private static boolean set_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_clause_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, set_assignment(builder_, level_ + 1))) break;
    }
    return true;
  }

  // <<lvalue>> '=' value_item
  static boolean set_assignment(PsiBuilder builder_, int level_) {
    // SET a = DEFAULT, b = b + 1 gives two SQL_SET_ASSIGNMENT nodes. The target goes through
    // parseLValue, and the value through value_item, so DEFAULT is accepted there.
    if (!recursion_guard_(builder_, level_, "set_assignment")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The target is the pin: once parseLValue succeeds, a missing '=' or value is reported rather
    // than failing the assignment.
    result_ = parseLValue(builder_, level_ + 1);
    pinned_ = result_; // pin = 1
    // '=' is matched as the SQL_OP_EQ token.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_OP_EQ)) && result_;
    result_ = pinned_ && report_error_(builder_, value_item(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SET_ASSIGNMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DELETE FROM table_primary where_clause?
  public static boolean delete_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "delete_statement")) return false;
    // Fails at once unless DELETE is next.
    if (!nextTokenIs(builder_, SQL_DELETE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_DELETE);
    pinned_ = result_; // pin = 1
    // FROM is reported rather than required; the table is still parsed because DELETE pinned the
    // rule.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_FROM)) && result_;
    // The target is a table_primary, so an alias is accepted.
    result_ = pinned_ && report_error_(builder_, table_primary(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, (where_clause(builder_, level_ + 1) || true)) && result_;
    if (result_ || pinned_) marker_.done(SQL_DELETE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // CREATE [GLOBAL | LOCAL] TEMPORARY? TABLE table_ref create_table_tail
  public static boolean create_table_statement(PsiBuilder builder_, int level_) {
    // The rule pins only once TABLE is consumed, counting the optional GLOBAL or LOCAL and
    // TEMPORARY as elements before it. Until then any mismatch rolls back to before CREATE, which
    // is how create_statement falls through to the view, index, procedure and function forms.
    if (!recursion_guard_(builder_, level_, "create_table_statement")) return false;
    if (!nextTokenIs(builder_, SQL_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CREATE);
    // GLOBAL or LOCAL is optional, and TEMPORARY may follow either of them or stand alone.
    result_ = result_ && (consumeToken(builder_, SQL_GLOBAL) || consumeToken(builder_, SQL_LOCAL) || true);
    result_ = result_ && (consumeToken(builder_, SQL_TEMPORARY) || true);
    // TABLE is required; when it is missing, result_ is false, pinned_ stays false and the marker
    // rolls back.
    result_ = result_ && consumeToken(builder_, SQL_TABLE);
    pinned_ = result_; // pin = 4
    // The new table's name is a SQL_TABLE_REFERENCE, the same reference type used wherever a table
    // is named.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    // The tail is either a parenthesized element list or AS followed by a query; a missing tail is
    // reported.
    result_ = pinned_ && report_error_(builder_, create_table_tail(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_TABLE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // table_element_list | AS <<query>>
  static boolean create_table_tail(PsiBuilder builder_, int level_) {
    // The element list is tried first; AS followed by a query is the alternative for creating a
    // table from a query.
    if (!recursion_guard_(builder_, level_, "create_table_tail")) return false;
    boolean result_ = false;
    result_ = table_element_list(builder_, level_ + 1);
    if (!result_) result_ = create_table_tail_1(builder_, level_ + 1);
    return result_;
  }

  // Not pinned: AS without a query after it rolls back the AS, create_table_tail fails, and the
  // pinned create_table_statement reports the error.
  private static boolean create_table_tail_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_table_tail_1")) return false;
    // Fails at once unless AS is next.
    if (!nextTokenIs(builder_, SQL_AS)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_AS);
    result_ = result_ && parseQueryExpression(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // '(' table_element (',' table_element)* ')'
  static boolean table_element_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_element_list")) return false;
    // Fails at once unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    pinned_ = result_; // pin = 1
    // The first element is required; when it fails the error is reported and parsing goes on to
    // the comma loop.
    result_ = pinned_ && report_error_(builder_, table_element(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, table_element_list_2(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    // The marker is dropped, so column definitions and constraints become direct children of the
    // create-table node.
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by a table element; the loop ends at the first comma whose element
  // fails.
  private static boolean table_element_list_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "table_element_list_2")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, table_element(builder_, level_ + 1))) break;
    }
    return true;
  }

  // table_constraint | column_definition
  public static boolean table_element(PsiBuilder builder_, int level_) {
    // Constraints are tried first because each one starts with its own keyword (CONSTRAINT,
    // PRIMARY, UNIQUE, FOREIGN or CHECK), checked by nextTokenIs, while column_definition pins as
    // soon as parseReference accepts a name. The same order is used by add_action_1.
    if (!recursion_guard_(builder_, level_, "table_element")) return false;
    boolean result_ = false;
    result_ = table_constraint(builder_, level_ + 1);
    if (!result_) result_ = column_definition(builder_, level_ + 1);
    return result_;
  }

  // column_short_ref <<type>> column_constraint*
  public static boolean column_definition(PsiBuilder builder_, int level_) {
    // id INT NOT NULL PRIMARY KEY gives a SQL_COLUMN_DEFINITION node holding the column reference
    // id, the data type INT and two SQL_COLUMN_CONSTRAINT_DEFINITION nodes, one for NOT NULL and
    // one for PRIMARY KEY.
    if (!recursion_guard_(builder_, level_, "column_definition")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The column name is the pin, so a name followed by no valid type is still a column definition
    // with a reported error.
    result_ = parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    pinned_ = result_; // pin = 1
    // The type goes through parseDataType rather than type_element directly.
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    // column_definition_2 always returns true, so a column with no constraints is complete.
    result_ = pinned_ && report_error_(builder_, column_definition_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_COLUMN_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Repeats column_constraint while it succeeds, with the offset check that stops a pass that
  // consumed nothing.
  private static boolean column_definition_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "column_definition_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!column_constraint(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        // Stops the loop through empty_element_parsed_guard_ when a constraint matched without
        // moving the offset.
        empty_element_parsed_guard_(builder_, offset_, "column_definition_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // [CONSTRAINT constraint_ref] column_constraint_body
  static boolean column_constraint(PsiBuilder builder_, int level_) {
    // Not pinned: the optional CONSTRAINT name and the body succeed or fail together.
    if (!recursion_guard_(builder_, level_, "column_constraint")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // column_constraint_0 always returns true, so an unnamed constraint goes straight to its body.
    result_ = column_constraint_0(builder_, level_ + 1);
    result_ = result_ && column_constraint_body(builder_, level_ + 1);
    // When the body fails, the rollback also gives back a CONSTRAINT name already consumed, which
    // ends the constraint loop before the word CONSTRAINT.
    if (result_) marker_.done(SQL_COLUMN_CONSTRAINT_DEFINITION);
    else marker_.rollbackTo();
    return result_;
  }

  // Ignores whether a CONSTRAINT name was present; the result of column_constraint_0_0 only
  // decides whether its tokens are kept.
  private static boolean column_constraint_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "column_constraint_0")) return false;
    column_constraint_0_0(builder_, level_ + 1);
    return true;
  }

  private static boolean column_constraint_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "column_constraint_0_0")) return false;
    // Fails at once unless CONSTRAINT is next.
    if (!nextTokenIs(builder_, SQL_CONSTRAINT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_CONSTRAINT);
    // CONSTRAINT must be followed by a SQL_CONSTRAINT_REFERENCE, or the CONSTRAINT word is rolled
    // back.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_CONSTRAINT_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // NOT NULL | NULL | PRIMARY KEY | UNIQUE | CHECK '(' <<expr>> ')' | references_clause | DEFAULT <<expr>>
  static boolean column_constraint_body(PsiBuilder builder_, int level_) {
    // Ordered choice with no pinning, so a constraint that does not fully match leaves no tokens
    // consumed, and the column's constraint loop ends before it.
    if (!recursion_guard_(builder_, level_, "column_constraint_body")) return false;
    boolean result_ = false;
    // NOT NULL is tried as a token pair through consumeTokens, ahead of the bare NULL.
    result_ = consumeTokens(builder_, 0, SQL_NOT, SQL_NULL);
    if (!result_) result_ = consumeToken(builder_, SQL_NULL);
    // PRIMARY KEY is a token pair here; unlike primary_key_definition, no column list follows it
    // at the column level.
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_PRIMARY, SQL_KEY);
    if (!result_) result_ = consumeToken(builder_, SQL_UNIQUE);
    // CHECK needs all of '(', an expression and ')'; a missing part rolls back the whole CHECK
    // instead of being reported.
    if (!result_) result_ = column_constraint_body_4(builder_, level_ + 1);
    // references_clause is pinned on REFERENCES, so once that word is seen the clause is kept even
    // when incomplete.
    if (!result_) result_ = references_clause(builder_, level_ + 1);
    // DEFAULT followed by an expression is the last alternative.
    if (!result_) result_ = column_constraint_body_6(builder_, level_ + 1);
    return result_;
  }

  private static boolean column_constraint_body_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "column_constraint_body_4")) return false;
    // Fails at once unless CHECK is next.
    if (!nextTokenIs(builder_, SQL_CHECK)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_CHECK);
    result_ = result_ && consumeToken(builder_, SQL_LEFT_PAREN);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && consumeToken(builder_, SQL_RIGHT_PAREN);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean column_constraint_body_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "column_constraint_body_6")) return false;
    // Fails at once unless DEFAULT is next.
    if (!nextTokenIs(builder_, SQL_DEFAULT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_DEFAULT);
    // DEFAULT without an expression after it is rolled back.
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // named_table_constraint | table_constraint_body
  public static boolean table_constraint(PsiBuilder builder_, int level_) {
    // A named constraint is tried first; without CONSTRAINT it fails at once and the unnamed body
    // is tried instead.
    if (!recursion_guard_(builder_, level_, "table_constraint")) return false;
    boolean result_ = false;
    result_ = named_table_constraint(builder_, level_ + 1);
    if (!result_) result_ = table_constraint_body(builder_, level_ + 1);
    return result_;
  }

  // CONSTRAINT constraint_ref table_constraint_body
  static boolean named_table_constraint(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "named_table_constraint")) return false;
    // Fails at once unless CONSTRAINT is next.
    if (!nextTokenIs(builder_, SQL_CONSTRAINT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CONSTRAINT);
    pinned_ = result_; // pin = 1
    // CONSTRAINT pk PRIMARY KEY (id) gives a SQL_CONSTRAINT_DEFINITION node holding the constraint
    // reference pk and a SQL_PRIMARY_KEY_DEFINITION node.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_CONSTRAINT_REFERENCE)) && result_;
    // Once CONSTRAINT is consumed a body is required; when none matches, the error is reported and
    // the named node is still closed.
    result_ = pinned_ && report_error_(builder_, table_constraint_body(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CONSTRAINT_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // primary_key_definition | unique_key_definition | foreign_key_definition | check_constraint_definition
  static boolean table_constraint_body(PsiBuilder builder_, int level_) {
    // Each alternative starts with its own keyword (PRIMARY, UNIQUE, FOREIGN or CHECK), checked by
    // nextTokenIs, so at most one of them can get past its first check.
    if (!recursion_guard_(builder_, level_, "table_constraint_body")) return false;
    boolean result_ = false;
    result_ = primary_key_definition(builder_, level_ + 1);
    if (!result_) result_ = unique_key_definition(builder_, level_ + 1);
    if (!result_) result_ = foreign_key_definition(builder_, level_ + 1);
    if (!result_) result_ = check_constraint_definition(builder_, level_ + 1);
    return result_;
  }

  // PRIMARY KEY table_columns_list
  static boolean primary_key_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "primary_key_definition")) return false;
    // Fails at once unless PRIMARY is next.
    if (!nextTokenIs(builder_, SQL_PRIMARY)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_PRIMARY);
    pinned_ = result_; // pin = 1
    // KEY is reported rather than required; the column list is parsed either way because PRIMARY
    // pinned the rule.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_KEY)) && result_;
    // The column list is required here, unlike the PRIMARY KEY pair in a column constraint.
    result_ = pinned_ && report_error_(builder_, table_columns_list(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_PRIMARY_KEY_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // UNIQUE table_columns_list
  static boolean unique_key_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "unique_key_definition")) return false;
    // Fails at once unless UNIQUE is next.
    if (!nextTokenIs(builder_, SQL_UNIQUE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_UNIQUE);
    pinned_ = result_; // pin = 1
    // UNIQUE must be followed by a column list; a missing list is reported.
    result_ = pinned_ && report_error_(builder_, table_columns_list(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_UNIQUE_KEY_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FOREIGN KEY table_columns_list references_clause
  static boolean foreign_key_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "foreign_key_definition")) return false;
    // Fails at once unless FOREIGN is next.
    if (!nextTokenIs(builder_, SQL_FOREIGN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_FOREIGN);
    pinned_ = result_; // pin = 1
    // FOREIGN KEY (a) REFERENCES t (id) gives one SQL_FOREIGN_KEY_DEFINITION node holding the
    // local column list and a SQL_REFERENCES_CLAUSE node.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_KEY)) && result_;
    result_ = pinned_ && report_error_(builder_, table_columns_list(builder_, level_ + 1)) && result_;
    // REFERENCES is required after the column list; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, references_clause(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_FOREIGN_KEY_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // CHECK '(' <<expr>> ')'
  static boolean check_constraint_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_constraint_definition")) return false;
    // Fails at once unless CHECK is next.
    if (!nextTokenIs(builder_, SQL_CHECK)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CHECK);
    pinned_ = result_; // pin = 1
    // Unlike the column-level CHECK, this one is pinned, so a missing '(' or ')' is reported and
    // the constraint node is kept.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_LEFT_PAREN)) && result_;
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CHECK_CONSTRAINT_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // REFERENCES table_ref table_columns_list? referential_action*
  public static boolean references_clause(PsiBuilder builder_, int level_) {
    // Used both as a column constraint and at the end of a FOREIGN KEY definition.
    if (!recursion_guard_(builder_, level_, "references_clause")) return false;
    // Fails at once unless REFERENCES is next.
    if (!nextTokenIs(builder_, SQL_REFERENCES)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_REFERENCES);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    // The referenced column list is optional.
    result_ = pinned_ && report_error_(builder_, (table_columns_list(builder_, level_ + 1) || true)) && result_;
    // references_clause_3 always returns true, so no referential action is needed.
    result_ = pinned_ && report_error_(builder_, references_clause_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_REFERENCES_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Repeats referential_action while it succeeds, with the offset check that stops a pass that
  // consumed nothing.
  private static boolean references_clause_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "references_clause_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!referential_action(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        // Stops the loop through empty_element_parsed_guard_ when an action matched without moving
        // the offset.
        empty_element_parsed_guard_(builder_, offset_, "references_clause_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ON (DELETE | UPDATE) (CASCADE | SET NULL | SET DEFAULT | RESTRICT | NO ACTION)
  static boolean referential_action(PsiBuilder builder_, int level_) {
    // ON DELETE CASCADE ON UPDATE SET NULL is read in two passes of the loop in
    // references_clause_3; the marker is dropped, so these words are direct children of the
    // references node.
    if (!recursion_guard_(builder_, level_, "referential_action")) return false;
    // Fails at once unless ON is next.
    if (!nextTokenIs(builder_, SQL_ON)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ON);
    pinned_ = result_; // pin = 1
    // After ON, DELETE or UPDATE is expected; when neither is present the error is reported and
    // the action word is still tried.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_DELETE) || consumeToken(builder_, SQL_UPDATE))) && result_;
    // One action from referential_action_2 is required; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, referential_action_2(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Ordered choice of actions; SET NULL and SET DEFAULT are separate token pairs through
  // consumeTokens, both starting with SET.
  private static boolean referential_action_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "referential_action_2")) return false;
    boolean result_ = false;
    result_ = consumeToken(builder_, SQL_CASCADE);
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_SET, SQL_NULL);
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_SET, SQL_DEFAULT);
    if (!result_) result_ = consumeToken(builder_, SQL_RESTRICT);
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_NO, SQL_ACTION);
    return result_;
  }

  // CREATE [OR REPLACE] VIEW table_ref table_columns_list? AS <<query>> [WITH CHECK <<option>>]
  public static boolean create_view_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_view_statement")) return false;
    // Fails at once unless CREATE is next.
    if (!nextTokenIs(builder_, SQL_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CREATE);
    // create_view_statement_1 always returns true, so OR REPLACE is optional.
    result_ = result_ && create_view_statement_1(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, SQL_VIEW);
    // The rule pins after VIEW, counting OR REPLACE as the second element; before that, a mismatch
    // rolls back to before CREATE so create_statement can try the index form.
    pinned_ = result_; // pin = 3
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    // An optional list of view column names may come before AS.
    result_ = pinned_ && report_error_(builder_, (table_columns_list(builder_, level_ + 1) || true)) && result_;
    // AS is reported rather than required; because VIEW pinned the rule, the query is still
    // parsed.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_AS)) && result_;
    result_ = pinned_ && report_error_(builder_, parseQueryExpression(builder_, level_ + 1)) && result_;
    // create_view_statement_7 always returns true, so WITH CHECK OPTION is optional.
    result_ = pinned_ && report_error_(builder_, create_view_statement_7(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_VIEW_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Tries the OR REPLACE pair and ignores the result; the rule exists only to make the pair
  // optional.
  private static boolean create_view_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_view_statement_1")) return false;
    consumeTokens(builder_, 0, SQL_OR, SQL_REPLACE);
    return true;
  }

  // Ignores the result of create_view_statement_7_0, so a WITH that is not followed by CHECK
  // OPTION just ends the view statement.
  private static boolean create_view_statement_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_view_statement_7")) return false;
    create_view_statement_7_0(builder_, level_ + 1);
    return true;
  }

  private static boolean create_view_statement_7_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_view_statement_7_0")) return false;
    // Fails at once unless WITH is next.
    if (!nextTokenIs(builder_, SQL_WITH)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_WITH);
    result_ = result_ && consumeToken(builder_, SQL_CHECK);
    // OPTION is matched by its text through the String form of consumeToken rather than by a token
    // type; when any of the three words is missing the whole WITH part is rolled back.
    result_ = result_ && consumeToken(builder_, "OPTION");
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // CREATE UNIQUE? INDEX index_ref ON table_ref '(' index_column (',' index_column)* ')'
  public static boolean create_index_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_index_statement")) return false;
    // Fails at once unless CREATE is next.
    if (!nextTokenIs(builder_, SQL_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CREATE);
    result_ = result_ && (consumeToken(builder_, SQL_UNIQUE) || true);
    result_ = result_ && consumeToken(builder_, SQL_INDEX);
    // CREATE UNIQUE INDEX i ON t (a DESC, b): UNIQUE is optional, INDEX pins the rule, and from
    // then on each of the index name, ON, the table, '(', the columns and ')' is reported when
    // missing.
    pinned_ = result_; // pin = 3
    // The index name is a SQL_INDEX_REFERENCE, the same reference type that DROP INDEX uses.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_ON)) && result_;
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_LEFT_PAREN)) && result_;
    // At least one indexed column is required; further ones follow in create_index_statement_8.
    result_ = pinned_ && report_error_(builder_, index_column(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, create_index_statement_8(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_INDEX_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an indexed column; the loop ends at the first comma whose
  // column fails.
  private static boolean create_index_statement_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_index_statement_8")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, index_column(builder_, level_ + 1))) break;
    }
    return true;
  }

  // column_short_ref [ASC | DESC]
  static boolean index_column(PsiBuilder builder_, int level_) {
    // An indexed column is a column reference with an optional ASC or DESC; the marker is dropped,
    // so the column has no node of its own.
    if (!recursion_guard_(builder_, level_, "index_column")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && (consumeToken(builder_, SQL_ASC) || consumeToken(builder_, SQL_DESC) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // CREATE [OR REPLACE] PROCEDURE procedure_ref parameter_list? routine_body
  public static boolean create_procedure_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_procedure_statement")) return false;
    // Fails at once unless CREATE is next.
    if (!nextTokenIs(builder_, SQL_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CREATE);
    result_ = result_ && create_procedure_statement_1(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, SQL_PROCEDURE);
    // The rule pins after PROCEDURE, counting the optional OR REPLACE as the second element.
    pinned_ = result_; // pin = 3
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE)) && result_;
    // The parameter list is optional for procedures, unlike functions.
    result_ = pinned_ && report_error_(builder_, (parameter_list(builder_, level_ + 1) || true)) && result_;
    // A routine body is required; when none matches, the error is reported and the procedure node
    // is still closed.
    result_ = pinned_ && report_error_(builder_, routine_body(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_PROCEDURE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Tries the OR REPLACE pair and always returns true.
  private static boolean create_procedure_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_procedure_statement_1")) return false;
    consumeTokens(builder_, 0, SQL_OR, SQL_REPLACE);
    return true;
  }

  // CREATE [OR REPLACE] FUNCTION function_ref parameter_list returns_clause routine_body
  public static boolean create_function_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_function_statement")) return false;
    // Fails at once unless CREATE is next.
    if (!nextTokenIs(builder_, SQL_CREATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CREATE);
    result_ = result_ && create_function_statement_1(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, SQL_FUNCTION);
    // The rule pins after FUNCTION, counting the optional OR REPLACE as the second element.
    pinned_ = result_; // pin = 3
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE)) && result_;
    // A function needs a parameter list, even an empty (); a missing list is reported.
    result_ = pinned_ && report_error_(builder_, parameter_list(builder_, level_ + 1)) && result_;
    // RETURNS and a type are required for functions; a missing clause is reported.
    result_ = pinned_ && report_error_(builder_, returns_clause(builder_, level_ + 1)) && result_;
    // The body comes after RETURNS and is parsed by the same routine_body rule as procedures.
    result_ = pinned_ && report_error_(builder_, routine_body(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_FUNCTION_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Tries the OR REPLACE pair and always returns true.
  private static boolean create_function_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "create_function_statement_1")) return false;
    consumeTokens(builder_, 0, SQL_OR, SQL_REPLACE);
    return true;
  }

  // '(' [parameter_definition (',' parameter_definition)*] ')'
  public static boolean parameter_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_list")) return false;
    // Fails at once unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    pinned_ = result_; // pin = 1
    // parameter_list_1 always returns true, so () is accepted as an empty list.
    result_ = pinned_ && report_error_(builder_, parameter_list_1(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    // The marker is dropped, so parameter definitions become direct children of the procedure or
    // function node.
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Ignores the result of parameter_list_1_0; the parameters inside the parentheses are optional.
  private static boolean parameter_list_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_list_1")) return false;
    parameter_list_1_0(builder_, level_ + 1);
    return true;
  }

  // The first parameter must match before the comma loop runs; when it fails nothing is consumed,
  // and parameter_list then expects ')'.
  private static boolean parameter_list_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_list_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parameter_definition(builder_, level_ + 1);
    result_ = result_ && parameter_list_1_0_1(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // Each comma must be followed by a parameter definition; the loop ends at the first comma whose
  // definition fails.
  private static boolean parameter_list_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_list_1_0_1")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, parameter_definition(builder_, level_ + 1))) break;
    }
    return true;
  }

  // [IN | OUT | INOUT] parameter_ref <<type>> [DEFAULT <<expr>>]
  public static boolean parameter_definition(PsiBuilder builder_, int level_) {
    // IN p INT DEFAULT 0 gives a SQL_PARAMETER_DEFINITION node holding the mode IN, the parameter
    // reference p, the type INT and the default expression 0.
    if (!recursion_guard_(builder_, level_, "parameter_definition")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The mode is optional; with the || true an absent mode still counts as matched, so the pin
    // position below always covers the name.
    result_ = (consumeToken(builder_, SQL_IN) || consumeToken(builder_, SQL_OUT) || consumeToken(builder_, SQL_INOUT) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_PARAMETER_REFERENCE);
    // Pinned once the parameter name is read; before that, a failure rolls back the mode word as
    // well.
    pinned_ = result_; // pin = 2
    // The type is required after the name; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    // parameter_definition_3 always returns true, so DEFAULT is optional.
    result_ = pinned_ && report_error_(builder_, parameter_definition_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_PARAMETER_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Ignores the result of parameter_definition_3_0; the default part is optional.
  private static boolean parameter_definition_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_definition_3")) return false;
    parameter_definition_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean parameter_definition_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "parameter_definition_3_0")) return false;
    // Fails at once unless DEFAULT is next.
    if (!nextTokenIs(builder_, SQL_DEFAULT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_DEFAULT);
    // DEFAULT without an expression after it is rolled back.
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // RETURNS <<type>>
  public static boolean returns_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "returns_clause")) return false;
    // Fails at once unless RETURNS is next.
    if (!nextTokenIs(builder_, SQL_RETURNS)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_RETURNS);
    pinned_ = result_; // pin = 1
    // After RETURNS a data type is required through parseDataType; a missing one is reported
    // inside the SQL_RETURNS_CLAUSE node.
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_RETURNS_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // specific_name? AS? (block_statement | return_statement | <<stmt>>)
  public static boolean routine_body(PsiBuilder builder_, int level_) {
    // Not pinned: when no body statement follows, the rollback also gives back SPECIFIC and AS,
    // and the pinned create rule reports the missing body.
    if (!recursion_guard_(builder_, level_, "routine_body")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The SPECIFIC name is optional; specific_name returns false at once when SPECIFIC is not
    // next.
    result_ = (specific_name(builder_, level_ + 1) || true);
    // AS is optional before the body.
    result_ = result_ && (consumeToken(builder_, SQL_AS) || true);
    // BEGIN blocks and RETURN are tried before parseStatement, which reaches the full statement
    // rules, so a routine body can also be a single ordinary statement such as a SELECT.
    result_ = result_ && (block_statement(builder_, level_ + 1) || return_statement(builder_, level_ + 1) || parseStatement(builder_, level_ + 1));
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // SPECIFIC synonym_ref (the routine's other name)
  public static boolean specific_name(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "specific_name")) return false;
    // Fails at once unless SPECIFIC is next.
    if (!nextTokenIs(builder_, SQL_SPECIFIC)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_SPECIFIC);
    pinned_ = result_; // pin = 1
    // The name after SPECIFIC is a SQL_SYNONYM_REFERENCE, and the whole clause becomes a
    // SQL_SYNONYM_DEFINITION node.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_SYNONYM_REFERENCE)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SYNONYM_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // BEGIN block_item* END
  public static boolean block_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement")) return false;
    // Fails at once unless BEGIN is next.
    if (!nextTokenIs(builder_, SQL_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_BEGIN);
    pinned_ = result_; // pin = 1
    // block_statement_1 always returns true, so BEGIN END is an empty block.
    result_ = pinned_ && report_error_(builder_, block_statement_1(builder_, level_ + 1)) && result_;
    // END is reported rather than required; because BEGIN pinned the rule, a block that runs off
    // the end is still a block node.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_END)) && result_;
    if (result_ || pinned_) marker_.done(SQL_BLOCK_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Repeats block_item while it succeeds; the offset check matters here because block_item falls
  // back to parseBadStatement, and a pass that consumed nothing would otherwise repeat forever.
  private static boolean block_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "block_statement_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!block_item(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        // Stops the loop through empty_element_parsed_guard_ when a block item matched without
        // moving the offset.
        empty_element_parsed_guard_(builder_, offset_, "block_statement_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (variable_definition | block_statement | return_statement | <<stmt>> | <<bad_statement>>) ';'?
  static boolean block_item(PsiBuilder builder_, int level_) {
    // BEGIN DECLARE x INT; RETURN x; END gives two block items: a declaration and a return, each
    // taking its own trailing semicolon.
    if (!recursion_guard_(builder_, level_, "block_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Ordered choice: DECLARE, a nested BEGIN block, RETURN, any statement through parseStatement,
    // and finally parseBadStatement, so text that no statement rule accepts can still become a
    // block item.
    result_ = (variable_definition(builder_, level_ + 1) || block_statement(builder_, level_ + 1) || return_statement(builder_, level_ + 1) || parseStatement(builder_, level_ + 1) || parseBadStatement(builder_, level_ + 1));
    // The semicolon after an item is optional and is consumed as part of the item.
    result_ = result_ && (consumeToken(builder_, SQL_SEMICOLON) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // DECLARE variable_definition_body (a statement of its block)
  public static boolean variable_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "variable_definition")) return false;
    // Fails at once unless DECLARE is next.
    if (!nextTokenIs(builder_, SQL_DECLARE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_DECLARE);
    pinned_ = result_; // pin = 1
    // The body is required after DECLARE; when it is missing the error is reported and the
    // SQL_DECLARE_STATEMENT node is still closed.
    result_ = pinned_ && report_error_(builder_, variable_definition_body(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_DECLARE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // variable_ref <<type>> [DEFAULT <<expr>>]
  static boolean variable_definition_body(PsiBuilder builder_, int level_) {
    // The variable name is the pin; once it is read, a missing type is reported rather than
    // failing the definition.
    if (!recursion_guard_(builder_, level_, "variable_definition_body")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The name is a SQL_VARIABLE_REFERENCE, and the whole body becomes a SQL_VARIABLE_DEFINITION
    // node inside the declare statement.
    result_ = parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    // variable_definition_3 always returns true, so DEFAULT is optional.
    result_ = pinned_ && report_error_(builder_, variable_definition_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Ignores the result of variable_definition_3_0; the default part is optional.
  private static boolean variable_definition_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "variable_definition_3")) return false;
    variable_definition_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean variable_definition_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "variable_definition_3_0")) return false;
    // Fails at once unless DEFAULT is next; DEFAULT without an expression after it is rolled back.
    if (!nextTokenIs(builder_, SQL_DEFAULT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_DEFAULT);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // RETURN <<expr>>?
  public static boolean return_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "return_statement")) return false;
    // Fails at once unless RETURN is next.
    if (!nextTokenIs(builder_, SQL_RETURN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_RETURN);
    pinned_ = result_; // pin = 1
    // The expression is optional, so RETURN alone is a complete SQL_RETURN_STATEMENT.
    result_ = pinned_ && report_error_(builder_, (parseSimpleExpression(builder_, level_ + 1, 0) || true)) && result_;
    if (result_ || pinned_) marker_.done(SQL_RETURN_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ALTER TABLE table_ref alter_table_action (',' alter_table_action)*
  public static boolean alter_table_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "alter_table_statement")) return false;
    // Fails at once unless ALTER is next.
    if (!nextTokenIs(builder_, SQL_ALTER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ALTER);
    result_ = result_ && consumeToken(builder_, SQL_TABLE);
    // The rule pins only after both ALTER and TABLE; ALTER followed by something else rolls back.
    pinned_ = result_; // pin = 2
    // ALTER TABLE t ADD COLUMN c INT, DROP COLUMN d gives one statement node with two
    // SQL_ALTER_TABLE_ACTION nodes.
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, alter_table_action(builder_, level_ + 1)) && result_;
    // Further actions follow in alter_table_statement_4, which always returns true.
    result_ = pinned_ && report_error_(builder_, alter_table_statement_4(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_ALTER_TABLE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Each comma must be followed by an action; the loop ends at the first comma whose action fails.
  private static boolean alter_table_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "alter_table_statement_4")) return false;
    while (consumeToken(builder_, SQL_COMMA)) {
      if (!report_error_(builder_, alter_table_action(builder_, level_ + 1))) break;
    }
    return true;
  }

  // add_action | drop_action | alter_column_action | rename_action
  static boolean alter_table_action(PsiBuilder builder_, int level_) {
    // Each sub-action starts with its own keyword (ADD, DROP, ALTER or RENAME), checked by
    // nextTokenIs, and drops its own marker, so this rule's marker is the one that makes the
    // action node.
    if (!recursion_guard_(builder_, level_, "alter_table_action")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = add_action(builder_, level_ + 1);
    if (!result_) result_ = drop_action(builder_, level_ + 1);
    if (!result_) result_ = alter_column_action(builder_, level_ + 1);
    if (!result_) result_ = rename_action(builder_, level_ + 1);
    // The SQL_ALTER_TABLE_ACTION node wraps whichever sub-action matched.
    if (result_) marker_.done(SQL_ALTER_TABLE_ACTION);
    else marker_.rollbackTo();
    return result_;
  }

  // ADD (table_constraint | COLUMN? column_definition)
  static boolean add_action(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "add_action")) return false;
    // Fails at once unless ADD is next.
    if (!nextTokenIs(builder_, SQL_ADD)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ADD);
    pinned_ = result_; // pin = 1
    // After ADD, a constraint or a column definition is required; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, add_action_1(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Constraints are tried before columns, for the same reason as in table_element: each constraint
  // begins with its own keyword, while column_definition pins on any accepted name.
  private static boolean add_action_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "add_action_1")) return false;
    boolean result_ = false;
    result_ = table_constraint(builder_, level_ + 1);
    if (!result_) result_ = add_action_1_1(builder_, level_ + 1);
    return result_;
  }

  // COLUMN is optional; when column_definition fails, the rollback also gives back the COLUMN
  // word.
  private static boolean add_action_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "add_action_1_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = (consumeToken(builder_, SQL_COLUMN) || true);
    result_ = result_ && column_definition(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // DROP (CONSTRAINT constraint_ref | COLUMN? column_short_ref) [CASCADE | RESTRICT]
  static boolean drop_action(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_action")) return false;
    // Fails at once unless DROP is next; within an ALTER TABLE this reads a dropped column or
    // constraint, not a DROP statement.
    if (!nextTokenIs(builder_, SQL_DROP)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_DROP);
    pinned_ = result_; // pin = 1
    // After DROP, a constraint or a column is required; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, drop_action_1(builder_, level_ + 1)) && result_;
    // CASCADE or RESTRICT is optional and always passes true to report_error_.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_CASCADE) || consumeToken(builder_, SQL_RESTRICT) || true)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // The CONSTRAINT branch is tried first so that the word CONSTRAINT is not offered to
  // parseReference as a column name.
  private static boolean drop_action_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_action_1")) return false;
    boolean result_ = false;
    result_ = drop_action_1_0(builder_, level_ + 1);
    if (!result_) result_ = drop_action_1_1(builder_, level_ + 1);
    return result_;
  }

  private static boolean drop_action_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_action_1_0")) return false;
    // Fails at once unless CONSTRAINT is next; CONSTRAINT without a reference after it is rolled
    // back.
    if (!nextTokenIs(builder_, SQL_CONSTRAINT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_CONSTRAINT);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_CONSTRAINT_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // COLUMN is optional; when no column reference follows, the rollback also gives back COLUMN.
  private static boolean drop_action_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_action_1_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = (consumeToken(builder_, SQL_COLUMN) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // ALTER COLUMN? column_short_ref (SET DEFAULT <<expr>> | DROP DEFAULT)
  static boolean alter_column_action(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "alter_column_action")) return false;
    // Fails at once unless ALTER is next.
    if (!nextTokenIs(builder_, SQL_ALTER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_ALTER);
    // ALTER COLUMN a SET DEFAULT 0: ALTER pins the action, COLUMN is optional, and the column
    // reference and the default change are each reported when missing.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_COLUMN) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE)) && result_;
    // The change is either SET DEFAULT with an expression or DROP DEFAULT.
    result_ = pinned_ && report_error_(builder_, alter_column_action_3(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // SET DEFAULT is tried first; DROP DEFAULT is a token pair through consumeTokens.
  private static boolean alter_column_action_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "alter_column_action_3")) return false;
    boolean result_ = false;
    result_ = alter_column_action_3_0(builder_, level_ + 1);
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_DROP, SQL_DEFAULT);
    return result_;
  }

  private static boolean alter_column_action_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "alter_column_action_3_0")) return false;
    // Fails at once unless SET is next; SET DEFAULT without an expression is rolled back.
    if (!nextTokenIs(builder_, SQL_SET)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_SET);
    result_ = result_ && consumeToken(builder_, SQL_DEFAULT);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // RENAME (TO table_ref | COLUMN? column_short_ref TO column_short_ref)
  static boolean rename_action(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rename_action")) return false;
    // Fails at once unless RENAME is next.
    if (!nextTokenIs(builder_, SQL_RENAME)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_RENAME);
    pinned_ = result_; // pin = 1
    // After RENAME, a new table name or a column rename is required; a missing one is reported.
    result_ = pinned_ && report_error_(builder_, rename_action_1(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // The TO form is tried first, so RENAME TO t2 renames the table; any other token starts the
  // column form.
  private static boolean rename_action_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rename_action_1")) return false;
    boolean result_ = false;
    result_ = rename_action_1_0(builder_, level_ + 1);
    if (!result_) result_ = rename_action_1_1(builder_, level_ + 1);
    return result_;
  }

  private static boolean rename_action_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rename_action_1_0")) return false;
    // Fails at once unless TO is next.
    if (!nextTokenIs(builder_, SQL_TO)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_TO);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // RENAME COLUMN a TO b: COLUMN is optional, and the old and new names are both
  // SQL_COLUMN_SHORT_REFERENCE; when any part is missing the whole column form is rolled back.
  private static boolean rename_action_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rename_action_1_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = (consumeToken(builder_, SQL_COLUMN) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && consumeToken(builder_, SQL_TO);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // DROP drop_target [CASCADE | RESTRICT]
  public static boolean drop_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_statement")) return false;
    // Fails at once unless DROP is next.
    if (!nextTokenIs(builder_, SQL_DROP)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_DROP);
    pinned_ = result_; // pin = 1
    // The object kind and name are required after DROP; a missing target is reported and the
    // SQL_DROP_STATEMENT node is still closed.
    result_ = pinned_ && report_error_(builder_, drop_target(builder_, level_ + 1)) && result_;
    // CASCADE or RESTRICT is optional and always passes true to report_error_.
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, SQL_CASCADE) || consumeToken(builder_, SQL_RESTRICT) || true)) && result_;
    if (result_ || pinned_) marker_.done(SQL_DROP_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (TABLE | VIEW) if_exists? table_ref | INDEX if_exists? index_ref | PROCEDURE if_exists? procedure_ref | FUNCTION if_exists? function_ref | SCHEMA if_exists? schema_ref
  static boolean drop_target(PsiBuilder builder_, int level_) {
    // Ordered choice by object kind; the alternatives differ in their first keyword and in the
    // reference type used for the name.
    if (!recursion_guard_(builder_, level_, "drop_target")) return false;
    boolean result_ = false;
    result_ = drop_target_0(builder_, level_ + 1);
    if (!result_) result_ = drop_target_1(builder_, level_ + 1);
    if (!result_) result_ = drop_target_2(builder_, level_ + 1);
    if (!result_) result_ = drop_target_3(builder_, level_ + 1);
    if (!result_) result_ = drop_target_4(builder_, level_ + 1);
    return result_;
  }

  // TABLE and VIEW share this branch and both name a SQL_TABLE_REFERENCE; there is no nextTokenIs
  // check because two first keywords are allowed.
  private static boolean drop_target_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_target_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = (consumeToken(builder_, SQL_TABLE) || consumeToken(builder_, SQL_VIEW));
    // DROP VIEW IF EXISTS v: VIEW is consumed, if_exists takes IF EXISTS, and v is read as a table
    // reference.
    result_ = result_ && (if_exists(builder_, level_ + 1) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean drop_target_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_target_1")) return false;
    // Fails at once unless INDEX is next; the name is a SQL_INDEX_REFERENCE.
    if (!nextTokenIs(builder_, SQL_INDEX)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_INDEX);
    result_ = result_ && (if_exists(builder_, level_ + 1) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean drop_target_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_target_2")) return false;
    // Fails at once unless PROCEDURE is next; the name is a SQL_PROCEDURE_REFERENCE.
    if (!nextTokenIs(builder_, SQL_PROCEDURE)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_PROCEDURE);
    result_ = result_ && (if_exists(builder_, level_ + 1) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean drop_target_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_target_3")) return false;
    // Fails at once unless FUNCTION is next; the name is a SQL_FUNCTION_REFERENCE.
    if (!nextTokenIs(builder_, SQL_FUNCTION)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_FUNCTION);
    result_ = result_ && (if_exists(builder_, level_ + 1) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean drop_target_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "drop_target_4")) return false;
    // Fails at once unless SCHEMA is next; the name is a SQL_SCHEMA_REFERENCE.
    if (!nextTokenIs(builder_, SQL_SCHEMA)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_SCHEMA);
    result_ = result_ && (if_exists(builder_, level_ + 1) || true);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // IF EXISTS
  static boolean if_exists(PsiBuilder builder_, int level_) {
    // IF must be followed by EXISTS, or IF is rolled back; callers make this optional, so the name
    // reference then starts at IF.
    if (!recursion_guard_(builder_, level_, "if_exists")) return false;
    if (!nextTokenIs(builder_, SQL_IF)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_IF);
    result_ = result_ && consumeToken(builder_, SQL_EXISTS);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // database_function_call_expression
  public static boolean call_statement(PsiBuilder builder_, int level_) {
    // database_function_call_expression drops its own marker, so this marker is the one that makes
    // the SQL_CALL_STATEMENT node around CALL and the call.
    if (!recursion_guard_(builder_, level_, "call_statement")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = database_function_call_expression(builder_, level_ + 1);
    if (result_) marker_.done(SQL_CALL_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // CALL <<call>>
  public static boolean database_function_call_expression(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "database_function_call_expression")) return false;
    // Fails at once unless CALL is next.
    if (!nextTokenIs(builder_, SQL_CALL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_CALL);
    pinned_ = result_; // pin = 1
    // After CALL, the called routine goes through parseDatabaseFunction with true as its last
    // argument; a missing call is reported.
    result_ = pinned_ && report_error_(builder_, parseDatabaseFunction(builder_, level_ + 1, true)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // COMMIT WORK?
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "commit_statement")) return false;
    // Fails at once unless COMMIT is next; the rule is not pinned, and WORK is optional.
    if (!nextTokenIs(builder_, SQL_COMMIT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_COMMIT);
    result_ = result_ && (consumeToken(builder_, SQL_WORK) || true);
    if (result_) marker_.done(SQL_COMMIT_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // ROLLBACK WORK?
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement")) return false;
    // Fails at once unless ROLLBACK is next; the rule is not pinned, and WORK is optional.
    if (!nextTokenIs(builder_, SQL_ROLLBACK)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_ROLLBACK);
    result_ = result_ && (consumeToken(builder_, SQL_WORK) || true);
    if (result_) marker_.done(SQL_ROLLBACK_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // <<jdbc>>
  static boolean jdbc_call_statement(PsiBuilder builder_, int level_) {
    // The JDBC form produces the same SQL_CALL_STATEMENT node type as CALL, so both kinds of call
    // look alike in the tree.
    if (!recursion_guard_(builder_, level_, "jdbc_call_statement")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseJdbcCall(builder_, level_ + 1);
    if (result_) marker_.done(SQL_CALL_STATEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // type_name type_length? time_zone_clause?
  public static boolean type_element(PsiBuilder builder_, int level_) {
    // TIMESTAMP(6) WITH TIME ZONE gives one SQL_TYPE_ELEMENT: type_name takes TIMESTAMP,
    // type_length takes (6), and time_zone_clause takes WITH TIME ZONE.
    if (!recursion_guard_(builder_, level_, "type_element")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = type_name(builder_, level_ + 1);
    // The length part is optional; type_length returns false at once when '(' is not next.
    result_ = result_ && (type_length(builder_, level_ + 1) || true);
    // The time zone part is optional and gives back WITH or WITHOUT when TIME ZONE does not
    // follow.
    result_ = result_ && (time_zone_clause(builder_, level_ + 1) || true);
    if (result_) marker_.done(SQL_TYPE_ELEMENT);
    else marker_.rollbackTo();
    return result_;
  }

  // CHARACTER VARYING | CHAR VARYING | NATIONAL (CHARACTER | CHAR) VARYING? | NCHAR VARYING? | DOUBLE PRECISION | CHARACTER | CHAR | VARCHAR | INTEGER | INT | SMALLINT | NUMERIC | DECIMAL | DEC | FLOAT | REAL | BIT VARYING? | DATE | TIMESTAMP | TIME | INTERVAL interval_field [TO interval_field] | type_ref
  static boolean type_name(PsiBuilder builder_, int level_) {
    // Ordered choice where the first success wins, so multi-word names come before the single
    // words they start with; a user-defined or dialect type reference is the final fallback.
    if (!recursion_guard_(builder_, level_, "type_name")) return false;
    boolean result_ = false;
    // CHARACTER VARYING is tried before plain CHARACTER further down; if CHARACTER were tried
    // first it would succeed and leave VARYING unparsed.
    result_ = consumeTokens(builder_, 0, SQL_CHARACTER, SQL_VARYING);
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_CHAR, SQL_VARYING);
    if (!result_) result_ = type_name_2(builder_, level_ + 1);
    if (!result_) result_ = type_name_3(builder_, level_ + 1);
    // DOUBLE PRECISION is a token pair through consumeTokens.
    if (!result_) result_ = consumeTokens(builder_, 0, SQL_DOUBLE, SQL_PRECISION);
    if (!result_) result_ = consumeToken(builder_, SQL_CHARACTER);
    if (!result_) result_ = consumeToken(builder_, SQL_CHAR);
    if (!result_) result_ = consumeToken(builder_, SQL_VARCHAR);
    if (!result_) result_ = consumeToken(builder_, SQL_INTEGER);
    if (!result_) result_ = consumeToken(builder_, SQL_INT);
    if (!result_) result_ = consumeToken(builder_, SQL_SMALLINT);
    if (!result_) result_ = consumeToken(builder_, SQL_NUMERIC);
    if (!result_) result_ = consumeToken(builder_, SQL_DECIMAL);
    if (!result_) result_ = consumeToken(builder_, SQL_DEC);
    if (!result_) result_ = consumeToken(builder_, SQL_FLOAT);
    if (!result_) result_ = consumeToken(builder_, SQL_REAL);
    // BIT with an optional VARYING.
    if (!result_) result_ = type_name_16(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, SQL_DATE);
    if (!result_) result_ = consumeToken(builder_, SQL_TIMESTAMP);
    if (!result_) result_ = consumeToken(builder_, SQL_TIME);
    // INTERVAL with its field or field range.
    if (!result_) result_ = type_name_20(builder_, level_ + 1);
    // Any other name is read as a SQL_TYPE_REFERENCE, so types not listed above still parse.
    if (!result_) result_ = parseReference(builder_, level_ + 1, SQL_TYPE_REFERENCE);
    return result_;
  }

  private static boolean type_name_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_2")) return false;
    // Fails at once unless NATIONAL is next; NATIONAL must be followed by CHARACTER or CHAR, or it
    // is rolled back.
    if (!nextTokenIs(builder_, SQL_NATIONAL)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_NATIONAL);
    result_ = result_ && (consumeToken(builder_, SQL_CHARACTER) || consumeToken(builder_, SQL_CHAR));
    result_ = result_ && (consumeToken(builder_, SQL_VARYING) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean type_name_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_3")) return false;
    // Fails at once unless NCHAR is next; VARYING after it is optional.
    if (!nextTokenIs(builder_, SQL_NCHAR)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_NCHAR);
    result_ = result_ && (consumeToken(builder_, SQL_VARYING) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean type_name_16(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_16")) return false;
    // Fails at once unless BIT is next; VARYING after it is optional.
    if (!nextTokenIs(builder_, SQL_BIT)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_BIT);
    result_ = result_ && (consumeToken(builder_, SQL_VARYING) || true);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  private static boolean type_name_20(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_20")) return false;
    // INTERVAL DAY TO SECOND: INTERVAL, the field DAY, then the optional TO SECOND part; INTERVAL
    // with no valid field is rolled back.
    if (!nextTokenIs(builder_, SQL_INTERVAL)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_INTERVAL);
    result_ = result_ && interval_field(builder_, level_ + 1);
    result_ = result_ && type_name_20_2(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // Ignores the result of type_name_20_2_0; the TO part of an interval is optional.
  private static boolean type_name_20_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_20_2")) return false;
    type_name_20_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean type_name_20_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_name_20_2_0")) return false;
    // Fails at once unless TO is next; TO without a valid field after it is rolled back, leaving a
    // single-field interval.
    if (!nextTokenIs(builder_, SQL_TO)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_TO);
    result_ = result_ && interval_field(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // YEAR | MONTH | DAY | HOUR | MINUTE | SECOND
  static boolean interval_field(PsiBuilder builder_, int level_) {
    // One of the six fields, each a single token.
    if (!recursion_guard_(builder_, level_, "interval_field")) return false;
    boolean result_ = false;
    result_ = consumeToken(builder_, SQL_YEAR);
    if (!result_) result_ = consumeToken(builder_, SQL_MONTH);
    if (!result_) result_ = consumeToken(builder_, SQL_DAY);
    if (!result_) result_ = consumeToken(builder_, SQL_HOUR);
    if (!result_) result_ = consumeToken(builder_, SQL_MINUTE);
    if (!result_) result_ = consumeToken(builder_, SQL_SECOND);
    return result_;
  }

  // '(' <<number>> [',' <<number>>] ')'
  static boolean type_length(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_length")) return false;
    // Fails at once unless '(' is next.
    if (!nextTokenIs(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_LEFT_PAREN);
    pinned_ = result_; // pin = 1
    // DECIMAL(10, 2): the '(' pins the rule, parseNumber reads 10, type_length_2_0 reads the comma
    // and 2, and ')' closes; each missing part is reported. The marker is dropped, so these tokens
    // belong to the type element.
    result_ = pinned_ && report_error_(builder_, parseNumber(builder_, level_ + 1)) && result_;
    // type_length_2 always returns true, so a single number such as VARCHAR(20) is complete.
    result_ = pinned_ && report_error_(builder_, type_length_2(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) && result_;
    if (result_ || pinned_) marker_.drop();
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Ignores the result of type_length_2_0; the second number is optional.
  private static boolean type_length_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_length_2")) return false;
    type_length_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean type_length_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_length_2_0")) return false;
    // Fails at once unless a comma is next; a comma without a number after it is rolled back.
    if (!nextTokenIs(builder_, SQL_COMMA)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, SQL_COMMA);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // (WITH | WITHOUT) TIME ZONE
  static boolean time_zone_clause(PsiBuilder builder_, int level_) {
    // WITH or WITHOUT must be followed by TIME and ZONE, or the words already read are rolled back
    // and left for the caller.
    if (!recursion_guard_(builder_, level_, "time_zone_clause")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = (consumeToken(builder_, SQL_WITH) || consumeToken(builder_, SQL_WITHOUT));
    result_ = result_ && consumeToken(builder_, SQL_TIME);
    result_ = result_ && consumeToken(builder_, SQL_ZONE);
    if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }

  // OVER (window_name | '(' [PARTITION BY <<expr>> (',' <<expr>>)*] [order_by_clause] [window_frame] ')')
  // (the words of the analytic clause are matched by their text: a dialect's lexer may keep them words)
  public static boolean analytic_clause(PsiBuilder builder_, int level_) {
    // OVER (PARTITION BY d ORDER BY s ROWS UNBOUNDED PRECEDING) gives a SQL_ANALYTIC_CLAUSE
    // holding a partition expression, a SQL_ORDER_BY_CLAUSE and the frame words.
    if (!recursion_guard_(builder_, level_, "analytic_clause")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // OVER is the pin; without it the rule is unpinned and rolls back.
    result_ = consumeToken(builder_, "OVER");
    pinned_ = result_; // pin = 1
    // After OVER, a window name read by consumeIdentifier is tried before a parenthesized
    // specification.
    result_ = pinned_ && report_error_(builder_, consumeIdentifier(builder_, level_ + 1) || analytic_clause_1(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_ANALYTIC_CLAUSE);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // Fails only when '(' is missing; once '(' is consumed it returns true whatever follows, so the
  // analytic clause is never rejected for a malformed specification.
  private static boolean analytic_clause_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analytic_clause_1")) return false;
    if (!consumeToken(builder_, SQL_LEFT_PAREN)) return false;
    boolean result_ = true;
    // PARTITION is matched by its text. BY and the first expression are then each reported when
    // missing, and further expressions are read after commas until one fails.
    if (consumeToken(builder_, "PARTITION")) {
      result_ = report_error_(builder_, consumeToken(builder_, SQL_BY)) && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
      while (result_ && consumeToken(builder_, SQL_COMMA)) {
        result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
      }
    }
    // ORDER BY and the frame are tried only when the partition part, if present, parsed cleanly;
    // both are optional, so their results are ignored.
    if (result_) order_by_clause(builder_, level_ + 1);
    if (result_) window_frame(builder_, level_ + 1);
    // The closing ')' is reported when missing, and the || true keeps the result true.
    return report_error_(builder_, consumeToken(builder_, SQL_RIGHT_PAREN)) || true;
  }

  // (ROWS | RANGE) (BETWEEN frame_bound AND frame_bound | frame_bound)
  static boolean window_frame(PsiBuilder builder_, int level_) {
    // No marker is opened here, so frame words already consumed stay consumed when a later part
    // fails; the caller in analytic_clause_1 ignores this rule's result.
    if (!recursion_guard_(builder_, level_, "window_frame")) return false;
    // ROWS or RANGE, matched by text, is required; without either the rule fails before consuming
    // anything.
    if (!consumeToken(builder_, "ROWS") && !consumeToken(builder_, "RANGE")) return false;
    // Without BETWEEN the frame is a single bound, as in ROWS UNBOUNDED PRECEDING.
    if (!consumeToken(builder_, SQL_BETWEEN)) return report_error_(builder_, frame_bound(builder_, level_ + 1));
    // ROWS BETWEEN UNBOUNDED PRECEDING AND CURRENT ROW: the first bound, AND and the second bound
    // are read in turn, and the && stops at the first part that fails.
    return report_error_(builder_, frame_bound(builder_, level_ + 1)) && report_error_(builder_, consumeToken(builder_, SQL_AND)) &&
           report_error_(builder_, frame_bound(builder_, level_ + 1));
  }

  // UNBOUNDED (PRECEDING | FOLLOWING) | CURRENT ROW | <<expr>> (PRECEDING | FOLLOWING)
  static boolean frame_bound(PsiBuilder builder_, int level_) {
    // CURRENT must be followed by ROW; the result is whether ROW matched, and CURRENT stays
    // consumed either way since there is no marker.
    if (!recursion_guard_(builder_, level_, "frame_bound")) return false;
    if (consumeToken(builder_, "CURRENT")) return consumeToken(builder_, "ROW");
    // UNBOUNDED is matched by its text first; otherwise an expression such as 1 is the offset, and
    // with neither the bound fails.
    if (!consumeToken(builder_, "UNBOUNDED") && !parseSimpleExpression(builder_, level_ + 1, 0)) return false;
    // The bound must end with PRECEDING or FOLLOWING, both matched by text.
    return consumeToken(builder_, "PRECEDING") || consumeToken(builder_, "FOLLOWING");
  }
}
