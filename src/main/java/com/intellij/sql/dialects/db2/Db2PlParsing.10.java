package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Parsing rules for DB2 routine options and procedural statements. Every rule first passes
 * recursion_guard_ under its own name and fails when the guard refuses the depth, and level_ grows
 * by one on each nested call. A failing rule rolls back its marker and leaves the builder where it
 * found it. Successful helpers drop their marker, so only rules that call done add nodes.
 */
public class Db2PlParsing {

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

}
