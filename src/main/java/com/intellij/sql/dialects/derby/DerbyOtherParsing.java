/*
 * Parses the Derby LOCK TABLE and SET statements into PSI nodes through PsiBuilder markers.
 * other_statement tries lock_table_statement and then set_statement. set_statement goes down
 * through set_statement_body into the ROLE, CURRENT SQLID or [CURRENT] ISOLATION/SCHEMA branches,
 * which end in isolation_type or schema_or_string. Each rule opens a marker and tries its parts in
 * order; on failure it rolls the builder back to where it started, and on success it drops the
 * marker or closes it as a node. Every nested call passes level_ + 1, and recursion_guard_ checks
 * that depth.
 */
package com.intellij.sql.dialects.derby;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

@SuppressWarnings({
  "SimplifiableIfStatement", "UnusedAssignment"
})
public class DerbyOtherParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.derby.DerbyOtherParsing");

  // isolation_type
  static boolean isolation_type(PsiBuilder builder_, int level_) {
    // The guard sees the nesting depth carried in level_ and returns false to stop this rule when
    // the guard refuses, so deep recursion fails the rule instead of overflowing the stack.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type")) {
      return false;
    }
    // Alternatives are tried in a fixed order and the first success wins: UR, DIRTY READ, READ
    // UNCOMMITTED, CS, READ COMMITTED, CURSOR STABILITY, RS, RR, REPEATABLE READ, SERIALIZABLE,
    // RESET. For the input READ COMMITTED, isolation_type_2 matches READ but fails on UNCOMMITTED
    // and rolls back, so isolation_type_4 sees READ again and succeeds.
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_UR);
    if (!result_) {
      result_ = isolation_type_1(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = isolation_type_2(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_CS);
    }
    if (!result_) {
      result_ = isolation_type_4(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = isolation_type_5(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_RS);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_RR);
    }
    if (!result_) {
      result_ = isolation_type_8(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_SERIALIZABLE);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_RESET);
    }
    // If no alternative matched, rolling back returns the builder to its starting offset so the
    // caller can try something else.
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // Matches DIRTY READ as one unit; the marker rollback makes the two-token match all or nothing.
  private static boolean isolation_type_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type_1")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_DIRTY, DerbyTypes.DERBY_READ);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // Matches READ UNCOMMITTED; a lone READ is undone so that later alternatives starting with READ
  // still see it.
  private static boolean isolation_type_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type_2")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_READ, DerbyTypes.DERBY_UNCOMMITTED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // Matches READ COMMITTED, tried after READ UNCOMMITTED has rolled back.
  private static boolean isolation_type_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type_4")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_READ, DerbyTypes.DERBY_COMMITTED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // Matches CURSOR STABILITY as a pair, rolled back if either keyword is absent.
  private static boolean isolation_type_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type_5")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_CURSOR, DerbyTypes.DERBY_STABILITY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // Matches REPEATABLE READ as a pair, rolled back if either keyword is absent.
  private static boolean isolation_type_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "isolation_type_8")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_REPEATABLE, DerbyTypes.DERBY_READ);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // lock_table_statement
  public static boolean lock_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement")) {
      return false;
    }
    // Checks the first token before any marker or error section is opened, so non-LOCK input
    // returns at once.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DerbyTypes.DERBY_LOCK)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    // Start offset kept for the test below, which checks whether a node already finished at this
    // same position.
    final int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // Opens an error-recording section; every path after this line reaches the matching
    // exitErrorRecordingSection call, and the two must stay paired.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // LOCK TABLE is matched with pin argument 2. pinned_ records whether both keywords were found,
    // and from then on the statement is kept even if later parts fail.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, DerbyTypes.DERBY_LOCK, DerbyTypes.DERBY_TABLE);
    pinned_ = result_;
    // The table reference goes through report_error_, so a missing name is reported while the
    // statement is still parsed on.
    result_ = result_ && SqlGeneratedParserUtil
      .report_error_(builder_, SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE));
    // Because pinned_ comes first and result_ last, this part is still tried after an earlier
    // failure as long as the statement is pinned, while result_ stays false once any part has
    // failed.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_IN)) && result_;
    // Lock mode SHARE or EXCLUSIVE, using the same pattern so the parse carries on after a missing
    // IN or table name.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, lock_table_statement_4(builder_, level_ + 1)) && result_;
    // The closing MODE keyword is consumed without report_error_, but it still sets the final
    // result_.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_MODE) && result_;
    // If the node completed last begins exactly at start_ and its type extends
    // LOCK_TABLE_STATEMENT, an equal node already exists, so the marker is dropped rather than
    // wrapping it a second time.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        DerbyGeneratedParser.type_extends_(last_.getTokenType(), DerbyTypes.DERBY_LOCK_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // A pinned but incomplete statement still becomes a LOCK_TABLE_STATEMENT node, so editor
      // structure survives typing errors.
      marker_.done(DerbyTypes.DERBY_LOCK_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns true whenever pinned, so other_statement will not go on to try set_statement after a
    // broken LOCK TABLE.
    return result_ || pinned_;
  }

  // (SHARE | EXCLUSIVE)
  private static boolean lock_table_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4")) {
      return false;
    }
    return lock_table_statement_4_0(builder_, level_ + 1);
  }

  // SHARE | EXCLUSIVE
  private static boolean lock_table_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4_0")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_SHARE);
    if (!result_) {
      result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_EXCLUSIVE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // other_statement
  public static boolean other_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) {
      return false;
    }
    // replaceVariants is called only when the next token is neither LOCK nor SET, and the label
    // "<other statement>" is passed to it. The rule returns false early only if that call also
    // returns true.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DerbyTypes.DERBY_LOCK) && !SqlGeneratedParserUtil.nextTokenIs(builder_, DerbyTypes.DERBY_SET) && SqlGeneratedParserUtil.replaceVariants(builder_, 2, "<other statement>")) {
      return false;
    }
    boolean result_ = false;
    final int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // Unlike the inner rules, this section is named "<other statement>", and it is closed below
    // with a pinned flag of false.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    // LOCK is tried first; lock_table_statement returns false right away on a SET token, so the
    // fall-through to set_statement costs little.
    result_ = lock_table_statement(builder_, level_ + 1);
    if (!result_) {
      result_ = set_statement(builder_, level_ + 1);
    }
    // Same reuse test as in lock_table_statement: an existing node of a type extending
    // OTHER_STATEMENT at start_ is not wrapped again.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        DerbyGeneratedParser.type_extends_(last_.getTokenType(), DerbyTypes.DERBY_OTHER_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(DerbyTypes.DERBY_OTHER_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // (USER | string_literal | schema_reference)
  static boolean schema_or_string(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "schema_or_string")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_USER);
    if (!result_) {
      result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DerbyTypes.DERBY_SET)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    final int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_SET);
    result_ = result_ && set_statement_body(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        DerbyGeneratedParser.type_extends_(last_.getTokenType(), DerbyTypes.DERBY_SET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DerbyTypes.DERBY_SET_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ROLE ... | CURRENT SQLID ... | [ CURRENT ] (ISOLATION ... | SCHEMA ...)
  static boolean set_statement_body(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_statement_body_0(builder_, level_ + 1);
    if (!result_) {
      result_ = set_statement_body_1(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = set_statement_body_2(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ROLE (NONE | string_literal | role_reference)
  private static boolean set_statement_body_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_0")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_ROLE);
    result_ = result_ && set_statement_body_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (NONE | string_literal | role_reference)
  private static boolean set_statement_body_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_0_1")) {
      return false;
    }
    return set_statement_body_0_1_0(builder_, level_ + 1);
  }

  // NONE | string_literal | role_reference
  private static boolean set_statement_body_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_0_1_0")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_NONE);
    if (!result_) {
      result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CURRENT SQLID [ OP_EQ ] schema_or_string
  private static boolean set_statement_body_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_1")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DerbyTypes.DERBY_CURRENT, DerbyTypes.DERBY_SQLID);
    result_ = result_ && set_statement_body_1_2(builder_, level_ + 1);
    result_ = result_ && schema_or_string(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [ OP_EQ ]
  private static boolean set_statement_body_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_1_2")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_OP_EQ);
    return true;
  }

  // [ CURRENT ] (ISOLATION [ OP_EQ ] isolation_type | SCHEMA [ OP_EQ ] schema_or_string)
  private static boolean set_statement_body_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_statement_body_2_0(builder_, level_ + 1);
    result_ = result_ && set_statement_body_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [ CURRENT ]
  private static boolean set_statement_body_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_0")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_CURRENT);
    return true;
  }

  // (ISOLATION [ OP_EQ ] isolation_type | SCHEMA [ OP_EQ ] schema_or_string)
  private static boolean set_statement_body_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1")) {
      return false;
    }
    return set_statement_body_2_1_0(builder_, level_ + 1);
  }

  // ISOLATION [ OP_EQ ] isolation_type | SCHEMA [ OP_EQ ] schema_or_string
  private static boolean set_statement_body_2_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1_0")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_statement_body_2_1_0_0(builder_, level_ + 1);
    if (!result_) {
      result_ = set_statement_body_2_1_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ISOLATION [ OP_EQ ] isolation_type
  private static boolean set_statement_body_2_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1_0_0")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_ISOLATION);
    result_ = result_ && set_statement_body_2_1_0_0_1(builder_, level_ + 1);
    result_ = result_ && isolation_type(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [ OP_EQ ]
  private static boolean set_statement_body_2_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1_0_0_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_OP_EQ);
    return true;
  }

  // SCHEMA [ OP_EQ ] schema_or_string
  private static boolean set_statement_body_2_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1_0_1")) {
      return false;
    }
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_SCHEMA);
    result_ = result_ && set_statement_body_2_1_0_1_1(builder_, level_ + 1);
    result_ = result_ && schema_or_string(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [ OP_EQ ]
  private static boolean set_statement_body_2_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_body_2_1_0_1_1")) {
      return false;
    }
    SqlGeneratedParserUtil.consumeToken(builder_, DerbyTypes.DERBY_OP_EQ);
    return true;
  }

}
