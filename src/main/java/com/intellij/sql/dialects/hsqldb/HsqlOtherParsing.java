/*
 * Recognizes HSQLDB session, transaction and administration statements, such as backup,
 * checkpoint, commit, connect, set and shutdown, on an IntelliJ PsiBuilder token stream.
 * other_statement tries the public statement rules in a fixed order. Each statement rule looks
 * ahead for its leading keyword, opens a marker and an error-recording section, and parses its
 * body through private helpers named after their position in the grammar. It then completes the
 * marker as a typed node, drops it, or rolls it back. The helpers share no state except the
 * builder: each marks the stream, tries its tokens or alternatives in order and rolls back on
 * failure. Every method first calls recursion_guard_ and passes level_ + 1 to anything it calls.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.hsqldb.HsqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * Holds only static rule functions and a logger, so all parsing state is carried by the PsiBuilder
 * argument and by the level_ counter that each call passes on.
 */
public class HsqlOtherParsing {
  /**
   * The logger name is a literal string rather than derived from the class, so it stays the same
   * if the class is renamed or moved.
   */
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.hsqldb.HsqlOtherParsing");

  // backup_database_statement ::= BACKUP DATABASE backup_database_statement_2 TO STRING BLOCKING
  public static boolean backup_database_statement(PsiBuilder builder_, int level_) {
    // The guard runs before any marker exists, so a refusal returns false with nothing consumed
    // and nothing to roll back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "backup_database_statement")) return false;
    // This cheap look-ahead rejects any input not starting with BACKUP before a marker or error
    // section is created, which lets other_statement move on to its next alternative quickly.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_BACKUP)) return false;
    // result_ tracks whether every part has matched so far. pinned_ turns true once BACKUP
    // DATABASE is consumed; after that the marker is completed rather than rolled back, and the
    // method reports success even if later parts are missing.
    boolean result_ = false, pinned_ = false;
    // The offset before the keyword is captured here so it can later be compared with the start of
    // the most recently completed node.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This opens an error-recording section that exitErrorRecordingSection closes further down
    // with the same section name. There is no return between the two calls, so every path through
    // the rule passes both.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // BACKUP and DATABASE are matched through a single consumeTokens call. If the pair is not
    // matched, pinned_ stays false, each later pinned_ && step short-circuits, and the marker
    // rolls back.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, HSQL_BACKUP, HSQL_DATABASE);
    pinned_ = result_;
    // The variant part (SCRIPT, or COMPRESSED with an optional NOT) is joined with result_ &&
    // rather than pinned_ &&. Both flags are equal at this point, so the effect is the same.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, backup_database_statement_2(builder_, level_ + 1));
    // From here each step has the shape pinned_ && report_error_(builder_, step) && result_.
    // Because result_ is the last operand and Java short-circuits left to right, the step still
    // runs after an earlier part failed. Example: in BACKUP DATABASE TO 'dir' BLOCKING, SCRIPT and
    // COMPRESSED are missing, so result_ turns false one step earlier, yet TO, the string and
    // BLOCKING are still consumed into the same node.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TO)) && result_;
    // The target comes from parseString as a string literal, and it is still parsed when TO was
    // missing.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseString(builder_, level_ + 1)) && result_;
    // BLOCKING is the last element. Unlike the steps before it, it is not passed through
    // report_error_, but its result still feeds result_.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, HSQL_BLOCKING) && result_;
    // The latest completed node is only inspected after a full match. On any failure last_ is
    // null, so the drop branch cannot be taken.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If a node was already completed starting exactly at start_, and type_extends_ accepts its
    // type for HSQL_BACKUP_DATABASE_STATEMENT, the outer marker is dropped. This avoids a second
    // node covering the same start.
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_BACKUP_DATABASE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Only an unpinned failure rolls back. Rolling back restores every consumed token and
      // discards nested markers, so the caller can try another alternative from the same position.
      marker_.rollbackTo();
    }
    else {
      // Reached on success and also on a pinned failure. In the failure case the partly parsed
      // input still becomes an HSQL_BACKUP_DATABASE_STATEMENT node covering whatever was consumed.
      marker_.done(HSQL_BACKUP_DATABASE_STATEMENT);
    }
    // The section is closed with both flags, and its returned value replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returning true whenever the rule pinned makes other_statement stop once BACKUP DATABASE has
    // been seen, even if the rest was malformed, instead of trying later alternatives on the same
    // tokens.
    return result_ || pinned_;
  }

  // SCRIPT | backup_database_statement_2_0_1
  private static boolean backup_database_statement_2(PsiBuilder builder_, int level_) {
    // This wrapper adds only a guard level before the alternative list in
    // backup_database_statement_2_0.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "backup_database_statement_2")) return false;
    return backup_database_statement_2_0(builder_, level_ + 1);
  }

  // SCRIPT | backup_database_statement_2_0_1
  private static boolean backup_database_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "backup_database_statement_2_0")) return false;
    boolean result_ = false;
    // One marker spans both alternatives, so a half-matched second branch is undone in one step
    // before returning false.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SCRIPT);
    // The second branch is tried only if SCRIPT did not match. For NOT COMPRESSED, the optional
    // helper takes NOT and then COMPRESSED is required.
    if (!result_) result_ = backup_database_statement_2_0_1(builder_, level_ + 1);
    if (!result_) {
      // Rolling back here matters when the second branch consumed NOT and then failed, so the
      // caller sees the stream unchanged.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // backup_database_statement_2_0_1_0 COMPRESSED
  private static boolean backup_database_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "backup_database_statement_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional NOT always succeeds unless its guard refuses, so this line rarely decides the
    // outcome; COMPRESSED below does.
    result_ = backup_database_statement_2_0_1_0(builder_, level_ + 1);
    // COMPRESSED is mandatory after the optional NOT. For input NOT SCRIPT, the SCRIPT alternative
    // already failed on NOT, and here NOT is consumed, COMPRESSED fails and the marker gives NOT
    // back.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COMPRESSED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [NOT]
  private static boolean backup_database_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "backup_database_statement_2_0_1_0")) return false;
    // The consumeToken result is ignored and true is returned, so an absent NOT is a successful
    // empty match. Only a refused guard makes this helper return false.
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_NOT);
    return true;
  }

  // call_statement ::= CALL simple expression
  public static boolean call_statement(PsiBuilder builder_, int level_) {
    // Like the other keyword statements, a call statement must start with its keyword.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "call_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_CALL)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled <call statement>, and that label is handed to the error-recording
    // helpers along with the section name.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<call statement>");
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_CALL);
    // The rule is pinned directly after CALL, so CALL followed by no valid expression still
    // produces an HSQL_CALL_STATEMENT node and a true return.
    pinned_ = result_;
    // The expression is delegated to parseSimpleExpression with the deeper level; the trailing 0
    // is passed through unchanged.
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_CALL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // On a pinned failure such as a bare CALL, this completes a node that holds only the
      // keyword.
      marker_.done(HSQL_CALL_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Like the other pinned rules, this returns true after CALL even when the expression failed,
    // which ends the other_statement search.
    return result_ || pinned_;
  }

  // checkpoint_statement ::= CHECKPOINT checkpoint_statement_1
  public static boolean checkpoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checkpoint_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_CHECKPOINT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // CHECKPOINT statements use the same unlabelled section name as most rules in this class.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_CHECKPOINT);
    // The optional DEFRAG helper returns true unless its guard refuses, so a lone CHECKPOINT is a
    // complete statement.
    result_ = result_ && checkpoint_statement_1(builder_, level_ + 1);
    // Pinning is set from the final result_, so pinned_ equals result_ here. The pin therefore
    // never turns a failure into a completed node in this rule.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_CHECKPOINT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // The rollback is reached only if CHECKPOINT was not consumed or the helper's guard refused.
      // With the look-ahead above, the first case does not arise on normal input.
      marker_.rollbackTo();
    }
    else {
      // The completed node spans CHECKPOINT and, when present, DEFRAG.
      marker_.done(HSQL_CHECKPOINT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [DEFRAG]
  private static boolean checkpoint_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checkpoint_statement_1")) return false;
    // If the token after CHECKPOINT is not DEFRAG, it stays in the stream for whatever parses
    // after the statement.
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_DEFRAG);
    return true;
  }

  // comment_statement ::= COMMENT ON comment_statement_2 REFERENCE IS STRING
  public static boolean comment_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_COMMENT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // COMMENT ON is matched through a single consumeTokens call that also decides the pin. If the
    // pair is not matched, the marker rolls back and other_statement continues with no node
    // created.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, HSQL_COMMENT, HSQL_ON);
    pinned_ = result_;
    // The object kind is parsed with result_ &&, which equals pinned_ at this point. A wrong kind
    // keyword makes result_ false, but the later steps still run.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, comment_statement_2(builder_, level_ + 1));
    // The object name becomes a generic SQL_REFERENCE whichever of TABLE, COLUMN or ROUTINE was
    // chosen, so the node kind does not depend on the object type.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_REFERENCE)) && result_;
    // IS is consumed even if the reference failed, because result_ comes last in the expression.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, HSQL_IS)) && result_;
    // The comment text must be a string literal. This step has no report_error_ wrapper, but it
    // still decides result_ for the section exit.
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_COMMENT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // A pinned statement that lacks IS or the string still ends up as an HSQL_COMMENT_STATEMENT
      // node.
      marker_.done(HSQL_COMMENT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // TABLE | COLUMN | ROUTINE
  private static boolean comment_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement_2")) return false;
    // This wrapper only adds a guard level around the three-way keyword choice.
    return comment_statement_2_0(builder_, level_ + 1);
  }

  // TABLE | COLUMN | ROUTINE
  private static boolean comment_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The three kind keywords are distinct tokens, so at most one of them can match, and their
    // order does not change what is accepted.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TABLE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COLUMN);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_ROUTINE);
    if (!result_) {
      // If none matched, nothing was consumed, so the rollback only discards the empty marker.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // commit_statement ::= COMMIT commit_statement_1
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_COMMIT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // COMMIT is consumed first; the look-ahead has already confirmed it is there.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COMMIT);
    // WORK is optional, so COMMIT and COMMIT WORK both complete. A different token after COMMIT is
    // left unconsumed for the caller.
    result_ = result_ && commit_statement_1(builder_, level_ + 1);
    // Pinning after the optional part means pinned_ equals result_, as in the other rules with
    // optional or trailing options.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_COMMIT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // This rollback happens only if the optional helper's guard refused.
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_COMMIT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [WORK]
  private static boolean commit_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_1")) return false;
    // The consumeToken result is ignored; a missing WORK counts as an empty match and returns
    // true.
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_WORK);
    return true;
  }

  // connect_statement ::= CONNECT USER user_reference PASSWORD STRING
  public static boolean connect_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "connect_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_CONNECT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // CONNECT USER is the pinned prefix. CONNECT followed by anything other than USER rolls back
    // and lets other_statement try later rules.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, HSQL_CONNECT, HSQL_USER);
    pinned_ = result_;
    // The user name becomes a SQL_USER_REFERENCE node through parseReference, so it is typed
    // differently from the generic reference used by COMMENT ON.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_USER_REFERENCE));
    // PASSWORD is consumed even after a bad user name, because result_ is the last operand; this
    // keeps the rest of the statement inside one node.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, HSQL_PASSWORD)) && result_;
    // The password must be a string literal. A missing literal still leaves a completed
    // HSQL_CONNECT_STATEMENT node, because the rule has pinned.
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_CONNECT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // Pinned failures land here as well as successes, so editors can rely on the node existing
      // once CONNECT USER was read.
      marker_.done(HSQL_CONNECT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // disconnect_statement ::= DISCONNECT
  public static boolean disconnect_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_DISCONNECT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // pinned_ is never set in this rule, so success depends only on the single keyword.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The look-ahead already saw DISCONNECT, so this consumeToken is the whole statement body.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_DISCONNECT);
    // With no pin, the drop, rollback and done branches reduce to plain success or failure.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_DISCONNECT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // The node contains only the DISCONNECT keyword.
      marker_.done(HSQL_DISCONNECT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // explain_plan_statement ::= EXPLAIN PLAN FOR dml_statement
  public static boolean explain_plan_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "explain_plan_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_EXPLAIN)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // EXPLAIN PLAN FOR is consumed through one consumeTokens call whose success sets the pin.
    // EXPLAIN alone therefore rolls back rather than producing a node.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, HSQL_EXPLAIN, HSQL_PLAN, HSQL_FOR);
    pinned_ = result_;
    // The explained statement is whatever HsqlDmlParsing.dml_statement accepts. It joins with
    // result_ &&, which equals pinned_ here, so a failed body still leaves a completed explain
    // node.
    result_ = result_ && HsqlDmlParsing.dml_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_EXPLAIN_PLAN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // The explain node wraps the nested DML node built by HsqlDmlParsing.
      marker_.done(HSQL_EXPLAIN_PLAN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // get_diagnostics_statement ::= GET DIAGNOSTICS identifier OP_EQ ROW_COUNT
  public static boolean get_diagnostics_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_GET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // GET DIAGNOSTICS forms the pinned prefix, so GET followed by another word is not claimed by
    // this rule.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, HSQL_GET, HSQL_DIAGNOSTICS);
    pinned_ = result_;
    // The target is a bare identifier from parseIdentifier, not a typed reference node.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1));
    // The equals sign is the HSQL_OP_EQ token, and it is consumed even if the identifier failed.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, HSQL_OP_EQ)) && result_;
    // ROW_COUNT is the only diagnostics item accepted after the equals sign.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, HSQL_ROW_COUNT) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_GET_DIAGNOSTICS_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_GET_DIAGNOSTICS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // other_statement ::= checkpoint_statement | commit_statement | connect_statement | ... | comment_statement
  public static boolean other_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) return false;
    boolean result_ = false;
    // The start offset is used only for the wrapper check below; this rule itself never pins.
    int start_ = builder_.getCurrentOffset();
    // This wrapper marker surrounds whichever alternative succeeds.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled <other statement>; it is closed below with false as the pinned flag.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    // The leading keywords checked by the look-aheads (CHECKPOINT, COMMIT, CONNECT, DISCONNECT,
    // EXPLAIN, ROLLBACK, SAVEPOINT, SCRIPT, SET, SHUTDOWN, CALL, GET, BACKUP, COMMENT) are all
    // different. At most one alternative gets past its look-ahead for a given token, and the order
    // only affects how many look-aheads run first.
    result_ = checkpoint_statement(builder_, level_ + 1);
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    if (!result_) result_ = connect_statement(builder_, level_ + 1);
    if (!result_) result_ = disconnect_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_plan_statement(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    if (!result_) result_ = savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = script_statement(builder_, level_ + 1);
    if (!result_) result_ = set_statement(builder_, level_ + 1);
    if (!result_) result_ = shutdown_statement(builder_, level_ + 1);
    // call_statement requires a leading CALL keyword, so alternatives listed after it are reached
    // for any other input.
    if (!result_) result_ = call_statement(builder_, level_ + 1);
    // A pinned alternative returns true even when malformed. For example, CONNECT USER with no
    // password ends this chain at connect_statement instead of falling through.
    if (!result_) result_ = get_diagnostics_statement(builder_, level_ + 1);
    // BACKUP here is the statement keyword. The BACKUP INCREMENT pair under SET FILES is reached
    // only through set_statement.
    if (!result_) result_ = backup_database_statement(builder_, level_ + 1);
    if (!result_) result_ = comment_statement(builder_, level_ + 1);
    // The latest completed node is inspected only after a match; it is normally the node of the
    // alternative that just succeeded.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If that node starts at start_ and type_extends_ accepts its type for HSQL_OTHER_STATEMENT,
    // the wrapper is dropped so no redundant node is made.
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_OTHER_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      // Otherwise a successful alternative is wrapped in an HSQL_OTHER_STATEMENT node.
      marker_.done(HSQL_OTHER_STATEMENT);
    }
    else {
      // This point is reached only when no alternative succeeded. The failed alternatives have
      // already rolled back their own markers, so this discards the wrapper.
      marker_.rollbackTo();
    }
    // false is passed as the pinned flag because this rule never commits; the returned value is
    // the section's verdict.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Unlike the statement rules, this returns only result_, since there is no pin to report.
    return result_;
  }

  // rollback_statement ::= ROLLBACK rollback_statement_1
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_ROLLBACK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // ROLLBACK is consumed first, but the statement is not committed to yet.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_ROLLBACK);
    // The option after ROLLBACK is required. A bare ROLLBACK makes result_ false, leaves pinned_
    // false, and the marker rolls the keyword back. No later alternative of other_statement starts
    // with ROLLBACK, so other_statement then fails too.
    result_ = result_ && rollback_statement_1(builder_, level_ + 1);
    // Pinning after the full option means a malformed ROLLBACK TO SAVEPOINT is rolled back rather
    // than kept as a partial node.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_ROLLBACK_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // The rollback restores ROLLBACK itself, so the statement-level caller sees the original
      // position.
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_ROLLBACK_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // rollback_statement_1_0_0 | WORK
  private static boolean rollback_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_1")) return false;
    // This wrapper only adds a guard level before the two-way choice.
    return rollback_statement_1_0(builder_, level_ + 1);
  }

  // rollback_statement_1_0_0 | WORK
  private static boolean rollback_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TO SAVEPOINT name is tried first. TO and WORK are different first tokens, so the order does
    // not change which input is accepted.
    result_ = rollback_statement_1_0_0(builder_, level_ + 1);
    // WORK is tried only after the savepoint form failed and restored its tokens.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_WORK);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TO SAVEPOINT savepoint_reference
  private static boolean rollback_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TO and SAVEPOINT are matched as one keyword sequence inside this helper's own marker.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TO, HSQL_SAVEPOINT);
    // The savepoint name is required, so ROLLBACK TO SAVEPOINT without a name fails and the marker
    // restores TO and SAVEPOINT.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_SAVEPOINT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // savepoint_statement ::= SAVEPOINT savepoint_reference
  public static boolean savepoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "savepoint_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_SAVEPOINT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // SAVEPOINT is consumed, but a name must follow before the rule pins.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SAVEPOINT);
    // The name becomes a SQL_SAVEPOINT_REFERENCE, the same node kind that ROLLBACK TO SAVEPOINT
    // produces, so both forms refer to savepoints the same way.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_SAVEPOINT_REFERENCE);
    // pinned_ equals result_ here, so SAVEPOINT with no name rolls back to before the keyword.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_SAVEPOINT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // The completed node holds the keyword and the savepoint reference.
      marker_.done(HSQL_SAVEPOINT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // script_statement ::= SCRIPT script_statement_1
  public static boolean script_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "script_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_SCRIPT)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // SCRIPT is consumed as the statement keyword. Inside BACKUP DATABASE and SHUTDOWN, the same
    // token is an option handled by other helpers.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SCRIPT);
    // The operand helper returns true unless its guard refuses, so SCRIPT alone completes.
    result_ = result_ && script_statement_1(builder_, level_ + 1);
    // pinned_ equals result_, so this rule never keeps a partial node.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_SCRIPT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_SCRIPT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [STRING]
  private static boolean script_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "script_statement_1")) return false;
    // parseString's result is ignored. If SCRIPT is followed by a non-string, the statement still
    // completes and that token is left for the caller.
    SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // Always returning true here is what makes the string optional.
    return true;
  }

  // set_statement ::= SET set_statement_1
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_SET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // SET is consumed, but the rule is not committed until an option has matched.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SET);
    // One of the option forms must follow. They are all tried through set_statement_1_0.
    result_ = result_ && set_statement_1(builder_, level_ + 1);
    // Because the pin comes after the whole option, SET with an unrecognized option rolls back to
    // before SET, and other_statement tries the remaining statement rules.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_SET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // The rollback discards SET together with any partly matched option tokens.
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_SET_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_statement_1_0
  private static boolean set_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1")) return false;
    // This wrapper only adds a guard level before the sixteen-way option choice.
    return set_statement_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_0 | set_statement_1_0_1 | ...
  private static boolean set_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The sixteen forms start with different tokens: AUTOCOMMIT, DATABASE, FILES, CHECKPOINT,
    // IGNORE, INITIAL, MAX, PASSWORD, PROPERTY, READONLY, REFERENTIAL_INTEGRITY, SCHEMA,
    // SCRIPTFORMAT, TABLE, TIME and WRITE_DELAY. Any form that fails partway restores its own
    // tokens before the next is tried.
    result_ = set_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_4(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_5(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_6(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_7(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_8(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_9(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_10(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_11(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_12(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_13(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_14(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_15(builder_, level_ + 1);
    if (!result_) {
      // This is reached only if every form failed, and each has already undone its own
      // consumption.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // AUTOCOMMIT set_statement_1_0_0_1
  private static boolean set_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // AUTOCOMMIT must be followed by a boolean keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_AUTOCOMMIT);
    // SET AUTOCOMMIT alone fails here, and the marker gives AUTOCOMMIT back.
    result_ = result_ && set_statement_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_0_1_0
  private static boolean set_statement_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_0_1")) return false;
    return set_statement_1_0_0_1_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This TRUE or FALSE choice is repeated as a separate helper in nine places in this class, so
    // changing the accepted values means editing each copy.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DATABASE set_statement_1_0_1_1
  private static boolean set_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET DATABASE leads to eleven sub-options.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_DATABASE);
    // If none of the sub-options matches, DATABASE is restored and SET falls through to later
    // forms, which all start differently, so the SET statement fails.
    result_ = result_ && set_statement_1_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0
  private static boolean set_statement_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1")) return false;
    return set_statement_1_0_1_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_1_1_0_0 | set_statement_1_0_1_1_0_1 | ...
  private static boolean set_statement_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Only the two DEFAULT forms share a first token. For SET DATABASE DEFAULT RESULT MEMORY ROWS
    // 100, the DEFAULT TABLE TYPE form fails at RESULT and its marker rolls DEFAULT back. The next
    // form then matches all four keywords and the number.
    result_ = set_statement_1_0_1_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_1(builder_, level_ + 1);
    // This form is reached after DEFAULT TABLE TYPE has restored DEFAULT, so it starts again at
    // that token.
    if (!result_) result_ = set_statement_1_0_1_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_4(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_5(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_6(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_7(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_9(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_10(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // COLLATION STRING
  private static boolean set_statement_1_0_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COLLATION);
    // The collation name is taken as a string literal through parseString, not as an identifier.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT TABLE TYPE set_statement_1_0_1_1_0_1_3
  private static boolean set_statement_1_0_1_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // DEFAULT TABLE TYPE is matched as a three-keyword sequence.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_DEFAULT, HSQL_TABLE, HSQL_TYPE);
    // The table type must follow, and it is required.
    result_ = result_ && set_statement_1_0_1_1_0_1_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_1_3_0
  private static boolean set_statement_1_0_1_1_0_1_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_1_3")) return false;
    return set_statement_1_0_1_1_0_1_3_0(builder_, level_ + 1);
  }

  // CACHED | MEMORY
  private static boolean set_statement_1_0_1_1_0_1_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_1_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Only CACHED or MEMORY is accepted. The same pair is accepted again for SET TABLE name TYPE.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_CACHED);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MEMORY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT RESULT MEMORY ROWS NUMBER
  private static boolean set_statement_1_0_1_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Four keywords are matched as one sequence, so a missing or misspelled one fails the whole
    // form.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_DEFAULT, HSQL_RESULT, HSQL_MEMORY, HSQL_ROWS);
    // The row count is parsed by parseNumber; no range is enforced here.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // EVENT LOG set_statement_1_0_1_1_0_3_2 LEVEL set_statement_1_0_1_1_0_3_4
  private static boolean set_statement_1_0_1_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // EVENT LOG opens the form. What follows decides whether the form matches or rolls back.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_EVENT, HSQL_LOG);
    // SQL between LOG and LEVEL is optional, so both EVENT LOG LEVEL n and EVENT LOG SQL LEVEL n
    // are accepted.
    result_ = result_ && set_statement_1_0_1_1_0_3_2(builder_, level_ + 1);
    // LEVEL is mandatory after the optional SQL.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, HSQL_LEVEL);
    // The level value is checked by a fixed list of texts, not by parseNumber.
    result_ = result_ && set_statement_1_0_1_1_0_3_4(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [SQL]
  private static boolean set_statement_1_0_1_1_0_3_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_3_2")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SQL);
    return true;
  }

  // 0 | 1 | 2 | 3
  private static boolean set_statement_1_0_1_1_0_3_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_3_4")) return false;
    return set_statement_1_0_1_1_0_3_4_0(builder_, level_ + 1);
  }

  // 0 | 1 | 2 | 3
  private static boolean set_statement_1_0_1_1_0_3_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_3_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This uses the overload of consumeToken that takes text instead of an element type. A token
    // is accepted only when it matches one of the four texts 0, 1, 2 or 3. Any other value fails
    // and rolls back the whole EVENT LOG form through the enclosing markers.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "0");
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, "1");
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, "2");
    // The last text is tried only after the first three have failed.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, "3");
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // GC NUMBER
  private static boolean set_statement_1_0_1_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // GC takes a number from parseNumber.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_GC);
    // A missing number restores GC, and the next DATABASE sub-option is tried.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // UNIQUE NAME IDENTIFIER
  private static boolean set_statement_1_0_1_1_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // UNIQUE NAME is matched as a pair. UNIQUE NULLS is not accepted here; that pair belongs to
    // the SET DATABASE SQL form, where UNIQUE follows SQL.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_UNIQUE, HSQL_NAME);
    // The name is a plain identifier from parseIdentifier.
    result_ = result_ && SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TRANSACTION CONTROL set_statement_1_0_1_1_0_6_2
  private static boolean set_statement_1_0_1_1_0_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TRANSACTION CONTROL is matched as a keyword pair before the mode.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TRANSACTION, HSQL_CONTROL);
    // The mode must follow, or the pair is given back.
    result_ = result_ && set_statement_1_0_1_1_0_6_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_6_2_0
  private static boolean set_statement_1_0_1_1_0_6_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_6_2")) return false;
    return set_statement_1_0_1_1_0_6_2_0(builder_, level_ + 1);
  }

  // LOCKS | MVLOCKS | MVCC
  private static boolean set_statement_1_0_1_1_0_6_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_6_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // LOCKS, MVLOCKS and MVCC are three distinct keywords, so at most one can match.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_LOCKS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MVLOCKS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MVCC);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TEXT TABLE DEFAULTS STRING
  private static boolean set_statement_1_0_1_1_0_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TEXT TABLE DEFAULTS is matched as a three-keyword sequence.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TEXT, HSQL_TABLE, HSQL_DEFAULTS);
    // The defaults are a single string literal from parseString.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SQL set_statement_1_0_1_1_0_8_1 set_statement_1_0_1_1_0_8_2
  private static boolean set_statement_1_0_1_1_0_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SQL starts the SQL-compatibility options under SET DATABASE.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SQL);
    // A property keyword or keyword pair from the next helper is required.
    result_ = result_ && set_statement_1_0_1_1_0_8_1(builder_, level_ + 1);
    // A TRUE or FALSE value is mandatory after the property, for example SQL SYNTAX ORA TRUE.
    result_ = result_ && set_statement_1_0_1_1_0_8_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_8_1_0
  private static boolean set_statement_1_0_1_1_0_8_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1")) return false;
    return set_statement_1_0_1_1_0_8_1_0(builder_, level_ + 1);
  }

  // SIZE | NAMES | REFERENCES | TYPES | ...
  private static boolean set_statement_1_0_1_1_0_8_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // There are twelve property forms. SIZE, NAMES, REFERENCES and TYPES are single keywords tried
    // first. TYPES cannot be mistaken for TRANSLATE TTY TYPES, because that form begins with
    // TRANSLATE.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SIZE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_NAMES);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_REFERENCES);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TYPES);
    // From here the forms are keyword pairs or triples, each tried through its own helper with a
    // marker.
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_4(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_5(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_6(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_7(builder_, level_ + 1);
    // SYNTAX MYS and SYNTAX ORA share SYNTAX. For SYNTAX ORA, the MYS helper consumes SYNTAX,
    // fails and rolls back, and the ORA helper then starts again from SYNTAX.
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_8(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_9(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_10(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1_1_0_8_1_0_11(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TDC DELETE
  private static boolean set_statement_1_0_1_1_0_8_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The pair is matched through consumeTokens, and the marker restores the stream if the
    // sequence was not matched in full.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TDC, HSQL_DELETE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TRANSLATE TTY TYPES
  private static boolean set_statement_1_0_1_1_0_8_1_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This form has three keywords and ends with TYPES, the same token that is a property on its
    // own.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TRANSLATE, HSQL_TTY, HSQL_TYPES);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CONCAT NULLS
  private static boolean set_statement_1_0_1_1_0_8_1_0_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CONCAT NULLS and UNIQUE NULLS both end with NULLS but start differently, so they cannot be
    // confused.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_CONCAT, HSQL_NULLS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // UNIQUE NULLS
  private static boolean set_statement_1_0_1_1_0_8_1_0_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_UNIQUE, HSQL_NULLS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CONVERT TRUNCATE
  private static boolean set_statement_1_0_1_1_0_8_1_0_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_CONVERT, HSQL_TRUNCATE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SYNTAX MYS
  private static boolean set_statement_1_0_1_1_0_8_1_0_9(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // If this fails after SYNTAX, the marker gives SYNTAX back for the ORA form.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_SYNTAX, HSQL_MYS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SYNTAX ORA
  private static boolean set_statement_1_0_1_1_0_8_1_0_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This helper is reached only after SYNTAX MYS failed and restored SYNTAX, so it sees SYNTAX
    // again.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_SYNTAX, HSQL_ORA);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // REFERENTIAL INTEGRITY
  private static boolean set_statement_1_0_1_1_0_8_1_0_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_1_0_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // REFERENTIAL INTEGRITY is two tokens here, unlike the single REFERENTIAL_INTEGRITY token of
    // the top-level SET option.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_REFERENTIAL, HSQL_INTEGRITY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_8_2_0
  private static boolean set_statement_1_0_1_1_0_8_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_2")) return false;
    return set_statement_1_0_1_1_0_8_2_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_1_1_0_8_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_8_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This value is required after every SQL property, including the single-keyword ones.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PASSWORD CHECK FUNCTION set_statement_1_0_1_1_0_9_3
  private static boolean set_statement_1_0_1_1_0_9(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // PASSWORD CHECK FUNCTION is matched as a three-keyword sequence. It is separate from SET
    // PASSWORD 'x', which is a top-level option and never goes through DATABASE.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_PASSWORD, HSQL_CHECK, HSQL_FUNCTION);
    // NONE or a routine body must follow.
    result_ = result_ && set_statement_1_0_1_1_0_9_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_9_3_0
  private static boolean set_statement_1_0_1_1_0_9_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_9_3")) return false;
    return set_statement_1_0_1_1_0_9_3_0(builder_, level_ + 1);
  }

  // NONE | <routine body>
  private static boolean set_statement_1_0_1_1_0_9_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_9_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NONE is checked first as a single keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_NONE);
    // Otherwise the whole body is parsed by HsqlPlParsing.routine_body. A failed body rolls back
    // the complete PASSWORD CHECK FUNCTION form through the markers above.
    if (!result_) result_ = HsqlPlParsing.routine_body(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // AUTHENTICATION FUNCTION set_statement_1_0_1_1_0_10_2
  private static boolean set_statement_1_0_1_1_0_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // AUTHENTICATION FUNCTION is matched as a pair before the implementation choice.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_AUTHENTICATION, HSQL_FUNCTION);
    result_ = result_ && set_statement_1_0_1_1_0_10_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_1_1_0_10_2_0
  private static boolean set_statement_1_0_1_1_0_10_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_10_2")) return false;
    return set_statement_1_0_1_1_0_10_2_0(builder_, level_ + 1);
  }

  // NONE | <external body reference clause>
  private static boolean set_statement_1_0_1_1_0_10_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_10_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_NONE);
    // When NONE is absent, parsing is delegated to HsqlPlParsing.external_body_reference_clause,
    // not to a routine body as in the password check form.
    if (!result_) result_ = HsqlPlParsing.external_body_reference_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FILES set_statement_1_0_2_1
  private static boolean set_statement_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET FILES needs one of four sub-forms after FILES.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FILES);
    // If none of them matches, FILES is restored.
    result_ = result_ && set_statement_1_0_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_0 | set_statement_1_0_2_1_0_1 | ...
  private static boolean set_statement_1_0_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1")) return false;
    return set_statement_1_0_2_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_2_1_0_0 | set_statement_1_0_2_1_0_1 | ...
  private static boolean set_statement_1_0_2_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The flag form (LOG, BACKUP INCREMENT or NIO followed by a boolean) is tried first. For SET
    // FILES LOG SIZE 50, it consumes LOG, fails on SIZE, and its marker restores LOG. The numeric
    // form then matches LOG SIZE and 50.
    result_ = set_statement_1_0_2_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_2_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_2_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_2_1_0_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_0_0 set_statement_1_0_2_1_0_0_1
  private static boolean set_statement_1_0_2_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The flag name comes first.
    result_ = set_statement_1_0_2_1_0_0_0(builder_, level_ + 1);
    // A boolean is required, and its absence undoes the flag name.
    result_ = result_ && set_statement_1_0_2_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_0_0_0
  private static boolean set_statement_1_0_2_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0_0")) return false;
    return set_statement_1_0_2_1_0_0_0_0(builder_, level_ + 1);
  }

  // LOG | set_statement_1_0_2_1_0_0_0_0_1 | NIO
  private static boolean set_statement_1_0_2_1_0_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // LOG is tried first, then the BACKUP INCREMENT pair, then NIO. The three start with different
    // tokens.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_LOG);
    // BACKUP here is only the start of BACKUP INCREMENT. The BACKUP DATABASE statement is handled
    // separately by backup_database_statement.
    if (!result_) result_ = set_statement_1_0_2_1_0_0_0_0_1(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_NIO);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // BACKUP INCREMENT
  private static boolean set_statement_1_0_2_1_0_0_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both keywords must be present, or the marker restores BACKUP.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_BACKUP, HSQL_INCREMENT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_0_1_0
  private static boolean set_statement_1_0_2_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0_1")) return false;
    return set_statement_1_0_2_1_0_0_1_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_2_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_1_0 NUMBER
  private static boolean set_statement_1_0_2_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The setting name comes first, then a number from parseNumber, as in SET FILES CACHE ROWS
    // 10000.
    result_ = set_statement_1_0_2_1_0_1_0(builder_, level_ + 1);
    // A missing number fails the form and restores the setting keywords.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_1_0_0
  private static boolean set_statement_1_0_2_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0")) return false;
    return set_statement_1_0_2_1_0_1_0_0(builder_, level_ + 1);
  }

  // CACHE set_statement_1_0_2_1_0_1_0_0_0_1 | DEFRAG | ...
  private static boolean set_statement_1_0_2_1_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CACHE needs ROWS or SIZE, DEFRAG stands alone, and LOG SIZE and LOB SCALE are pairs.
    result_ = set_statement_1_0_2_1_0_1_0_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_DEFRAG);
    // LOG is matched here only as part of the LOG SIZE pair, because the caller already tried LOG
    // with a boolean in the flag form.
    if (!result_) result_ = set_statement_1_0_2_1_0_1_0_0_2(builder_, level_ + 1);
    // LOB SCALE differs from LOG SIZE in its first token, so the two cannot both match.
    if (!result_) result_ = set_statement_1_0_2_1_0_1_0_0_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CACHE set_statement_1_0_2_1_0_1_0_0_0_1
  private static boolean set_statement_1_0_2_1_0_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CACHE is followed by a required ROWS or SIZE.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_CACHE);
    // If neither follows, CACHE is given back.
    result_ = result_ && set_statement_1_0_2_1_0_1_0_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_1_0_0_0_1_0
  private static boolean set_statement_1_0_2_1_0_1_0_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0_0_1")) return false;
    return set_statement_1_0_2_1_0_1_0_0_0_1_0(builder_, level_ + 1);
  }

  // ROWS | SIZE
  private static boolean set_statement_1_0_2_1_0_1_0_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ROWS and SIZE are distinct tokens, so only one can match.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_ROWS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SIZE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // LOG SIZE
  private static boolean set_statement_1_0_2_1_0_1_0_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both tokens must be present, or the marker restores LOG.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_LOG, HSQL_SIZE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // LOB SCALE
  private static boolean set_statement_1_0_2_1_0_1_0_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_1_0_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // LOB SCALE is matched as a pair before the shared number.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_LOB, HSQL_SCALE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // WRITE DELAY set_statement_1_0_2_1_0_2_2
  private static boolean set_statement_1_0_2_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // WRITE DELAY is two tokens here, separate from the single WRITE_DELAY token of the last
    // top-level SET option, whose value forms are parsed in a different way.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_WRITE, HSQL_DELAY);
    result_ = result_ && set_statement_1_0_2_1_0_2_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_2_2_0
  private static boolean set_statement_1_0_2_1_0_2_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2")) return false;
    return set_statement_1_0_2_1_0_2_2_0(builder_, level_ + 1);
  }

  // set_statement_1_0_2_1_0_2_2_0_0 | set_statement_1_0_2_1_0_2_2_0_1
  private static boolean set_statement_1_0_2_1_0_2_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TRUE or FALSE is tried before a number.
    result_ = set_statement_1_0_2_1_0_2_2_0_0(builder_, level_ + 1);
    // The numeric branch lets MILLIS be optional, so SET FILES WRITE DELAY 500 and SET FILES WRITE
    // DELAY 500 MILLIS both match.
    if (!result_) result_ = set_statement_1_0_2_1_0_2_2_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_2_2_0_0_0
  private static boolean set_statement_1_0_2_1_0_2_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2_0_0")) return false;
    return set_statement_1_0_2_1_0_2_2_0_0_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_2_1_0_2_2_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NUMBER set_statement_1_0_2_1_0_2_2_0_1_1
  private static boolean set_statement_1_0_2_1_0_2_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The number is required before the optional unit.
    result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // The unit helper returns true unless its guard refuses, so the number alone completes this
    // branch.
    result_ = result_ && set_statement_1_0_2_1_0_2_2_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [MILLIS]
  private static boolean set_statement_1_0_2_1_0_2_2_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_2_2_0_1_1")) return false;
    // The consumeToken result is ignored, so MILLIS is optional here.
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MILLIS);
    return true;
  }

  // SCRIPT FORMAT set_statement_1_0_2_1_0_3_2
  private static boolean set_statement_1_0_2_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SCRIPT FORMAT is two tokens, unlike the SCRIPTFORMAT token of a top-level option. This pair
    // accepts only TEXT or COMPRESSED, while SCRIPTFORMAT also accepts BINARY.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_SCRIPT, HSQL_FORMAT);
    result_ = result_ && set_statement_1_0_2_1_0_3_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_2_1_0_3_2_0
  private static boolean set_statement_1_0_2_1_0_3_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_3_2")) return false;
    return set_statement_1_0_2_1_0_3_2_0(builder_, level_ + 1);
  }

  // TEXT | COMPRESSED
  private static boolean set_statement_1_0_2_1_0_3_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_2_1_0_3_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TEXT is tried first, and COMPRESSED only if it is absent.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TEXT);
    // BINARY is not accepted in this SET FILES form.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COMPRESSED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CHECKPOINT DEFRAG NUMBER
  private static boolean set_statement_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET CHECKPOINT DEFRAG is matched as a pair here. The stand-alone CHECKPOINT statement is
    // reached only without SET and takes no number.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_CHECKPOINT, HSQL_DEFRAG);
    // The number is required after DEFRAG.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // IGNORE CASE set_statement_1_0_4_2
  private static boolean set_statement_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // IGNORE CASE is matched as a pair before the boolean.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_IGNORE, HSQL_CASE);
    // The boolean is required, and its absence undoes IGNORE CASE.
    result_ = result_ && set_statement_1_0_4_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_4_2_0
  private static boolean set_statement_1_0_4_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_4_2")) return false;
    return set_statement_1_0_4_2_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_4_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_4_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // INITIAL SCHEMA SCHEMA_REFERENCE
  private static boolean set_statement_1_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INITIAL SCHEMA is matched as a pair before the schema name.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_INITIAL, HSQL_SCHEMA);
    // The schema becomes a SQL_SCHEMA_REFERENCE, the same node kind that SET SCHEMA produces.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MAX ROWS NUMBER
  private static boolean set_statement_1_0_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // MAX ROWS is followed by a number from parseNumber.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_MAX, HSQL_ROWS);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PASSWORD STRING
  private static boolean set_statement_1_0_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The password is a string literal. Unlike the SET DATABASE PASSWORD CHECK FUNCTION form, it
    // has no DATABASE prefix.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_PASSWORD);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PROPERTY STRING STRING
  private static boolean set_statement_1_0_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // PROPERTY is followed by two consecutive string literals.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_PROPERTY);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // If the second literal is missing, PROPERTY and the first literal are both rolled back.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READONLY set_statement_1_0_9_1
  private static boolean set_statement_1_0_9(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // READONLY is followed by a required boolean. The same keyword reappears under SET TABLE name.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_READONLY);
    result_ = result_ && set_statement_1_0_9_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_9_1_0
  private static boolean set_statement_1_0_9_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_9_1")) return false;
    return set_statement_1_0_9_1_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_9_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_9_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // REFERENTIAL_INTEGRITY set_statement_1_0_10_1
  private static boolean set_statement_1_0_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // REFERENTIAL_INTEGRITY is a single token here and takes a boolean directly.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_REFERENTIAL_INTEGRITY);
    result_ = result_ && set_statement_1_0_10_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_10_1_0
  private static boolean set_statement_1_0_10_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_10_1")) return false;
    return set_statement_1_0_10_1_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_10_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_10_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SCHEMA SCHEMA_REFERENCE
  private static boolean set_statement_1_0_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET SCHEMA names a schema as a SQL_SCHEMA_REFERENCE.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SCHEMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SCRIPTFORMAT set_statement_1_0_12_1
  private static boolean set_statement_1_0_12(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_12")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SCRIPTFORMAT is a single token with its own list of three formats.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SCRIPTFORMAT);
    result_ = result_ && set_statement_1_0_12_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_12_1_0
  private static boolean set_statement_1_0_12_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_12_1")) return false;
    return set_statement_1_0_12_1_0(builder_, level_ + 1);
  }

  // TEXT | BINARY | COMPRESSED
  private static boolean set_statement_1_0_12_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_12_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TEXT);
    // BINARY is accepted only in this top-level form, not in SET FILES SCRIPT FORMAT.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_BINARY);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COMPRESSED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TABLE TABLE_REFERENCE set_statement_1_0_13_2
  private static boolean set_statement_1_0_13(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET TABLE starts with TABLE and then needs a name and a setting.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TABLE);
    // The table name becomes a SQL_TABLE_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    // A table name without a recognized setting rolls back both TABLE and the name.
    result_ = result_ && set_statement_1_0_13_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_13_2_0
  private static boolean set_statement_1_0_13_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2")) return false;
    return set_statement_1_0_13_2_0(builder_, level_ + 1);
  }

  // set_statement_1_0_13_2_0_0 | set_statement_1_0_13_2_0_1 | ...
  private static boolean set_statement_1_0_13_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INDEX, READONLY, SOURCE and TYPE start with different tokens, so at most one setting
    // applies.
    result_ = set_statement_1_0_13_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_13_2_0_1(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_13_2_0_2(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_13_2_0_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // INDEX STRING
  private static boolean set_statement_1_0_13_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INDEX takes a string literal rather than an identifier.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_INDEX);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READONLY set_statement_1_0_13_2_0_1_1
  private static boolean set_statement_1_0_13_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_READONLY);
    result_ = result_ && set_statement_1_0_13_2_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_13_2_0_1_1_0
  private static boolean set_statement_1_0_13_2_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_1_1")) return false;
    return set_statement_1_0_13_2_0_1_1_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_13_2_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SOURCE STRING set_statement_1_0_13_2_0_2_2
  private static boolean set_statement_1_0_13_2_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SOURCE takes a string literal.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SOURCE);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // An optional trailing DESC may follow, for example SOURCE 'file.csv' DESC.
    result_ = result_ && set_statement_1_0_13_2_0_2_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [DESC]
  private static boolean set_statement_1_0_13_2_0_2_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_2_2")) return false;
    // The consumeToken result is ignored, so DESC is optional.
    SqlGeneratedParserUtil.consumeToken(builder_, HSQL_DESC);
    return true;
  }

  // TYPE set_statement_1_0_13_2_0_3_1
  private static boolean set_statement_1_0_13_2_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TYPE is followed by CACHED or MEMORY, the same pair used for the database default table
    // type.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TYPE);
    result_ = result_ && set_statement_1_0_13_2_0_3_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_13_2_0_3_1_0
  private static boolean set_statement_1_0_13_2_0_3_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_3_1")) return false;
    return set_statement_1_0_13_2_0_3_1_0(builder_, level_ + 1);
  }

  // CACHED | MEMORY
  private static boolean set_statement_1_0_13_2_0_3_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_13_2_0_3_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CACHED is tried first, and MEMORY only if it is absent.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_CACHED);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MEMORY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // TIME ZONE set_statement_1_0_14_2
  private static boolean set_statement_1_0_14(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_14")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // TIME ZONE is matched as a pair before the zone value.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, HSQL_TIME, HSQL_ZONE);
    result_ = result_ && set_statement_1_0_14_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_14_2_0
  private static boolean set_statement_1_0_14_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_14_2")) return false;
    return set_statement_1_0_14_2_0(builder_, level_ + 1);
  }

  // LOCAL | NUMBER
  private static boolean set_statement_1_0_14_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_14_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // LOCAL is tried first as a keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_LOCAL);
    // A number is parsed only when LOCAL is absent, and its value is not range-checked here.
    if (!result_) result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // WRITE_DELAY set_statement_1_0_15_1
  private static boolean set_statement_1_0_15(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // WRITE_DELAY is one token here, unlike the WRITE DELAY pair under SET FILES.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_WRITE_DELAY);
    result_ = result_ && set_statement_1_0_15_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_15_1_0
  private static boolean set_statement_1_0_15_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15_1")) return false;
    return set_statement_1_0_15_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_15_1_0_0 | set_statement_1_0_15_1_0_1 | NUMBER
  private static boolean set_statement_1_0_15_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A boolean is tried first.
    result_ = set_statement_1_0_15_1_0_0(builder_, level_ + 1);
    // NUMBER MILLIS is tried before a bare NUMBER. For SET WRITE_DELAY 500, this helper parses
    // 500, fails on the missing MILLIS and rolls back, and then the plain parseNumber matches 500.
    // In the reverse order, the bare number would match first and a following MILLIS would be left
    // unconsumed.
    if (!result_) result_ = set_statement_1_0_15_1_0_1(builder_, level_ + 1);
    // A bare number is the last resort, reached after both the boolean and the number-with-unit
    // forms failed.
    if (!result_) result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // set_statement_1_0_15_1_0_0_0
  private static boolean set_statement_1_0_15_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15_1_0_0")) return false;
    return set_statement_1_0_15_1_0_0_0(builder_, level_ + 1);
  }

  // TRUE | FALSE
  private static boolean set_statement_1_0_15_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15_1_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_TRUE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_FALSE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NUMBER MILLIS
  private static boolean set_statement_1_0_15_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_15_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The number is parsed first.
    result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // MILLIS is required in this branch, so its absence undoes the parsed number.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, HSQL_MILLIS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // shutdown_statement ::= SHUTDOWN shutdown_statement_1
  public static boolean shutdown_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "shutdown_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_SHUTDOWN)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // SHUTDOWN is consumed, but the rule is not committed until an option follows.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SHUTDOWN);
    // One of IMMEDIATELY, COMPACT or SCRIPT is required.
    result_ = result_ && shutdown_statement_1(builder_, level_ + 1);
    // The pin follows the option, so a bare SHUTDOWN fails this rule and rolls back. No later
    // alternative of other_statement starts with SHUTDOWN, so other_statement then fails too.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && HsqlGeneratedParser.type_extends_(last_.getTokenType(), HSQL_SHUTDOWN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // The rollback restores SHUTDOWN itself.
      marker_.rollbackTo();
    }
    else {
      marker_.done(HSQL_SHUTDOWN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // shutdown_statement_1_0
  private static boolean shutdown_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "shutdown_statement_1")) return false;
    return shutdown_statement_1_0(builder_, level_ + 1);
  }

  // IMMEDIATELY | COMPACT | SCRIPT
  private static boolean shutdown_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "shutdown_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The three options are distinct tokens, so at most one can match.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_IMMEDIATELY);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_COMPACT);
    // SCRIPT here is an option of SHUTDOWN. SHUTDOWN was already consumed, so this path does not
    // reach script_statement.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, HSQL_SCRIPT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

}
