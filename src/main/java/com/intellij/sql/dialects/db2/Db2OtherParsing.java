/*
 * Parses the DB2 statements and clauses that other_statement dispatches to: cursor and locator
 * statements, AUDIT, COMMENT, transaction and connection control, dynamic SQL, EXPLAIN, FLUSH,
 * LOCK TABLE, savepoints, SIGNAL, SET and ownership transfer. Each rule is a static method over an
 * IntelliJ PsiBuilder and returns whether its part of the grammar matched. All rules share the
 * builder's token position and marker stack: a rule opens a marker, rolls it back on failure so
 * the next alternative sees the same tokens, and on success either drops it or closes it as a
 * node. Once a rule has matched its leading keywords it is pinned; it still attempts the remaining
 * parts, records missing ones through report_error_, and answers true so no other alternative is
 * tried. Each enterErrorRecordingSection call is paired with an exitErrorRecordingSection call at
 * the same level, and nested calls pass level plus one to the recursion guard.
 */
package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2DmlParsing.eq_op;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_SERVER_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2GeneratedParser.type_extends_;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_COLUMN_SHORT_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeToken;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeTokens;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseReference;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseString;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.report_error_;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE;

// Grammar rules for disconnect, exception, execute and explain statements, plus a few shared clauses.
// Rules for the SIGNAL statement and the special register alternatives.
/**
 * Generated DB2 parser rules for the alternatives of the standard SET statement.
 */
/**
 * Miscellaneous DB2 grammar rules: statement information items, string identifiers,
 * table check and unchecked options, descendant table types, ownership transfer
 * and VALUES ... INTO statements.
 */
public class Db2OtherParsing {
  /**
   * Static logger looked up by this class's fully qualified name; the field is public and not
   * final, so any code that can see the class can read or reassign it.
   */
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.db2.Db2OtherParsing");

  /* ********************************************************** */
  // [(NO | READ) ACCESS]
  static boolean access_mode_clause(PsiBuilder builder_, int level_) {
    // Optional wrapper used after OFF in SET INTEGRITY. The inner attempt either consumes NO
    // ACCESS or READ ACCESS or consumes nothing, and this method answers true in both cases, so a
    // failed match never stops cascade_clause from being tried next.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause")) return false;
    // The inner result is discarded; only the recursion guard above can make this rule return
    // false.
    access_mode_clause_0(builder_, level_ + 1);
    return true;
  }

  // (NO | READ) ACCESS
  private static boolean access_mode_clause_0(PsiBuilder builder_, int level_) {
    // Two-step group: the NO/READ choice, then ACCESS. One marker covers both, so NO or READ
    // followed by anything other than ACCESS is handed back to the stream and the optional wrapper
    // above still succeeds with nothing consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = access_mode_clause_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACCESS);
    // On failure the keyword already consumed by the choice is undone; on success drop keeps the
    // tokens without creating a node, because this group has no element type of its own.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO | READ
  private static boolean access_mode_clause_0_0(PsiBuilder builder_, int level_) {
    // Pass-through that only adds one recursion-guard level before the keyword choice; it opens no
    // marker of its own.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0_0")) return false;
    return access_mode_clause_0_0_0(builder_, level_ + 1);
  }

  // NO | READ
  private static boolean access_mode_clause_0_0_0(PsiBuilder builder_, int level_) {
    // First match wins: NO is tried before READ. Each is a single token, so when both fail nothing
    // has been consumed and the rollback only releases the marker.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "access_mode_clause_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NO);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_READ);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // ALLOCATE SQL_CURSOR_REFERENCE CURSOR FOR RESULT SET rs_locator_variable
  public static boolean allocate_cursor_statement(PsiBuilder builder_, int level_) {
    // ALLOCATE cursor CURSOR FOR RESULT SET locator. Most statement rules below share this frame:
    // recursion guard, first-token check, marker, error section, element chain, node decision and
    // section exit.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "allocate_cursor_statement")) return false;
    // Cheap first-token test: without ALLOCATE the method returns before creating any marker or
    // error section, which matters because other_statement tries up to thirty statement rules in
    // sequence at each statement start.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ALLOCATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // Start offset of the statement, compared after parsing with the start of the most recently
    // finished node to tell whether a node of this statement's type, or a subtype, already covers
    // the same text.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // Opens the error-recording section that the exitErrorRecordingSection call near the end
    // closes with the same level and section name; every path past this line reaches that exit.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ALLOCATE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    // Pin point: once ALLOCATE and the cursor name are consumed the rule commits. From here it
    // answers true to its caller even when later parts are missing, so other_statement stops
    // trying alternatives and the partial text keeps a statement node carrying error marks.
    pinned_ = result_; // pin = 2
    // With a pin of -1, consumeTokens reports the first of CURSOR, FOR, RESULT and SET that is
    // absent, at the point where it is missing, instead of failing silently; report_error_ records
    // a failure of the wrapped call and passes the result through.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_CURSOR, Db2Types.DB2_FOR, Db2Types.DB2_RESULT, Db2Types.DB2_SET));
    // pinned_ is tested first and result_ last, so the locator is still parsed after a keyword
    // above went missing. For ALLOCATE c CURSOR FOR RESULT loc, the missing SET is reported, yet
    // loc is still parsed as the locator variable inside the statement node.
    result_ = pinned_ && rs_locator_variable(builder_, level_ + 1) && result_;
    // The latest finished node is consulted only after a successful parse. If it starts at start_
    // and its type extends DB2_ALLOCATE_CURSOR_STATEMENT, the outer marker is dropped so the
    // statement is not wrapped in a second node of its own kind.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ALLOCATE_CURSOR_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Neither matched nor pinned: every token and inner node since the mark is undone, so the
      // caller's next alternative starts from ALLOCATE again.
      marker_.rollbackTo();
    }
    else {
      // Matched, or pinned with gaps: the whole range becomes one DB2_ALLOCATE_CURSOR_STATEMENT
      // node, and the gaps carry the errors recorded above.
      marker_.done(Db2Types.DB2_ALLOCATE_CURSOR_STATEMENT);
    }
    // The section exit receives both flags and may adjust result_; with pinned_ true the value
    // returned below is true whatever it yields.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned rule reports success to its caller, e.g. true for ALLOCATE c CURSOR with everything
    // after CURSOR missing, which ends the alternative search in other_statement at this rule.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // SQL_VARIABLE_REFERENCE
  static boolean assignment_target(PsiBuilder builder_, int level_) {
    // Assignment targets are plain variable references, with no guard or marker here; into_clause
    // and the EXECUTE ... INTO target list call this once for each comma-separated target.
    return SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
  }

  /* ********************************************************** */
  // ASSOCIATE [RESULT SET] (LOCATOR | LOCATORS) LEFT_PAREN rs_locator_variable (COMMA rs_locator_variable)* RIGHT_PAREN WITH PROCEDURE SQL_PROCEDURE_REFERENCE
  public static boolean associate_locators_statement(PsiBuilder builder_, int level_) {
    // ASSOCIATE statement, in the same frame as allocate_cursor_statement but with the pin placed
    // after the optional RESULT SET group.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ASSOCIATE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ASSOCIATE);
    // The optional RESULT SET group always succeeds, so in effect the rule pins directly after
    // ASSOCIATE.
    result_ = result_ && associate_locators_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    // From here each element is attempted whenever the rule is pinned. For ASSOCIATE LOCATORS (l1,
    // l2) WITH PROCEDURE p the chain takes LOCATORS, the left paren and l1, the loop takes the
    // comma and l2, then the right paren, WITH PROCEDURE and p, leaving result_ true.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, associate_locators_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN)) && result_;
    // The first locator is mandatory and only the comma loop supplies more, so an empty pair of
    // parentheses is reported here.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, rs_locator_variable(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, associate_locators_statement_5(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN)) && result_;
    // Pin -1 over WITH and PROCEDURE: a missing WITH is reported and PROCEDURE is then not
    // attempted, leaving the procedure reference to be tried at whatever token follows.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, Db2Types.DB2_WITH, Db2Types.DB2_PROCEDURE)) && result_;
    // The procedure name is the one element not wrapped in report_error_; its failure only flows
    // into result_ and on to the section exit together with the pin flag.
    result_ = pinned_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids nesting when the latest finished node already is, or extends, an associate-locators
    // statement that begins at this start offset.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ASSOCIATE_LOCATORS_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_ASSOCIATE_LOCATORS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [RESULT SET]
  private static boolean associate_locators_statement_1(PsiBuilder builder_, int level_) {
    // Optional RESULT SET: a failure of the inner group is ignored, so ASSOCIATE RESULT SET
    // LOCATOR and ASSOCIATE LOCATOR both reach the keyword choice with the stream positioned on
    // LOCATOR.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_1")) return false;
    associate_locators_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // RESULT SET
  private static boolean associate_locators_statement_1_0(PsiBuilder builder_, int level_) {
    // A pin of 0 makes both keywords mandatory; RESULT without SET is undone by the rollback
    // below, and the optional wrapper then reports success having consumed nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RESULT, Db2Types.DB2_SET);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // LOCATOR | LOCATORS
  private static boolean associate_locators_statement_2(PsiBuilder builder_, int level_) {
    // Required LOCATOR/LOCATORS choice reached through one extra guard level; its failure is
    // recorded by report_error_ in the calling statement, which stays pinned.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_2")) return false;
    return associate_locators_statement_2_0(builder_, level_ + 1);
  }

  // LOCATOR | LOCATORS
  private static boolean associate_locators_statement_2_0(PsiBuilder builder_, int level_) {
    // LOCATOR is tried before LOCATORS; as separate token types, the order does not change which
    // input matches.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LOCATOR);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LOCATORS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // associate_locators_statement_5_0*
  private static boolean associate_locators_statement_5(PsiBuilder builder_, int level_) {
    // Zero-or-more loop over comma-locator pairs. The offset comparison ends the loop if an
    // iteration claims success without advancing, which would otherwise repeat forever;
    // empty_element_parsed_guard_ reports that case. The method itself always returns true.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!associate_locators_statement_5_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "associate_locators_statement_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA rs_locator_variable
  private static boolean associate_locators_statement_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5_0")) return false;
    return associate_locators_statement_5_0_0(builder_, level_ + 1);
  }

  // COMMA rs_locator_variable
  private static boolean associate_locators_statement_5_0_0(PsiBuilder builder_, int level_) {
    // A comma followed by something other than a locator is rolled back together with the comma,
    // which ends the loop and leaves the comma to be reported where the right paren is expected.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "associate_locators_statement_5_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && rs_locator_variable(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // AUDIT audit_statement_1 audit_statement_2_0* audit_statement_3
  public static boolean audit_statement(PsiBuilder builder_, int level_) {
    // AUDIT statement: a first target, further comma-separated targets, then the policy action.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_AUDIT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_AUDIT);
    // The first target is required before the pin, so AUDIT followed by an unknown word fails,
    // rolls back and lets other_statement try the later rules.
    result_ = result_ && audit_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    // Later targets are optional and the loop always succeeds, so this report_error_ never fires.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, audit_statement_2(builder_, level_ + 1));
    // The policy action is required and unwrapped. For AUDIT TABLE t, USER u USING POLICY p the
    // chain takes TABLE t, then the loop takes the comma and USER u, then this step takes USING
    // POLICY p.
    result_ = pinned_ && audit_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_AUDIT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_AUDIT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DATABASE |audit_statement_1_0_1 |audit_statement_1_0_2 |audit_statement_1_0_3 |audit_statement_1_0_4
  private static boolean audit_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1")) return false;
    return audit_statement_1_0(builder_, level_ + 1);
  }

  // DATABASE |audit_statement_1_0_1 |audit_statement_1_0_2 |audit_statement_1_0_3 |audit_statement_1_0_4
  private static boolean audit_statement_1_0(PsiBuilder builder_, int level_) {
    // Ordered choice of audit targets. DATABASE stands alone; TABLE, TRUSTED CONTEXT and
    // USER/GROUP/ROLE need a following name; the authority keywords stand alone. Each failing
    // alternative rolls itself back, so the next one starts at the same token.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATABASE);
    if (!result_) result_ = audit_statement_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_1_0_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // TABLE SQL_TABLE_REFERENCE
  private static boolean audit_statement_1_0_1(PsiBuilder builder_, int level_) {
    // TABLE must be followed by a table name; TABLE alone is rolled back so the whole choice fails
    // without consuming anything.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // TRUSTED CONTEXT DB2_CONTEXT_REFERENCE
  private static boolean audit_statement_1_0_2(PsiBuilder builder_, int level_) {
    // Pin 0 requires both TRUSTED and CONTEXT before the context name; TRUSTED without CONTEXT
    // leaves the stream as it was after the rollback.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRUSTED, Db2Types.DB2_CONTEXT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONTEXT_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_1_0_3_0 SQL_USER_REFERENCE
  private static boolean audit_statement_1_0_3(PsiBuilder builder_, int level_) {
    // USER, GROUP and ROLE all lead to the same SQL_USER_REFERENCE, so only the keyword token
    // distinguishes the three kinds of target in the tree.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_1_0_3_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // USER | GROUP | ROLE
  private static boolean audit_statement_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3_0")) return false;
    return audit_statement_1_0_3_0_0(builder_, level_ + 1);
  }

  // USER | GROUP | ROLE
  private static boolean audit_statement_1_0_3_0_0(PsiBuilder builder_, int level_) {
    // Three single-token alternatives; the first that matches wins and the marker matters only
    // when none does.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GROUP);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_1_0_4_0
  private static boolean audit_statement_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_4")) return false;
    return audit_statement_1_0_4_0(builder_, level_ + 1);
  }

  // ACCESSCTRL
  //     | DATAACCESS
  //     | DBADM
  //     | SECADM
  //     | SQLADM
  //     | SYSADM
  //     | SYSCTRL
  //     | SYSMAINT
  //     | SYSMON
  //     | WLMADM
  private static boolean audit_statement_1_0_4_0(PsiBuilder builder_, int level_) {
    // Authority keywords tried in the listed order; each is its own token type, so the order does
    // not affect which input is accepted.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_1_0_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACCESSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATAACCESS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SECADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMAINT);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMON);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WLMADM);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_2_0*
  private static boolean audit_statement_2(PsiBuilder builder_, int level_) {
    // Loop over further comma-target items, with the same no-progress guard as the locator loop;
    // it always returns true.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!audit_statement_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "audit_statement_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // audit_statement_2_0_0
  private static boolean audit_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0")) return false;
    return audit_statement_2_0_0(builder_, level_ + 1);
  }

  // COMMA audit_statement_2_0_0_1
  private static boolean audit_statement_2_0_0(PsiBuilder builder_, int level_) {
    // A comma without a valid target after it is rolled back with the comma, so in AUDIT DATABASE,
    // USING POLICY p the comma is left to be reported when the policy action is expected.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && audit_statement_2_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // audit_statement_2_0_0_1_0
  private static boolean audit_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1")) return false;
    return audit_statement_2_0_0_1_0(builder_, level_ + 1);
  }

  // DATABASE |audit_statement_2_0_0_1_0_1 |audit_statement_2_0_0_1_0_2 |audit_statement_2_0_0_1_0_3 |audit_statement_2_0_0_1_0_4
  private static boolean audit_statement_2_0_0_1_0(PsiBuilder builder_, int level_) {
    // Same target alternatives as audit_statement_1_0, kept as a separate copy; a change to the
    // allowed targets has to be made in both for first and later targets to accept the same input.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATABASE);
    if (!result_) result_ = audit_statement_2_0_0_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_2_0_0_1_0_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * TABLE target in the repeated list, identical in shape to the one for the first target: TABLE
   * alone rolls back.
   */
  private static boolean audit_statement_2_0_0_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * TRUSTED CONTEXT target in the repeated list; both keywords are required before the context
   * reference.
   */
  private static boolean audit_statement_2_0_0_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRUSTED, Db2Types.DB2_CONTEXT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONTEXT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * USER, GROUP or ROLE followed by a user reference, as for the first target; a keyword without a
   * name is rolled back.
   */
  private static boolean audit_statement_2_0_0_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_2_0_0_1_0_3_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3_0")) return false;
    return audit_statement_2_0_0_1_0_3_0_0(builder_, level_ + 1);
  }

  /**
   * USER, GROUP and ROLE tried in order; single tokens, so at most one is consumed.
   */
  private static boolean audit_statement_2_0_0_1_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_GROUP);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_2_0_0_1_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_4")) return false;
    return audit_statement_2_0_0_1_0_4_0(builder_, level_ + 1);
  }

  /**
   * Authority keyword list repeated for later targets; it must list the same tokens as
   * audit_statement_1_0_4_0 for both positions to agree.
   */
  private static boolean audit_statement_2_0_0_1_0_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_2_0_0_1_0_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACCESSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DATAACCESS);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SECADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSADM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSCTRL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMAINT);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSMON);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WLMADM);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Required policy action; there is no optional wrapper here, so a failure makes result_ false in
   * audit_statement.
   */
  private static boolean audit_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3")) return false;
    return audit_statement_3_0(builder_, level_ + 1);
  }

  /**
   * USING/REPLACE POLICY is tried before REMOVE POLICY; the forms start with different keywords,
   * so at most one can match.
   */
  private static boolean audit_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_3_0_0(builder_, level_ + 1);
    if (!result_) result_ = audit_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * USING or REPLACE, then POLICY, then the policy name. Any missing part rolls back the whole
   * group, so REMOVE POLICY is then tried from the original token.
   */
  private static boolean audit_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = audit_statement_3_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_POLICY);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_POLICY_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean audit_statement_3_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0_0")) return false;
    return audit_statement_3_0_0_0_0(builder_, level_ + 1);
  }

  /**
   * USING before REPLACE; single tokens, first match wins.
   */
  private static boolean audit_statement_3_0_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_REPLACE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * REMOVE POLICY: pin 0 requires both words, and no policy name follows in this form.
   */
  private static boolean audit_statement_3_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "audit_statement_3_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_REMOVE, Db2Types.DB2_POLICY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * USER name USING password with an optional NEW ... CONFIRM ... tail, used by CONNECT. It is
   * pinned on USER and adds no node of its own.
   */
  static boolean authorization_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause")) return false;
    // First-token check, so CONNECT TO s without USER skips this clause before any marker is
    // created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USER)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    // Pinned on USER alone: once USER is seen the clause reports success to its caller even if the
    // rest is malformed, so the enclosing CONNECT keeps the partial clause with error marks.
    pinned_ = result_; // pin = 1
    // User name or variable, wrapped so that a missing one is reported while USING and the
    // password are still attempted.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, authorization_clause_1(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING)) && result_;
    // string_id accepts a string literal or an identifier, so USING pw and USING 'pw' both pass.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, string_id(builder_, level_ + 1)) && result_;
    // The NEW ... CONFIRM ... tail is optional and always succeeds; it runs only when the clause
    // is pinned.
    result_ = pinned_ && authorization_clause_4(builder_, level_ + 1) && result_;
    // No done call: on success the marker is dropped and the tokens become part of the enclosing
    // CONNECT statement node.
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean authorization_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_1")) return false;
    return authorization_clause_1_0(builder_, level_ + 1);
  }

  /**
   * A name that parses as a user reference never reaches the variable alternative; the variable
   * reference is only the fallback.
   */
  private static boolean authorization_clause_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Optional password-change tail; its result is discarded so only the recursion guard can fail
   * this method.
   */
  private static boolean authorization_clause_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4")) return false;
    authorization_clause_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean authorization_clause_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4_0")) return false;
    return authorization_clause_4_0_0(builder_, level_ + 1);
  }

  /**
   * NEW string CONFIRM string, all four required; NEW 'a' without CONFIRM is rolled back entirely
   * and the optional wrapper succeeds with nothing consumed, leaving NEW in the stream.
   */
  private static boolean authorization_clause_4_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "authorization_clause_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NEW);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONFIRM);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Optional CASCADE clause: the method returns true whether or not CASCADE IMMEDIATE or CASCADE
   * DEFERRED is present.
   */
  static boolean cascade_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause")) return false;
    cascade_clause_0(builder_, level_ + 1);
    return true;
  }

  /**
   * CASCADE must be followed by IMMEDIATE or DEFERRED; otherwise CASCADE itself is rolled back and
   * left for whatever follows.
   */
  private static boolean cascade_clause_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CASCADE);
    result_ = result_ && cascade_clause_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean cascade_clause_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1")) return false;
    return cascade_clause_0_1_0(builder_, level_ + 1);
  }

  /**
   * IMMEDIATE branch first, then DEFERRED; the two begin with different tokens, so at most one
   * matches.
   */
  private static boolean cascade_clause_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = cascade_clause_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DEFERRED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * IMMEDIATE followed by the optional TO descendant-types part; to_descendent_types always
   * succeeds, so IMMEDIATE alone is enough, and for CASCADE IMMEDIATE TO ALL TABLES it takes TO
   * ALL TABLES.
   */
  private static boolean cascade_clause_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "cascade_clause_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IMMEDIATE);
    result_ = result_ && to_descendent_types(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * One check option per call; set_integrity_tail_1_5 calls this repeatedly after IMMEDIATE
   * CHECKED.
   */
  static boolean check_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INCREMENTAL and NOT INCREMENTAL start with different tokens, so either order accepts the
    // same input.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INCREMENTAL);
    if (!result_) result_ = check_option_1(builder_, level_ + 1);
    if (!result_) result_ = check_option_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PRUNE);
    if (!result_) result_ = check_option_4(builder_, level_ + 1);
    // exception_clause comes last and pins as soon as FOR is consumed, so in this position a FOR
    // is always taken as the start of FOR EXCEPTION.
    if (!result_) result_ = exception_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * NOT INCREMENTAL: pin 0 requires both words, so NOT alone is rolled back.
   */
  private static boolean check_option_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_INCREMENTAL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * FORCE GENERATED: both words required or neither is consumed.
   */
  private static boolean check_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FORCE, Db2Types.DB2_GENERATED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * FULL ACCESS: both words required or neither is consumed.
   */
  private static boolean check_option_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "check_option_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FULL, Db2Types.DB2_ACCESS);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * CLOSE cursor with optional WITH RELEASE. The optional tail can fail only through its recursion
   * guard, so once the cursor name parses the statement completes.
   */
  public static boolean close_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CLOSE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CLOSE);
    // The cursor name belongs to the pin: CLOSE followed by something that is not a cursor
    // reference rolls back entirely and other_statement moves on.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    pinned_ = result_; // pin = 2
    result_ = result_ && close_statement_2(builder_, level_ + 1);
    // Only a successful parse consults the latest finished node, using offset_ as the statement
    // start.
    LighterASTNode latestDoneMarker_ = result_? builder_.getLatestDoneMarker() : null;
    if (latestDoneMarker_ != null && latestDoneMarker_.getStartOffset() == offset_ &&
            Db2GeneratedParser.type_extends_(latestDoneMarker_.getTokenType(), Db2Types.DB2_CLOSE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_CLOSE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Optional WITH RELEASE; its result is discarded.
   */
  private static boolean close_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement_2")) return false;
    close_statement_2_0(builder_, level_ + 1);
    return true;
  }

  /**
   * Pin 0: WITH without RELEASE is rolled back and left in the stream for whatever follows the
   * statement.
   */
  private static boolean close_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "close_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_RELEASE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * COMMENT ON with either an object designator and IS string, or a table with a parenthesized
   * list of column comments; pinned after COMMENT ON.
   */
  public static boolean comment_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_COMMENT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The pin value equals the number of tokens, so both COMMENT and ON must be present, and
    // pinned_ is set from that combined result.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_COMMENT, Db2Types.DB2_ON);
    pinned_ = result_; // pin = 2
    // The body is required but not wrapped in report_error_; when neither form fits, result_ is
    // false, yet the rule is pinned and a DB2_COMMENT_STATEMENT node is still closed over the
    // partial text.
    result_ = result_ && comment_statement_2(builder_, level_ + 1);
    LighterASTNode latestDoneMarker_ = result_? builder_.getLatestDoneMarker() : null;
    if (latestDoneMarker_ != null && latestDoneMarker_.getStartOffset() == offset_ &&
            Db2GeneratedParser.type_extends_(latestDoneMarker_.getTokenType(), Db2Types.DB2_COMMENT_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_COMMENT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean comment_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "comment_statement_2")) return false;
    return comment_statement_2_0(builder_, level_ + 1);
  }

  // ( objects DB2_IS string ) | ( table_reference DB2_LEFT_PAREN column_short_reference DB2_IS string (DB2_COMMA column_short_reference DB2_IS string)* DB2_RIGHT_PAREN )
  private static boolean comment_statement_2_0(PsiBuilder builder_, int level_) {
    // The object-designator form is tried first; only when it fails and rolls back is the
    // table-with-columns form tried from the same token.
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = comment_statement_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = comment_statement_2_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // objects DB2_IS string
  private static boolean comment_statement_2_0_0(PsiBuilder builder_, int level_) {
    // Designator, IS, string literal. A designator that matches but is not followed by IS is
    // rolled back, so the table form gets the original tokens.
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = objects(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // table_reference DB2_LEFT_PAREN column_short_reference DB2_IS string (DB2_COMMA column_short_reference DB2_IS string)* DB2_RIGHT_PAREN
  private static boolean comment_statement_2_0_1(PsiBuilder builder_, int level_) {
    // Column form. For COMMENT ON t (c1 IS 'a', c2 IS 'b') this takes t, the left paren and c1 IS
    // 'a', the loop takes the comma and c2 IS 'b' and stops at the right paren, which is consumed
    // last.
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    result_ = result_ && comment_statement_2_0_1_5(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_COMMA column_short_reference DB2_IS string)*
  private static boolean comment_statement_2_0_1_5(PsiBuilder builder_, int level_) {
    // Loop over further column comments with the usual no-progress guard; always returns true.
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (comment_statement_2_0_1_5_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "comment_statement_2_0_1_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (DB2_COMMA column_short_reference DB2_IS string)
  private static boolean comment_statement_2_0_1_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5_0")) return false;
    return comment_statement_2_0_1_5_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA column_short_reference DB2_IS string
  private static boolean comment_statement_2_0_1_5_0_0(PsiBuilder builder_, int level_) {
    // A comma must be followed by a column, IS and a string; a partial item is rolled back with
    // its comma, ending the loop and leaving the comma where the right paren is expected.
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_COMMIT DB2_WORK?
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    // COMMIT with optional WORK.
    if (!recursion_guard_(builder_, level_, "commit_statement")) return false;
    if (!nextTokenIs(builder_, DB2_COMMIT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMIT);
    // The WORK step always succeeds, so the pin below holds as soon as COMMIT is consumed, and
    // COMMIT alone yields a complete DB2_COMMIT_STATEMENT node.
    result_ = result_ && commit_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_COMMIT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_COMMIT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DB2_WORK?
  private static boolean commit_statement_1(PsiBuilder builder_, int level_) {
    // Optional WORK; the consume result is discarded.
    if (!recursion_guard_(builder_, level_, "commit_statement_1")) return false;
    consumeToken(builder_, DB2_WORK);
    return true;
  }

  // DB2_EXCEPTION condition_item (DB2_COMMA condition_item)*
  static boolean condition_information(PsiBuilder builder_, int level_) {
    // EXCEPTION followed by condition items, used by GET DIAGNOSTICS. It is not pinned, so a
    // malformed first item rolls back EXCEPTION too and get_diagnostics_statement_2_0 then tries
    // statement_information from the same token.
    if (!recursion_guard_(builder_, level_, "condition_information")) return false;
    if (!nextTokenIs(builder_, DB2_EXCEPTION)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_EXCEPTION);
    result_ = result_ && condition_item(builder_, level_ + 1);
    // Zero or more further items; this step always succeeds, so only EXCEPTION and the first item
    // decide the result.
    result_ = result_ && condition_information_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_COMMA condition_item)*
  private static boolean condition_information_2(PsiBuilder builder_, int level_) {
    // Comma-item loop with the usual guard against iterations that succeed without advancing.
    if (!recursion_guard_(builder_, level_, "condition_information_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (condition_information_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "condition_information_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (DB2_COMMA condition_item)
  private static boolean condition_information_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_information_2_0")) return false;
    return condition_information_2_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA condition_item
  private static boolean condition_information_2_0_0(PsiBuilder builder_, int level_) {
    // A comma without a valid item after it is undone together with the comma, ending the list.
    if (!recursion_guard_(builder_, level_, "condition_information_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && condition_item(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // identifier eq_op (DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT)
  static boolean condition_item(PsiBuilder builder_, int level_) {
    // Identifier, eq_op from Db2DmlParsing, then one of two item keywords. If any of the three
    // parts fails, the identifier is rolled back with it and the caller sees the original tokens.
    if (!recursion_guard_(builder_, level_, "condition_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && eq_op(builder_, level_ + 1);
    result_ = result_ && condition_item_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT)
  private static boolean condition_item_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_item_2")) return false;
    return condition_item_2_0(builder_, level_ + 1);
  }

  // DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT
  private static boolean condition_item_2_0(PsiBuilder builder_, int level_) {
    // DB2_DB2_TOKEN_STRING is tried before DB2_MESSAGE_TEXT; single tokens, first match wins.
    if (!recursion_guard_(builder_, level_, "condition_item_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_DB2_TOKEN_STRING);
    if (!result_) result_ = consumeToken(builder_, DB2_MESSAGE_TEXT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CONNECT ((DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause)?
  public static boolean connect_statement(PsiBuilder builder_, int level_) {
    // CONNECT with an optional target part; the pin follows that optional part, so a bare CONNECT
    // is a complete statement.
    if (!recursion_guard_(builder_, level_, "connect_statement")) return false;
    if (!nextTokenIs(builder_, DB2_CONNECT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CONNECT);
    // connect_statement_1 always succeeds, so the pin is in effect placed on CONNECT itself.
    result_ = result_ && connect_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_CONNECT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_CONNECT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ((DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause)?
  private static boolean connect_statement_1(PsiBuilder builder_, int level_) {
    // Optional target part; the inner choice's failure is discarded.
    if (!recursion_guard_(builder_, level_, "connect_statement_1")) return false;
    connect_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // (DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause
  private static boolean connect_statement_1_0(PsiBuilder builder_, int level_) {
    // TO branch first, then RESET, then a bare authorization clause. The branches begin with
    // different tokens (TO, RESET, USER), so at most one of them can match.
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = connect_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_RESET);
    if (!result_) result_ = authorization_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_TO server_reference lock_block? authorization_clause?
  private static boolean connect_statement_1_0_0(PsiBuilder builder_, int level_) {
    // TO server, then optional lock_block and authorization_clause. For CONNECT TO s IN SHARE MODE
    // USER u USING pw, lock_block takes IN SHARE MODE and authorization_clause takes the rest; TO
    // without a server name rolls TO back.
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_TO);
    result_ = result_ && parseReference(builder_, level_ + 1, DB2_SERVER_REFERENCE);
    result_ = result_ && connect_statement_1_0_0_2(builder_, level_ + 1);
    result_ = result_ && connect_statement_1_0_0_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // lock_block?
  private static boolean connect_statement_1_0_0_2(PsiBuilder builder_, int level_) {
    // Optional lock mode; the result of lock_block is discarded.
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0_2")) return false;
    lock_block(builder_, level_ + 1);
    return true;
  }

  // authorization_clause?
  private static boolean connect_statement_1_0_0_3(PsiBuilder builder_, int level_) {
    // Optional credentials; authorization_clause pins on USER, so a started clause is kept even
    // when incomplete.
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0_3")) return false;
    authorization_clause(builder_, level_ + 1);
    return true;
  }

  // (DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING) DB2_TABLES
  static boolean descendent_table_type(PsiBuilder builder_, int level_) {
    // MATERIALIZED QUERY, FOREIGN KEY or STAGING, followed by TABLES. TABLES is required after
    // each kind, so STAGING without TABLES rolls STAGING back too.
    if (!recursion_guard_(builder_, level_, "descendent_table_type")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = descendent_table_type_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_TABLES);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING)
  private static boolean descendent_table_type_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0")) return false;
    return descendent_table_type_0_0(builder_, level_ + 1);
  }

  // DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING
  private static boolean descendent_table_type_0_0(PsiBuilder builder_, int level_) {
    // The two two-word kinds are tried before the single-word STAGING; all three start with
    // different tokens.
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = descendent_table_type_0_0_0(builder_, level_ + 1);
    if (!result_) result_ = descendent_table_type_0_0_1(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_STAGING);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_MATERIALIZED DB2_QUERY
  private static boolean descendent_table_type_0_0_0(PsiBuilder builder_, int level_) {
    // Pin 0: MATERIALIZED and QUERY both required.
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_MATERIALIZED, DB2_QUERY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_FOREIGN DB2_KEY
  private static boolean descendent_table_type_0_0_1(PsiBuilder builder_, int level_) {
    // Pin 0: FOREIGN and KEY both required.
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FOREIGN, DB2_KEY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_DESCRIBE (DB2_INPUT | DB2_OUTPUT)? statement_reference DB2_INTO descriptor_reference
  public static boolean describe_io_statement(PsiBuilder builder_, int level_) {
    // DESCRIBE with optional INPUT or OUTPUT, a statement name, INTO and a descriptor.
    if (!recursion_guard_(builder_, level_, "describe_io_statement")) return false;
    if (!nextTokenIs(builder_, DB2_DESCRIBE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DESCRIBE);
    // The direction is optional and always succeeds, so the pin is in effect placed on DESCRIBE.
    result_ = result_ && describe_io_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    // Statement name, INTO and descriptor are each attempted once pinned. For DESCRIBE OUTPUT s d,
    // the missing INTO is reported and d is still parsed as the descriptor reference.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, DB2_STATEMENT_REFERENCE));
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_INTO)) && result_;
    result_ = pinned_ && parseReference(builder_, level_ + 1, DB2_DESCRIPTOR_REFERENCE) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_DESCRIBE_IO_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_DESCRIBE_IO_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (DB2_INPUT | DB2_OUTPUT)?
  private static boolean describe_io_statement_1(PsiBuilder builder_, int level_) {
    // Optional direction; the choice result is discarded.
    if (!recursion_guard_(builder_, level_, "describe_io_statement_1")) return false;
    describe_io_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // DB2_INPUT | DB2_OUTPUT
  private static boolean describe_io_statement_1_0(PsiBuilder builder_, int level_) {
    // INPUT before OUTPUT; single tokens, first match wins.
    if (!recursion_guard_(builder_, level_, "describe_io_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_INPUT);
    if (!result_) result_ = consumeToken(builder_, DB2_OUTPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_DISCONNECT disconnect_statement_1
  public static boolean disconnect_statement(PsiBuilder builder_, int level_) {
    // DISCONNECT followed by a required target.
    if (!recursion_guard_(builder_, level_, "disconnect_statement")) return false;
    if (!nextTokenIs(builder_, DB2_DISCONNECT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DISCONNECT);
    // The target is required before the pin, so a bare DISCONNECT, or one followed by something no
    // alternative accepts, fails and rolls back entirely.
    result_ = result_ && disconnect_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_DISCONNECT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_DISCONNECT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean disconnect_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "disconnect_statement_1")) return false;
    return disconnect_statement_1_0(builder_, level_ + 1);
  }

  // DB2_SERVER_REFERENCE | SQL_VARIABLE_REFERENCE | DB2_CURRENT | DB2_ALL DB2_SQL?
  private static boolean disconnect_statement_1_0(PsiBuilder builder_, int level_) {
    // Server reference is tried before variable reference, then CURRENT, then ALL with optional
    // SQL; a name accepted by the server-reference parse never reaches the variable alternative.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    if (!result_) result_ = disconnect_statement_1_0_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_ALL DB2_SQL?
  private static boolean disconnect_statement_1_0_3(PsiBuilder builder_, int level_) {
    // ALL followed by optional SQL; ALL alone already matches.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0_3")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ALL);
    result_ = result_ && disconnect_statement_1_0_3_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_SQL?
  private static boolean disconnect_statement_1_0_3_1(PsiBuilder builder_, int level_) {
    // Optional SQL; the consume result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "disconnect_statement_1_0_3_1")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    return true;
  }

  /* ********************************************************** */
  // eq_op?
  static boolean eq_opt(PsiBuilder builder_, int level_) {
    // Optional equals sign: Db2DmlParsing.eq_op is tried and its result discarded, so SET CURRENT
    // DEGREE '4' and SET CURRENT DEGREE = '4' both get through. Many SET alternatives pin right
    // after this call, so in effect they pin on their keywords alone.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "eq_opt")) return false;
    Db2DmlParsing.eq_op(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // DB2_FOR DB2_EXCEPTION in_table_use_clause (DB2_COMMA in_table_use_clause)*
  static boolean exception_clause(PsiBuilder builder_, int level_) {
    // FOR EXCEPTION followed by one or more IN ... USE ... clauses; used as one check_option and
    // adds no node of its own.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_FOR)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The pin argument 1 makes the group commit once FOR is consumed; a missing EXCEPTION is then
    // reported but the call still returns true, and pinned_ takes that value.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 1, Db2Types.DB2_FOR, Db2Types.DB2_EXCEPTION);
    pinned_ = result_; // pin = 2
    // The first IN ... USE ... clause is required and reported when absent.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, in_table_use_clause(builder_, level_ + 1));
    // Further comma-separated clauses; the loop always succeeds, so its result never changes
    // result_.
    result_ = pinned_ && exception_clause_3(builder_, level_ + 1) && result_;
    // Drop rather than done: the clause's tokens belong to the enclosing statement node.
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (DB2_COMMA in_table_use_clause)*
  private static boolean exception_clause_3(PsiBuilder builder_, int level_) {
    // Comma-clause loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (exception_clause_3_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "exception_clause_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // DB2_COMMA in_table_use_clause
  private static boolean exception_clause_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3_0")) return false;
    return exception_clause_3_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA in_table_use_clause
  private static boolean exception_clause_3_0_0(PsiBuilder builder_, int level_) {
    // A comma not followed by IN is rolled back with the comma; once IN is present,
    // in_table_use_clause is pinned and the item is kept even if incomplete.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "exception_clause_3_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && in_table_use_clause(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // DB2_EXECUTE EXECUTE_STATEMENT_TAIL
  public static boolean execute_statement(PsiBuilder builder_, int level_) {
    // EXECUTE followed by a required tail; pin 1 places the pin on EXECUTE alone.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_EXECUTE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXECUTE);
    pinned_ = result_; // pin = 1
    // The tail is required, but since the rule is already pinned, EXECUTE followed by nothing
    // usable still produces a DB2_EXECUTE_STATEMENT node with an error.
    result_ = result_ && execute_statement_tail(builder_, level_ + 1);
    // As in the other statements, an existing node of this type at the same start makes the outer
    // marker a plain drop.
    LighterASTNode last = result_ ? builder_.getLatestDoneMarker() : null;
    if (last != null && last.getStartOffset() == start && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_EXECUTE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_EXECUTE_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // EXECUTE_STATEMENT_TAIL_0 | EXECUTE_STATEMENT_TAIL_1
  static boolean execute_statement_tail(PsiBuilder builder_, int level_) {
    // IMMEDIATE form before the prepared-statement form; if the IMMEDIATE form fails it rolls
    // back, and the statement-reference form starts from the same token.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_statement_tail_0(builder_, level_ + 1);
    if (!result_) result_ = execute_statement_tail_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_IMMEDIATE simple_expression
  private static boolean execute_statement_tail_0(PsiBuilder builder_, int level_) {
    // IMMEDIATE then an expression through parseSimpleExpression; IMMEDIATE without an expression
    // is rolled back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IMMEDIATE);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // STATEMENT_REFERENCE EXECUTE_STATEMENT_TAIL_1_1 EXECUTE_STATEMENT_TAIL_1_2
  private static boolean execute_statement_tail_1(PsiBuilder builder_, int level_) {
    // Statement name, optional INTO part, optional USING part; both optional parts always succeed,
    // so only the statement name can fail this branch.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    result_ = result_ && execute_statement_tail_1_1(builder_, level_ + 1);
    result_ = result_ && execute_statement_tail_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0?
  private static boolean execute_statement_tail_1_1(PsiBuilder builder_, int level_) {
    // Optional INTO part; its result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1")) return false;
    execute_statement_tail_1_1_0(builder_, level_ + 1);
    return true;
  }

  // DB2_INTO EXECUTE_STATEMENT_TAIL_1_1_0_1
  private static boolean execute_statement_tail_1_1_0(PsiBuilder builder_, int level_) {
    // INTO followed by targets or a descriptor; INTO with neither is rolled back and the optional
    // wrapper succeeds with nothing consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INTO);
    result_ = result_ && execute_statement_tail_1_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0
  private static boolean execute_statement_tail_1_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1")) return false;
    return execute_statement_tail_1_1_0_1_0(builder_, level_ + 1);
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0 | EXECUTE_STATEMENT_TAIL_1_1_0_1_0_1
  private static boolean execute_statement_tail_1_1_0_1_0(PsiBuilder builder_, int level_) {
    // The target list is tried before DESCRIPTOR d; a DESCRIPTOR keyword is only reached when the
    // target parse fails.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_statement_tail_1_1_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = execute_statement_tail_1_1_0_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // assignment_target EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1
  private static boolean execute_statement_tail_1_1_0_1_0_0(PsiBuilder builder_, int level_) {
    // First target, then further comma-target pairs; EXECUTE s INTO a, b, c takes a here and the
    // loop takes the comma-b and comma-c pairs.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = assignment_target(builder_, level_ + 1);
    result_ = result_ && execute_statement_tail_1_1_0_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1_0*
  private static boolean execute_statement_tail_1_1_0_1_0_0_1(PsiBuilder builder_, int level_) {
    // Comma-target loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (execute_statement_tail_1_1_0_1_0_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "execute_statement_tail_1_1_0_1_0_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // EXECUTE_STATEMENT_TAIL_1_1_0_1_0_0_1_0_0
  private static boolean execute_statement_tail_1_1_0_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1_0")) return false;
    return execute_statement_tail_1_1_0_1_0_0_1_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA assignment_target
  private static boolean execute_statement_tail_1_1_0_1_0_0_1_0_0(PsiBuilder builder_, int level_) {
    // A comma without a target after it is rolled back with the comma, ending the list.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && assignment_target(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_DESCRIPTOR DESCRIPTOR_REFERENCE
  private static boolean execute_statement_tail_1_1_0_1_0_1(PsiBuilder builder_, int level_) {
    // DESCRIPTOR then the descriptor reference; both needed or neither is consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_1_0_1_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DESCRIPTOR);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // EXECUTE_USING_CLAUSE?
  private static boolean execute_statement_tail_1_2(PsiBuilder builder_, int level_) {
    // Optional USING part; execute_using_clause pins on USING, so a started clause is kept.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_tail_1_2")) return false;
    execute_using_clause(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // DB2_USING EXECUTE_USING_CLAUSE_1
  static boolean execute_using_clause(PsiBuilder builder_, int level_) {
    // USING followed by values or a descriptor; shared by execute_statement_tail_1 and
    // open_statement_3. It pins on USING and adds no node.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USING)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USING);
    // Pin 1: the clause commits on USING, so USING alone is still accepted, with its missing
    // inputs reported.
    pinned_ = result_; // pin = 1
    result_ = result_ && execute_using_clause_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // EXECUTE_USING_CLAUSE_1_0
  private static boolean execute_using_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1")) return false;
    return execute_using_clause_1_0(builder_, level_ + 1);
  }

  // EXECUTE_USING_CLAUSE_1_0_0 | EXECUTE_USING_CLAUSE_1_0_1
  private static boolean execute_using_clause_1_0(PsiBuilder builder_, int level_) {
    // Expression list first, then DESCRIPTOR d; the descriptor form is reached only when no
    // expression parses at this token.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = execute_using_clause_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = execute_using_clause_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // simple_expression EXECUTE_USING_CLAUSE_1_0_0_1
  private static boolean execute_using_clause_1_0_0(PsiBuilder builder_, int level_) {
    // First expression, then further comma-expression pairs; the loop always succeeds.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && execute_using_clause_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (DB2_COMMA simple_expression)*
  private static boolean execute_using_clause_1_0_0_1(PsiBuilder builder_, int level_) {
    // Comma-expression loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (execute_using_clause_1_0_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "execute_using_clause_1_0_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // DB2_COMMA simple_expression
  private static boolean execute_using_clause_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1_0")) return false;
    return execute_using_clause_1_0_0_1_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA simple_expression
  private static boolean execute_using_clause_1_0_0_1_0_0(PsiBuilder builder_, int level_) {
    // A comma with no expression after it is rolled back with the comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_0_1_0_0")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DB2_DESCRIPTOR DESCRIPTOR_REFERENCE
  private static boolean execute_using_clause_1_0_1(PsiBuilder builder_, int level_) {
    // DESCRIPTOR form: the keyword and the descriptor reference are both needed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_using_clause_1_0_1")) return false;
    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DESCRIPTOR);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // DB2_EXPLAIN EXPLAIN_STATEMENT_1 EXPLAIN_STATEMENT_2 EXPLAIN_STATEMENT_3 EXPLAIN_STATEMENT_4
  //   EXPLAIN_STATEMENT_5 DB2_FOR EXPLAIN_STATEMENT_7
  public static boolean explain_statement(PsiBuilder builder_, int level_) {
    // EXPLAIN statement: a required mode, four optional settings, FOR, then the explained
    // statement.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "explain_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_EXPLAIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXPLAIN);
    // PLAN with optional SELECTION, or ALL, must follow EXPLAIN before the pin; anything else
    // rolls the whole statement back.
    result_ = result_ && explain_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    // Parts 2 to 5 are optional and cannot fail, so their report_error_ wrappers never fire. For
    // EXPLAIN PLAN FOR SELECT ..., part 2 consumes FOR, finds no SNAPSHOT, rolls FOR back and
    // succeeds empty; parts 3 to 5 match nothing; FOR is then consumed and part 7 parses the
    // query.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_4(builder_, level_ + 1)) && result_;
    // The settings have a fixed order, QUERYNO before QUERYTAG. For ... SET QUERYTAG = 'x' SET
    // QUERYNO = 1 FOR ..., part 4 fails on QUERYTAG and rolls back, part 5 takes the QUERYTAG
    // setting, and the FOR check then meets SET and reports it.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, explain_statement_5(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR)) && result_;
    // The explained statement is required and unwrapped; its failure reaches the section exit only
    // through result_.
    result_ = pinned_ && explain_statement_7(builder_, level_ + 1) && result_;
    LighterASTNode last = result_ ? builder_.getLatestDoneMarker() : null;
    if (last != null && last.getStartOffset() == start && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_EXPLAIN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(Db2Types.DB2_EXPLAIN_STATEMENT);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // EXPLAIN_STATEMENT_1_0
  private static boolean explain_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "explain_statement_1")) return false;
    return explain_statement_1_0(builder_, level_ + 1);
  }

  // explain_statement_1_0_0 | ALL
  private static boolean explain_statement_1_0(PsiBuilder builder_, int level_) {
    // PLAN with optional SELECTION before ALL; different first tokens.
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explain_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PLAN SELECTION?
  private static boolean explain_statement_1_0_0(PsiBuilder builder_, int level_) {
    // PLAN followed by optional SELECTION; PLAN alone matches.
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_PLAN);
    result_ = result_ && explain_statement_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SELECTION?
  private static boolean explain_statement_1_0_0_1(PsiBuilder builder_, int level_) {
    // Optional SELECTION; the consume result is discarded.
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0_0_1")) return false;
    consumeToken(builder_, DB2_SELECTION);
    return true;
  }

  /* ********************************************************** */
  // ((FOR | WITH) SNAPSHOT)?
  private static boolean explain_statement_2(PsiBuilder builder_, int level_) {
    // Optional snapshot setting; the inner result is discarded.
    if (!recursion_guard_(builder_, level_, "explain_statement_2")) return false;
    explain_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // (FOR | WITH) SNAPSHOT
  private static boolean explain_statement_2_0(PsiBuilder builder_, int level_) {
    // FOR or WITH, then SNAPSHOT. The rollback here returns a FOR to the stream when no SNAPSHOT
    // follows, which is what lets the required FOR before the explained statement still be found.
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explain_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_SNAPSHOT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FOR | WITH
  private static boolean explain_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0_0")) return false;
    return explain_statement_2_0_0_0(builder_, level_ + 1);
  }

  // FOR
  //                      | WITH
  private static boolean explain_statement_2_0_0_0(PsiBuilder builder_, int level_) {
    // FOR before WITH; single tokens.
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_FOR);
    if (!result_) result_ = consumeToken(builder_, DB2_WITH);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (WITH REOPT ONCE)?
  private static boolean explain_statement_3(PsiBuilder builder_, int level_) {
    // Optional reoptimisation setting; the inner result is discarded.
    if (!recursion_guard_(builder_, level_, "explain_statement_3")) return false;
    explain_statement_3_0(builder_, level_ + 1);
    return true;
  }

  // WITH REOPT ONCE
  private static boolean explain_statement_3_0(PsiBuilder builder_, int level_) {
    // Pin 0: WITH, REOPT and ONCE all required. In EXPLAIN ALL WITH REOPT ONCE FOR ..., part 2
    // first consumes WITH, finds REOPT instead of SNAPSHOT and rolls back, and this step then
    // takes all three words.
    if (!recursion_guard_(builder_, level_, "explain_statement_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_WITH, DB2_REOPT, DB2_ONCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (SET QUERYNO eq_op number)?
  private static boolean explain_statement_4(PsiBuilder builder_, int level_) {
    // Optional query-number setting; the inner result is discarded.
    if (!recursion_guard_(builder_, level_, "explain_statement_4")) return false;
    explain_statement_4_0(builder_, level_ + 1);
    return true;
  }

  // SET QUERYNO eq_op number
  private static boolean explain_statement_4_0(PsiBuilder builder_, int level_) {
    // SET QUERYNO, then eq_op (required here, unlike eq_opt), then a number; any missing part
    // rolls back both keywords.
    if (!recursion_guard_(builder_, level_, "explain_statement_4_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_QUERYNO);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (SET QUERYTAG eq_op string)?
  private static boolean explain_statement_5(PsiBuilder builder_, int level_) {
    // Optional query-tag setting; the inner result is discarded.
    if (!recursion_guard_(builder_, level_, "explain_statement_5")) return false;
    explain_statement_5_0(builder_, level_ + 1);
    return true;
  }

  // SET QUERYTAG eq_op string
  private static boolean explain_statement_5_0(PsiBuilder builder_, int level_) {
    // SET QUERYTAG, eq_op, then a string literal; all required within the group.
    if (!recursion_guard_(builder_, level_, "explain_statement_5_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_QUERYTAG);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // explainable_sql_statement | XQUERY string
  private static boolean explain_statement_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_7")) return false;
    return explain_statement_7_0(builder_, level_ + 1);
  }

  // explainable_sql_statement | XQUERY string
  private static boolean explain_statement_7_0(PsiBuilder builder_, int level_) {
    // An explainable statement is tried first, then XQUERY with a string literal.
    if (!recursion_guard_(builder_, level_, "explain_statement_7_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explainable_sql_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_statement_7_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // XQUERY string
  private static boolean explain_statement_7_0_1(PsiBuilder builder_, int level_) {
    // XQUERY must be followed by a string literal; XQUERY alone is rolled back.
    if (!recursion_guard_(builder_, level_, "explain_statement_7_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_XQUERY);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // call_statement |common_sql_statement|return_statement|delete_statement|insert_statement|merge_statement|refresh_table_statement|select_statement|explainable_sql_statement_8|update_statement|values_into_statement
  static boolean explainable_sql_statement(PsiBuilder builder_, int level_) {
    // Ordered alternatives drawn from several parser classes; the first that matches wins. SET
    // statements qualify only through explainable_sql_statement_8, which admits SET INTEGRITY.
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = Db2PlParsing.call_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DdlParsing.common_sql_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2PlParsing.return_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.delete_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.insert_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.merge_statement(builder_, level_ + 1);
    // The refresh and VALUES ... INTO alternatives are rules of this class; the others come from
    // Db2PlParsing, Db2DdlParsing and Db2DmlParsing.
    if (!result_) result_ = refresh_table_statement(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.select_statement(builder_, level_ + 1);
    if (!result_) result_ = explainable_sql_statement_8(builder_, level_ + 1);
    if (!result_) result_ = Db2DmlParsing.update_statement(builder_, level_ + 1);
    if (!result_) result_ = values_into_statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // explainable_sql_statement_8_0 set_statement
  private static boolean explainable_sql_statement_8(PsiBuilder builder_, int level_) {
    // Lookahead for SET INTEGRITY followed by the full SET statement; both must succeed.
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = explainable_sql_statement_8_0(builder_, level_ + 1);
    // set_statement runs only after the lookahead has confirmed SET INTEGRITY, and it consumes
    // those keywords itself because the lookahead gave them back.
    result_ = result_ && set_statement(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // &(SET INTEGRITY)
  private static boolean explainable_sql_statement_8_0(PsiBuilder builder_, int level_) {
    // The _SECTION_AND_ section marks a positive predicate for the error-recording machinery, and
    // the false pin flag at its exit means a failed check counts as a plain mismatch; SET CURRENT
    // DEGREE = 5 fails here and the explainable alternatives move on.
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_AND_", null);
    result_ = explainable_sql_statement_8_0_0(builder_, level_ + 1);
    // lookahead only: nothing is consumed
    marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_AND_", null);
    return result_;
  }

  // SET INTEGRITY
  private static boolean explainable_sql_statement_8_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0_0")) return false;
    return explainable_sql_statement_8_0_0_0(builder_, level_ + 1);
  }

  // SET INTEGRITY
  private static boolean explainable_sql_statement_8_0_0_0(PsiBuilder builder_, int level_) {
    // Pin 0: SET and INTEGRITY both required.
    if (!recursion_guard_(builder_, level_, "explainable_sql_statement_8_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SET, DB2_INTEGRITY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // FETCH FROM? cursor_reference (into_clause | USING DESCRIPTOR descriptor_reference)
  public static boolean fetch_statement(PsiBuilder builder_, int level_) {
    // FETCH with optional FROM, a cursor name, then INTO targets or USING DESCRIPTOR.
    if (!recursion_guard_(builder_, level_, "fetch_statement")) return false;
    if (!nextTokenIs(builder_, DB2_FETCH)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_FETCH);
    // FROM is optional and always succeeds, so the pin is in effect placed on FETCH.
    result_ = result_ && fetch_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    // The cursor name is reported when missing, and the target part is still attempted.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE));
    // The target part is required and unwrapped; into_clause closes its own DB2_INTO_CLAUSE node,
    // which ends up nested inside the fetch node.
    result_ = pinned_ && fetch_statement_3(builder_, level_ + 1) && result_;
    // Same latest-node test as in the other statements, written as a separate if; the marker is
    // consulted only after a successful parse.
    LighterASTNode last_ = null;
    if (result_) last_ = builder_.getLatestDoneMarker();
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_FETCH_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FETCH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FROM?
  private static boolean fetch_statement_1(PsiBuilder builder_, int level_) {
    // Optional FROM; the consume result is discarded.
    if (!recursion_guard_(builder_, level_, "fetch_statement_1")) return false;
    consumeToken(builder_, DB2_FROM);
    return true;
  }

  // into_clause | USING DESCRIPTOR descriptor_reference
  private static boolean fetch_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "fetch_statement_3")) return false;
    return fetch_statement_3_0(builder_, level_ + 1);
  }

  // into_clause |fetch_statement_3_0_1
  private static boolean fetch_statement_3_0(PsiBuilder builder_, int level_) {
    // into_clause first (it starts with INTO), USING DESCRIPTOR second; different first tokens.
    if (!recursion_guard_(builder_, level_, "fetch_statement_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = into_clause(builder_, level_ + 1);
    if (!result_) result_ = fetch_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // USING DESCRIPTOR descriptor_reference
  private static boolean fetch_statement_3_0_1(PsiBuilder builder_, int level_) {
    // USING and DESCRIPTOR are both required, then the descriptor reference.
    if (!recursion_guard_(builder_, level_, "fetch_statement_3_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_USING, DB2_DESCRIPTOR);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // FLUSH flush_statement_tail
  public static boolean flush_statement(PsiBuilder builder_, int level_) {
    // FLUSH followed by one of three target forms.
    if (!recursion_guard_(builder_, level_, "flush_statement")) return false;
    if (!nextTokenIs(builder_, DB2_FLUSH)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_FLUSH);
    // The tail is required before the pin, so FLUSH followed by an unknown keyword fails and rolls
    // back; each tail alternative pins on its own first keyword.
    result_ = result_ && flush_statement_tail(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = null;
    if (result_) last_ = builder_.getLatestDoneMarker();
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_FLUSH_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FLUSH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // flush_statement_tail_0|flush_statement_tail_1|flush_statement_tail_2
  static boolean flush_statement_tail(PsiBuilder builder_, int level_) {
    // Three alternatives with distinct first keywords (EVENT, OPTIMIZATION, PACKAGE), so at most
    // one of them can start.
    if (!recursion_guard_(builder_, level_, "flush_statement_tail")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = flush_statement_tail_0(builder_, level_ + 1);
    if (!result_) result_ = flush_statement_tail_1(builder_, level_ + 1);
    if (!result_) result_ = flush_statement_tail_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (EVENT MONITOR ( event_monitor_reference BUFFER? ))
  private static boolean flush_statement_tail_0(PsiBuilder builder_, int level_) {
    // EVENT MONITOR with a monitor name and optional BUFFER.
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 1 commits once EVENT is consumed, so in FLUSH EVENT m the missing MONITOR is reported
    // while m is still parsed as the monitor name.
    result_ = consumeTokens(builder_, 1, DB2_EVENT, DB2_MONITOR);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_EVENT_MONITOR_REFERENCE));
    // Optional BUFFER; only runs when pinned and always succeeds.
    result_ = pinned_ && flush_statement_tail_0_3(builder_, level_ + 1) && result_;
    // Drop rather than done: the tail adds no node beneath the FLUSH statement.
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // BUFFER?
  private static boolean flush_statement_tail_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_0_3")) return false;
    consumeToken(builder_, DB2_BUFFER);
    return true;
  }

  // (OPTIMIZATION PROFILE CACHE (ALL|optimization_profile_name)?)
  private static boolean flush_statement_tail_1(PsiBuilder builder_, int level_) {
    // OPTIMIZATION PROFILE CACHE with an optional ALL or profile name.
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 1 commits on OPTIMIZATION; after that each of PROFILE and CACHE that is missing is
    // reported.
    result_ = consumeTokens(builder_, 1, DB2_OPTIMIZATION, DB2_PROFILE, DB2_CACHE);
    pinned_ = result_;
    result_ = result_ && flush_statement_tail_1_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // flush_statement_tail_1_3_0?
  private static boolean flush_statement_tail_1_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1_3")) return false;
    flush_statement_tail_1_3_0(builder_, level_ + 1);
    return true;
  }

  // ALL|optimization_profile_name
  private static boolean flush_statement_tail_1_3_0(PsiBuilder builder_, int level_) {
    // ALL is tried before the profile name from Db2Ddl2Parsing.
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_1_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) result_ = Db2Ddl2Parsing.optimization_profile_name(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (PACKAGE CACHE DYNAMIC)
  private static boolean flush_statement_tail_2(PsiBuilder builder_, int level_) {
    // PACKAGE CACHE DYNAMIC.
    if (!recursion_guard_(builder_, level_, "flush_statement_tail_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 1 commits on PACKAGE; no further parts follow, so pinned_ equals the consumeTokens
    // result and the rollback branch runs only when PACKAGE is absent.
    result_ = consumeTokens(builder_, 1, DB2_PACKAGE, DB2_CACHE, DB2_DYNAMIC);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * FREE LOCATOR followed by one or more locator variables.
   */
  public static boolean free_locator_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_FREE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The pin value equals the token count, so FREE and LOCATOR are both required before the rule
    // pins.
    result_ = consumeTokens(builder_, 2, DB2_FREE, DB2_LOCATOR);
    pinned_ = result_;
    // The first variable is required and reported when absent.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE));
    // The comma list always succeeds, so it never changes result_.
    result_ = pinned_ && free_locator_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_FREE_LOCATOR_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_FREE_LOCATOR_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Comma-variable loop with the usual no-progress guard.
   */
  private static boolean free_locator_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!free_locator_statement_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "free_locator_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  /**
   * Pass-through with no marker; the item's result is returned as is.
   */
  private static boolean free_locator_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3_0")) return false;
    boolean result_ = false;
    result_ = free_locator_statement_3_0_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * A comma without a variable after it is rolled back with the comma.
   */
  private static boolean free_locator_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "free_locator_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * GET DIAGNOSTICS followed by either condition information or a statement information item.
   */
  public static boolean get_diagnostics_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_GET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Both GET and DIAGNOSTICS must be present for the pin.
    result_ = consumeTokens(builder_, 2, DB2_GET, DB2_DIAGNOSTICS);
    pinned_ = result_;
    // The body is required and not wrapped, so its failure reaches only result_; the statement
    // node is still closed because the rule is pinned.
    result_ = result_ && get_diagnostics_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_GET_DIAGNOSTICS_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_GET_DIAGNOSTICS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean get_diagnostics_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement_2")) return false;
    boolean result_ = false;
    result_ = get_diagnostics_statement_2_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * The EXCEPTION form is tried first; it is guarded by a check on EXCEPTION, so
   * statement_information gets the token whenever EXCEPTION is absent or its items fail.
   */
  private static boolean get_diagnostics_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "get_diagnostics_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = condition_information(builder_, level_ + 1);
    if (!result_) result_ = statement_information(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * IN table USE table; pinned on IN and adds no node of its own.
   */
  static boolean in_table_use_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "in_table_use_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_IN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin on IN alone: the clause commits as soon as IN is seen.
    result_ = consumeToken(builder_, DB2_IN);
    pinned_ = result_;
    // First table, USE and second table are each attempted once pinned; a missing USE is reported
    // and the second table is still tried.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE));
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_USE)) && result_;
    result_ = pinned_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * INCLUDE followed by SQLCA, SQLDA or a string literal.
   */
  public static boolean include_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_INCLUDE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_INCLUDE);
    // The item is required before the pin; INCLUDE followed by anything else rolls back.
    result_ = result_ && include_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_INCLUDE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_INCLUDE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean include_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement_1")) return false;
    boolean result_ = false;
    result_ = include_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * SQLCA, SQLDA, then a string literal; the first that matches wins.
   */
  private static boolean include_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "include_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_SQLCA);
    if (!result_) result_ = consumeToken(builder_, DB2_SQLDA);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * ALL, or one or more comma-separated integrity types.
   */
  static boolean integrity_options(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options")) return false;
    boolean result_ = false;
    result_ = integrity_options_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * ALL is tried first; a type list is the fallback.
   */
  private static boolean integrity_options_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    if (!result_) result_ = integrity_options_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * First type, then further comma-type pairs; the list loop always succeeds.
   */
  private static boolean integrity_options_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = integrity_type(builder_, level_ + 1);
    result_ = result_ && integrity_options_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Comma-type loop with the usual no-progress guard.
   */
  private static boolean integrity_options_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!integrity_options_0_1_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "integrity_options_0_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean integrity_options_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1_0")) return false;
    boolean result_ = false;
    result_ = integrity_options_0_1_1_0_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * A comma not followed by an integrity type is rolled back with the comma, which matters to
   * table_unchecked_options, whose own comma loop then gets the comma.
   */
  private static boolean integrity_options_0_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_options_0_1_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && integrity_type(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * FOREIGN KEY, CHECK, MATERIALIZED QUERY, GENERATED COLUMN, STAGING in that order; all start
   * with different tokens.
   */
  static boolean integrity_type(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = integrity_type_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_CHECK);
    if (!result_) result_ = integrity_type_2(builder_, level_ + 1);
    if (!result_) result_ = integrity_type_3(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_STAGING);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Pin 0: FOREIGN and KEY both required.
   */
  private static boolean integrity_type_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FOREIGN, DB2_KEY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Pin 0: MATERIALIZED and QUERY both required.
   */
  private static boolean integrity_type_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_MATERIALIZED, DB2_QUERY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Pin 0: GENERATED and COLUMN both required.
   */
  private static boolean integrity_type_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "integrity_type_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_GENERATED, DB2_COLUMN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * INTO followed by one or more targets; pinned on INTO.
   */
  public static boolean into_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_INTO)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_INTO);
    // Pin on INTO alone: the clause commits as soon as INTO is consumed.
    pinned_ = result_;
    // The first target is reported when missing, and the list is still attempted.
    result_ = result_ && report_error_(builder_, assignment_target(builder_, level_ + 1));
    result_ = pinned_ && into_clause_2(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // Closes with done rather than drop, so INTO and its targets form a DB2_INTO_CLAUSE node
      // inside the enclosing FETCH or VALUES statement; this also happens when only INTO was
      // present, since the clause is then pinned.
      marker_.done(DB2_INTO_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Comma-target loop with the usual no-progress guard.
   */
  private static boolean into_clause_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!into_clause_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "into_clause_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean into_clause_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2_0")) return false;
    boolean result_ = false;
    result_ = into_clause_2_0_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * A comma without a target after it is rolled back with the comma.
   */
  private static boolean into_clause_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "into_clause_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && assignment_target(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Optional lock mode for CONNECT TO; always true apart from the recursion guard.
   */
  static boolean lock_block(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block")) return false;
    lock_block_0(builder_, level_ + 1);
    return true;
  }

  private static boolean lock_block_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0")) return false;
    boolean result_ = false;
    result_ = lock_block_0_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * Both alternatives begin with IN. For IN EXCLUSIVE MODE the share attempt consumes IN, fails on
   * EXCLUSIVE and rolls back, so the exclusive attempt starts at IN again.
   */
  private static boolean lock_block_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = lock_block_0_0_0(builder_, level_ + 1);
    if (!result_) result_ = lock_block_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Pin 0: IN, SHARE and MODE all required.
   */
  private static boolean lock_block_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_IN, DB2_SHARE, DB2_MODE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * IN EXCLUSIVE MODE, then an optional ON SINGLE DBPARTITIONNUM.
   */
  private static boolean lock_block_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_IN, DB2_EXCLUSIVE, DB2_MODE);
    result_ = result_ && lock_block_0_0_1_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Optional partition qualifier; its result is discarded.
   */
  private static boolean lock_block_0_0_1_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1_3")) return false;
    lock_block_0_0_1_3_0(builder_, level_ + 1);
    return true;
  }

  /**
   * Pin 0: ON, SINGLE and DBPARTITIONNUM all required; a partial match is rolled back.
   */
  private static boolean lock_block_0_0_1_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_block_0_0_1_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_ON, DB2_SINGLE, DB2_DBPARTITIONNUM);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * LOCK TABLE name IN SHARE or EXCLUSIVE MODE.
   */
  public static boolean lock_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LOCK)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The pin value equals the token count, so LOCK and TABLE are both required for the pin.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_LOCK, Db2Types.DB2_TABLE);
    pinned_ = result_; // pin = 2
    // Table, IN and mode are each attempted once pinned. For LOCK TABLE t SHARE MODE, the missing
    // IN is reported, SHARE and MODE are still consumed, and the node is closed.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IN)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, lock_table_statement_4(builder_, level_ + 1)) && result_;
    // MODE is the one element not wrapped in report_error_; its absence reaches the section exit
    // only through result_.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODE) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_LOCK_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_LOCK_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean lock_table_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4")) return false;
    return lock_table_statement_4_0(builder_, level_ + 1);
  }

  /**
   * SHARE before EXCLUSIVE; single tokens.
   */
  private static boolean lock_table_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SHARE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXCLUSIVE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * One value in the SET CURRENT MAINTAINED TABLE TYPES list.
   */
  static boolean maintained_table_types_value(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The three single keywords are tried before the CURRENT MAINTAINED form.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FEDERATED_TOOL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = maintained_table_types_value_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * CURRENT MAINTAINED, optional TABLE, TYPES, optional FOR OPTIMIZATION. CURRENT and MAINTAINED
   * are both required by pin 0, and TYPES is required; any missing required part rolls back the
   * whole value.
   */
  private static boolean maintained_table_types_value_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CURRENT, Db2Types.DB2_MAINTAINED);
    result_ = result_ && maintained_table_types_value_3_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TYPES);
    result_ = result_ && maintained_table_types_value_3_4(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Optional TABLE; the consume result is discarded.
   */
  private static boolean maintained_table_types_value_3_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_2")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    return true;
  }

  /**
   * Optional FOR OPTIMIZATION; the inner result is discarded.
   */
  private static boolean maintained_table_types_value_3_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_4")) return false;
    maintained_table_types_value_3_4_0(builder_, level_ + 1);
    return true;
  }

  /**
   * Pin 0: FOR without OPTIMIZATION is rolled back.
   */
  private static boolean maintained_table_types_value_3_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FOR, Db2Types.DB2_OPTIMIZATION);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * New owner for TRANSFER OWNERSHIP.
   */
  static boolean new_owner(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner")) return false;
    return new_owner_0(builder_, level_ + 1);
  }

  /**
   * USER with a name before SESSION_USER and SYSTEM_USER; USER without a name rolls back and the
   * other two are then tried.
   */
  private static boolean new_owner_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = new_owner_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SESSION_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM_USER);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * USER followed by a user reference; both needed.
   */
  private static boolean new_owner_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Object designator shared by COMMENT ON and TRANSFER OWNERSHIP OF.
   */
  static boolean objects(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects")) return false;
    return objects_0(builder_, level_ + 1);
  }

  // tries each kind of object designator in turn
  private static boolean objects_0(PsiBuilder builder_, int level_) {
    // Designators from Db2Ddl2Parsing are interleaved with local keyword-led ones. The first
    // alternative that succeeds ends the chain, and each failed alternative rolls back to the same
    // token.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2Ddl2Parsing.alias_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_1(builder_, level_ + 1);
    if (!result_) result_ = objects_0_2(builder_, level_ + 1);
    if (!result_) result_ = objects_0_3(builder_, level_ + 1);
    if (!result_) result_ = objects_0_4(builder_, level_ + 1);
    if (!result_) result_ = objects_0_5(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.function_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_7(builder_, level_ + 1);
    if (!result_) result_ = objects_0_8(builder_, level_ + 1);
    if (!result_) result_ = objects_0_9(builder_, level_ + 1);
    if (!result_) result_ = objects_0_10(builder_, level_ + 1);
    if (!result_) result_ = objects_0_11(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.procedure_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_13(builder_, level_ + 1);
    if (!result_) result_ = objects_0_14(builder_, level_ + 1);
    if (!result_) result_ = objects_0_15(builder_, level_ + 1);
    if (!result_) result_ = objects_0_16(builder_, level_ + 1);
    if (!result_) result_ = objects_0_17(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.service_class_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_19(builder_, level_ + 1);
    if (!result_) result_ = objects_0_20(builder_, level_ + 1);
    if (!result_) result_ = objects_0_21(builder_, level_ + 1);
    if (!result_) result_ = objects_0_22(builder_, level_ + 1);
    if (!result_) result_ = objects_0_23(builder_, level_ + 1);
    if (!result_) result_ = objects_0_24(builder_, level_ + 1);
    if (!result_) result_ = objects_0_25(builder_, level_ + 1);
    if (!result_) result_ = objects_0_26(builder_, level_ + 1);
    if (!result_) result_ = objects_0_27(builder_, level_ + 1);
    if (!result_) result_ = objects_0_28(builder_, level_ + 1);
    if (!result_) result_ = objects_0_29(builder_, level_ + 1);
    if (!result_) result_ = objects_0_30(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // AUDIT POLICY policy_reference
  private static boolean objects_0_1(PsiBuilder builder_, int level_) {
    // Pin 0: AUDIT and POLICY both required, then the policy reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AUDIT, Db2Types.DB2_POLICY);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_POLICY_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // COLUMN column_reference
  private static boolean objects_0_2(PsiBuilder builder_, int level_) {
    // COLUMN followed by a full column reference, unlike the short column references used in the
    // table form of COMMENT ON.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COLUMN);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_COLUMN_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CONSTRAINT constraint_reference
  private static boolean objects_0_3(PsiBuilder builder_, int level_) {
    // CONSTRAINT followed by a constraint reference; CONSTRAINT alone rolls back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONSTRAINT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CONSTRAINT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DATABASE PARTITION GROUP group_reference
  private static boolean objects_0_4(PsiBuilder builder_, int level_) {
    // DATABASE PARTITION GROUP, all three words required, then the partition-group reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DATABASE, Db2Types.DB2_PARTITION, Db2Types.DB2_GROUP);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DB_PARTITION_GROUP_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FUNCTION MAPPING mapping_reference
  private static boolean objects_0_5(PsiBuilder builder_, int level_) {
    // FUNCTION MAPPING, both words required, then the mapping reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FUNCTION, Db2Types.DB2_MAPPING);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_FUNCTION_MAPPING_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // HISTOGRAM TEMPLATE template_reference
  private static boolean objects_0_7(PsiBuilder builder_, int level_) {
    // HISTOGRAM TEMPLATE, both words required, then the template reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_HISTOGRAM, Db2Types.DB2_TEMPLATE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_TEMPLATE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // INDEX index_reference
  private static boolean objects_0_8(PsiBuilder builder_, int level_) {
    // INDEX followed by an index reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INDEX);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_INDEX_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MODULE module_reference
  private static boolean objects_0_9(PsiBuilder builder_, int level_) {
    // MODULE followed by a module reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODULE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_MODULE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NICKNAME nickname_reference
  private static boolean objects_0_10(PsiBuilder builder_, int level_) {
    // NICKNAME followed by a nickname reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NICKNAME);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_NICKNAME_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PACKAGE package_reference (VERSION? string)?
  private static boolean objects_0_11(PsiBuilder builder_, int level_) {
    // PACKAGE name with an optional version part; the version keyword inside it is optional too,
    // so PACKAGE p 'v1' and PACKAGE p VERSION 'v1' both match.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_PACKAGE_REFERENCE);
    result_ = result_ && objects_0_11_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (VERSION? string)?
  private static boolean objects_0_11_2(PsiBuilder builder_, int level_) {
    // Optional version part; the inner result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2")) return false;
    objects_0_11_2_0(builder_, level_ + 1);
    return true;
  }

  // VERSION? string
  private static boolean objects_0_11_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0")) return false;
    return objects_0_11_2_0_0(builder_, level_ + 1);
  }

  // VERSION? string
  private static boolean objects_0_11_2_0_0(PsiBuilder builder_, int level_) {
    // Optional VERSION, then a required string literal; VERSION without a string is rolled back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = objects_0_11_2_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // VERSION?
  private static boolean objects_0_11_2_0_0_0(PsiBuilder builder_, int level_) {
    // Optional VERSION; the consume result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0_0_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_VERSION);
    return true;
  }

  // ROLE role_reference
  private static boolean objects_0_13(PsiBuilder builder_, int level_) {
    // ROLE followed by a role reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_13")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SCHEMA schema_reference
  private static boolean objects_0_14(PsiBuilder builder_, int level_) {
    // SCHEMA followed by a schema reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_14")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCHEMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SECURITY followed by the rest of the security object
  private static boolean objects_0_15(PsiBuilder builder_, int level_) {
    // SECURITY must be followed by what objects_0_15_1 accepts; otherwise SECURITY is rolled back
    // and the next designator is tried.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_15")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SECURITY);
    result_ = result_ && objects_0_15_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    open_statement ::= OPEN cursor_reference
        ( LEFT_PAREN simple_expression? (COMMA simple_expression)* RIGHT_PAREN )?
        execute_using_clause?
   */
  public static boolean open_statement(PsiBuilder builder_, int level_) {
    // OPEN cursor with optional parenthesized arguments and an optional USING clause.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_OPEN)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OPEN);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    // The cursor name belongs to the pin, so OPEN followed by something that is not a cursor
    // reference rolls back.
    pinned_ = result_; // pin = 2
    // The parenthesized arguments are optional and always succeed, so this report_error_ never
    // fires.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, open_statement_2(builder_, level_ + 1));
    // The USING part is optional; execute_using_clause pins on USING, so a started USING clause is
    // kept.
    result_ = pinned_ && open_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_OPEN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_OPEN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( LEFT_PAREN simple_expression? (COMMA simple_expression)* RIGHT_PAREN )?
  private static boolean open_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2")) {
      return false;
    }
    // Optional argument list; the inner result is discarded.
    open_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // LEFT_PAREN simple_expression? (COMMA simple_expression)* RIGHT_PAREN
  private static boolean open_statement_2_0(PsiBuilder builder_, int level_) {
    // Left paren, an optional first expression, further comma-expression pairs, right paren. OPEN
    // c () matches with no expressions; OPEN c (1, 2) takes 1 through the optional slot and the
    // comma and 2 in the loop. A missing right paren rolls back to the left paren.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    result_ = result_ && open_statement_2_0_1(builder_, level_ + 1);
    result_ = result_ && open_statement_2_0_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // simple_expression?
  private static boolean open_statement_2_0_1(PsiBuilder builder_, int level_) {
    // Optional first expression; its result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_1")) {
      return false;
    }
    SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    return true;
  }

  // (COMMA simple_expression)*
  private static boolean open_statement_2_0_2(PsiBuilder builder_, int level_) {
    // Comma-expression loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!open_statement_2_0_2_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "open_statement_2_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA simple_expression
  private static boolean open_statement_2_0_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2_0")) {
      return false;
    }
    return open_statement_2_0_2_0_0(builder_, level_ + 1);
  }

  // COMMA simple_expression
  private static boolean open_statement_2_0_2_0_0(PsiBuilder builder_, int level_) {
    // A comma with no expression after it is rolled back with the comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_2_0_2_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // execute_using_clause?
  private static boolean open_statement_3(PsiBuilder builder_, int level_) {
    // Optional USING clause shared with EXECUTE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "open_statement_3")) {
      return false;
    }
    execute_using_clause(builder_, level_ + 1);
    return true;
  }

  /*
    other_statement ::= allocate_cursor_statement
      | associate_locators_statement
      | audit_statement
      | close_statement
      | comment_statement
      | commit_statement
      | connect_statement
      | declare_statement
      | describe_io_statement
      | disconnect_statement
      | execute_statement
      | explain_statement
      | fetch_statement
      | flush_statement
      | free_locator_statement
      | get_diagnostics_statement
      | include_statement
      | lock_table_statement
      | open_statement
      | prepare_statement
      | refresh_table_statement
      | release_savepoint_statement
      | release_statement
      | resignal_statement
      | rollback_statement
      | savepoint_statement
      | set_statement
      | signal_statement
      | transfer_ownership_statement
      | values_into_statement
   */
  public static boolean other_statement(PsiBuilder builder_, int level_) {
    // Entry point that tries every statement rule of this group in order.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) {
      return false;
    }
    boolean result_ = false;
    // Start offset used to decide whether the inner statement node already stands for this
    // wrapper.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The last argument is a label handed to the error-recording section for this rule; unlike the
    // statement rules, this one never pins.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    // Order matters only where rules share a first keyword; elsewhere each rule's first-token
    // check rejects quickly. Because a statement rule returns true once pinned, a partial
    // statement ends the chain at its own rule.
    result_ = allocate_cursor_statement(builder_, level_ + 1);
    if (!result_) result_ = associate_locators_statement(builder_, level_ + 1);
    if (!result_) result_ = audit_statement(builder_, level_ + 1);
    if (!result_) result_ = close_statement(builder_, level_ + 1);
    if (!result_) result_ = comment_statement(builder_, level_ + 1);
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    if (!result_) result_ = connect_statement(builder_, level_ + 1);
    if (!result_) result_ = com.intellij.sql.dialects.db2.Db2PlParsing.declare_statement(builder_, level_ + 1);
    if (!result_) result_ = describe_io_statement(builder_, level_ + 1);
    if (!result_) result_ = disconnect_statement(builder_, level_ + 1);
    if (!result_) result_ = execute_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_statement(builder_, level_ + 1);
    if (!result_) result_ = fetch_statement(builder_, level_ + 1);
    if (!result_) result_ = flush_statement(builder_, level_ + 1);
    if (!result_) result_ = free_locator_statement(builder_, level_ + 1);
    if (!result_) result_ = get_diagnostics_statement(builder_, level_ + 1);
    if (!result_) result_ = include_statement(builder_, level_ + 1);
    if (!result_) result_ = lock_table_statement(builder_, level_ + 1);
    if (!result_) result_ = open_statement(builder_, level_ + 1);
    if (!result_) result_ = prepare_statement(builder_, level_ + 1);
    if (!result_) result_ = refresh_table_statement(builder_, level_ + 1);
    // release_savepoint_statement comes before release_statement and pins only after [TO]
    // SAVEPOINT. For RELEASE CURRENT it fails and rolls back, and release_statement then matches;
    // for RELEASE SAVEPOINT sp the first rule wins.
    if (!result_) result_ = release_savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = release_statement(builder_, level_ + 1);
    if (!result_) result_ = resignal_statement(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    if (!result_) result_ = savepoint_statement(builder_, level_ + 1);
    // set_statement pins on SET alone, so any statement starting with SET ends the chain here.
    if (!result_) result_ = set_statement(builder_, level_ + 1);
    if (!result_) result_ = signal_statement(builder_, level_ + 1);
    if (!result_) result_ = transfer_ownership_statement(builder_, level_ + 1);
    if (!result_) result_ = values_into_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If the statement rule closed a node whose type extends DB2_OTHER_STATEMENT at the same
    // start, the wrapper marker is dropped; otherwise a successful parse is wrapped in a
    // DB2_OTHER_STATEMENT node.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_OTHER_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(Db2Types.DB2_OTHER_STATEMENT);
    }
    else {
      // No rule matched: the rollback returns every token, so the caller sees the statement start
      // unchanged.
      marker_.rollbackTo();
    }
    // False is passed as the pin flag, so the returned value is exactly what the section exit
    // yields for result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /*
    prepare_statement ::= PREPARE statement_reference
      ( OUTPUT? INTO descriptor_reference )?
      ( INPUT INTO descriptor_reference )?
      FROM simple_expression
   */
  public static boolean prepare_statement(PsiBuilder builder_, int level_) {
    // PREPARE statement with two optional descriptor targets, FROM and the statement text.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_PREPARE)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PREPARE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE);
    // The statement name belongs to the pin, so PREPARE followed by something that is not a
    // statement reference rolls back.
    pinned_ = result_; // pin = 2
    // Both INTO parts are optional. For PREPARE s INPUT INTO d FROM txt, part 2 finds no OUTPUT,
    // fails on INTO because INPUT is next, rolls back and succeeds empty; part 3 takes INPUT INTO
    // d; FROM and the expression follow.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, prepare_statement_2(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, prepare_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FROM)) && result_;
    // The statement text is required and unwrapped; its failure reaches the section exit only
    // through result_.
    result_ = pinned_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_PREPARE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_PREPARE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( OUTPUT? INTO descriptor_reference )?
  private static boolean prepare_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2")) {
      return false;
    }
    // Optional OUTPUT INTO part; the inner result is discarded.
    prepare_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // OUTPUT? INTO descriptor_reference
  private static boolean prepare_statement_2_0(PsiBuilder builder_, int level_) {
    // Optional OUTPUT, then INTO and a descriptor; a partial match rolls back, including an OUTPUT
    // already consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = prepare_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INTO);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // OUTPUT?
  private static boolean prepare_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_2_0_0")) {
      return false;
    }
    // Optional OUTPUT; the consume result is discarded.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OUTPUT);
    return true;
  }

  // ( INPUT INTO descriptor_reference )?
  private static boolean prepare_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_3")) {
      return false;
    }
    // Optional INPUT INTO part; the inner result is discarded.
    prepare_statement_3_0(builder_, level_ + 1);
    return true;
  }

  // INPUT INTO descriptor_reference
  private static boolean prepare_statement_3_0(PsiBuilder builder_, int level_) {
    // Pin 0: INPUT and INTO both required, then the descriptor reference.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepare_statement_3_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_INPUT, Db2Types.DB2_INTO);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    query_optimization_option ::= ( ALLOW QUERY OPTIMIZATION )?
                                  USING REFRESH DEFERRED TABLES
                                  ( WITH REFRESH AGE ANY )?
   */
  static boolean query_optimization_option(PsiBuilder builder_, int level_) {
    // Optional ALLOW QUERY OPTIMIZATION, then USING REFRESH DEFERRED TABLES, then optional WITH
    // REFRESH AGE ANY.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option")) {
      return false;
    }
    // The precheck accepts either possible first keyword, because the leading ALLOW part is
    // optional.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_ALLOW) && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_USING)) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = query_optimization_option_0(builder_, level_ + 1);
    // USING REFRESH DEFERRED TABLES is required even after ALLOW QUERY OPTIMIZATION; when it is
    // missing the marker rolls back the ALLOW part as well.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_USING, Db2Types.DB2_REFRESH, Db2Types.DB2_DEFERRED, Db2Types.DB2_TABLES);
    result_ = result_ && query_optimization_option_5(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( ALLOW QUERY OPTIMIZATION )?
  private static boolean query_optimization_option_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_0")) {
      return false;
    }
    // Optional ALLOW part; the inner result is discarded.
    query_optimization_option_0_0(builder_, level_ + 1);
    return true;
  }

  // ALLOW QUERY OPTIMIZATION
  private static boolean query_optimization_option_0_0(PsiBuilder builder_, int level_) {
    // Pin 0: ALLOW, QUERY and OPTIMIZATION all required.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ALLOW, Db2Types.DB2_QUERY, Db2Types.DB2_OPTIMIZATION);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( WITH REFRESH AGE ANY )?
  private static boolean query_optimization_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_5")) {
      return false;
    }
    // Optional refresh-age part; the inner result is discarded.
    query_optimization_option_5_0(builder_, level_ + 1);
    return true;
  }

  // WITH REFRESH AGE ANY
  private static boolean query_optimization_option_5_0(PsiBuilder builder_, int level_) {
    // Pin 0: WITH, REFRESH, AGE and ANY all required.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "query_optimization_option_5_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_REFRESH, Db2Types.DB2_AGE, Db2Types.DB2_ANY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    refresh_table_item ::= table_reference ( online_options | query_optimization_option )*
   */
  static boolean refresh_table_item(PsiBuilder builder_, int level_) {
    // One REFRESH TABLE item: a table name followed by any number of options.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The option loop always succeeds, so only the table name can fail the item.
    result_ = result_ && refresh_table_item_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // ( online_options | query_optimization_option )*
  private static boolean refresh_table_item_1(PsiBuilder builder_, int level_) {
    // Option loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!refresh_table_item_1_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "refresh_table_item_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // online_options | query_optimization_option
  private static boolean refresh_table_item_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1_0")) {
      return false;
    }
    return refresh_table_item_1_0_0(builder_, level_ + 1);
  }

  // online_options | query_optimization_option
  private static boolean refresh_table_item_1_0_0(PsiBuilder builder_, int level_) {
    // online_options before query_optimization_option; the loop accepts them in any order and any
    // number of times.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_item_1_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = online_options(builder_, level_ + 1);
    if (!result_) result_ = query_optimization_option(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /*
    refresh_table_statement ::= REFRESH TABLE
                                refresh_table_item
                                ( COMMA refresh_table_item )*
                                followed by an optional trailing part
   */
  public static boolean refresh_table_statement(PsiBuilder builder_, int level_) {
    // REFRESH TABLE followed by comma-separated items and an optional INCREMENTAL setting.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement")) {
      return false;
    }
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_REFRESH)) {
      return false;
    }
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The pin value equals the token count, so REFRESH and TABLE are both required for the pin.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_REFRESH, Db2Types.DB2_TABLE);
    pinned_ = result_; // pin = 2
    // The first item is required and reported when absent.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, refresh_table_item(builder_, level_ + 1));
    // Further comma-separated items; the loop always succeeds.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, refresh_table_statement_3(builder_, level_ + 1)) && result_;
    // Optional INCREMENTAL or NOT INCREMENTAL; cannot fail apart from the recursion guard.
    result_ = pinned_ && refresh_table_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_REFRESH_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_REFRESH_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( COMMA refresh_table_item )*
  private static boolean refresh_table_statement_3(PsiBuilder builder_, int level_) {
    // Comma-item loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3")) {
      return false;
    }
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!refresh_table_statement_3_0(builder_, level_ + 1)) {
        break;
      }
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "refresh_table_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA refresh_table_item
  private static boolean refresh_table_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3_0")) {
      return false;
    }
    return refresh_table_statement_3_0_0(builder_, level_ + 1);
  }

  // COMMA refresh_table_item
  private static boolean refresh_table_statement_3_0_0(PsiBuilder builder_, int level_) {
    // A comma without a valid item after it is rolled back with the comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_3_0_0")) {
      return false;
    }
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && refresh_table_item(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // optional trailing part, always succeeds
  private static boolean refresh_table_statement_4(PsiBuilder builder_, int level_) {
    // Optional incremental setting; the inner result is discarded.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_4")) {
      return false;
    }
    refresh_table_statement_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean refresh_table_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "refresh_table_statement_4_0")) {
      return false;
    }
    return refresh_table_statement_4_0_0(builder_, level_ + 1);
  }

  private static boolean refresh_table_statement_4_0_0(PsiBuilder builder_, int level_) {
    // INCREMENTAL before NOT INCREMENTAL; different first tokens, and the marker matters only when
    // neither matches.
    if (!recursion_guard_(builder_, level_, "refresh_table_statement_4_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, Db2Types.DB2_INCREMENTAL);
    if (!result_) result_ = refresh_table_statement_4_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean refresh_table_statement_4_0_0_1(PsiBuilder builder_, int level_) {
    // Pin 0: NOT and INCREMENTAL both required.
    if (!recursion_guard_(builder_, level_, "refresh_table_statement_4_0_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_INCREMENTAL);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // RELEASE [TO] SAVEPOINT <save point>
  public static boolean release_savepoint_statement(PsiBuilder builder_, int level_) {
    // RELEASE with optional TO, SAVEPOINT and a savepoint name.
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RELEASE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RELEASE);
    // release_savepoint_statement_1 succeeds only when SAVEPOINT is present, after an optional TO,
    // so the pin below separates this rule from release_statement.
    result_ = result_ && release_savepoint_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    // The savepoint name is not wrapped; its absence leaves result_ false while the pin still
    // yields a node.
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Same decision as in the other statements with the test inverted: drop only when an
    // equivalent node already starts here, otherwise close when matched or pinned, else roll back.
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RELEASE_SAVEPOINT_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RELEASE_SAVEPOINT_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean release_savepoint_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1")) return false;
    // result_ starts true, so the call alone decides; unlike the usual optional wrappers, this
    // step can fail.
    boolean result_ = true;
    result_ = result_ && release_savepoint_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean release_savepoint_statement_1_0(PsiBuilder builder_, int level_) {
    // Optional TO, then SAVEPOINT; RELEASE TO CURRENT consumes TO, fails on SAVEPOINT and rolls TO
    // back.
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = release_savepoint_statement_1_0_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_SAVEPOINT);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_savepoint_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_savepoint_statement_1_0_0")) return false;
    // Optional TO; the consume result is discarded.
    consumeToken(builder_, DB2_TO);
    return true;
  }

  // RELEASE (CURRENT | ALL [SQL] | <server>)
  public static boolean release_statement(PsiBuilder builder_, int level_) {
    // RELEASE followed by CURRENT, ALL with optional SQL, or a server name.
    if (!recursion_guard_(builder_, level_, "release_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RELEASE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RELEASE);
    // The target is required before the pin, so RELEASE alone fails here as it does in
    // release_savepoint_statement, and other_statement moves on.
    result_ = result_ && release_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RELEASE_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RELEASE_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean release_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1")) return false;
    // result_ starts true, so the target choice alone decides this step.
    boolean result_ = true;
    result_ = result_ && release_statement_1_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean release_statement_1_0(PsiBuilder builder_, int level_) {
    // CURRENT, then ALL with optional SQL, then a server reference.
    if (!recursion_guard_(builder_, level_, "release_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_CURRENT);
    if (!result_) result_ = release_statement_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_statement_1_0_1(PsiBuilder builder_, int level_) {
    // ALL followed by optional SQL; ALL alone matches.
    if (!recursion_guard_(builder_, level_, "release_statement_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ALL);
    result_ = result_ && release_statement_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean release_statement_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "release_statement_1_0_1_1")) return false;
    // Optional SQL; the consume result is discarded.
    consumeToken(builder_, DB2_SQL);
    return true;
  }

  // RESIGNAL [ <SQLSTATE or condition> [ signal information ] ]
  public static boolean resignal_statement(PsiBuilder builder_, int level_) {
    // RESIGNAL with an optional condition and optional signal information.
    if (!recursion_guard_(builder_, level_, "resignal_statement")) return false;
    if (!nextTokenIs(builder_, DB2_RESIGNAL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_RESIGNAL);
    // Pin 1 on RESIGNAL alone: RESIGNAL with nothing after it is a complete statement.
    pinned_ = result_; // pin = 1
    result_ = result_ && resignal_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_RESIGNAL_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_RESIGNAL_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean resignal_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement_1")) return false;
    // Optional condition part; the inner result is discarded.
    resignal_statement_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean resignal_statement_1_0(PsiBuilder builder_, int level_) {
    // The condition comes first and signal information is looked for only after it; a failed
    // condition rolls back and the optional wrapper succeeds empty.
    if (!recursion_guard_(builder_, level_, "resignal_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = Db2PlParsing.sqlstate_or_condition(builder_, level_ + 1);
    result_ = result_ && resignal_statement_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean resignal_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "resignal_statement_1_0_1")) return false;
    // Optional signal information; the result is discarded.
    signal_information(builder_, level_ + 1);
    return true;
  }

  // ROLLBACK [WORK] [TO SAVEPOINT [<savepointName>]]
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    // ROLLBACK with optional WORK and an optional TO SAVEPOINT part.
    if (!recursion_guard_(builder_, level_, "rollback_statement")) return false;
    if (!nextTokenIs(builder_, DB2_ROLLBACK)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ROLLBACK);
    // Pin 1: the statement commits on ROLLBACK.
    pinned_ = result_; // pin = 1
    // WORK is optional and always succeeds, so this report_error_ never fires.
    result_ = result_ && report_error_(builder_, rollback_statement_1(builder_, level_ + 1));
    // The TO SAVEPOINT part is optional and always succeeds.
    result_ = pinned_ && rollback_statement_2(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_ROLLBACK_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_ROLLBACK_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean rollback_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_1")) return false;
    consumeToken(builder_, DB2_WORK);
    return true;
  }

  private static boolean rollback_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_2")) return false;
    // Optional savepoint part; the inner result is discarded.
    rollback_statement_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean rollback_statement_2_0(PsiBuilder builder_, int level_) {
    // TO and SAVEPOINT both required, then an optional name; ROLLBACK TO SAVEPOINT alone is
    // complete, while TO without SAVEPOINT is rolled back.
    if (!recursion_guard_(builder_, level_, "rollback_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_TO, DB2_SAVEPOINT);
    result_ = result_ && rollback_statement_2_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean rollback_statement_2_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "rollback_statement_2_0_2")) return false;
    // Optional savepoint name; the reference result is discarded.
    parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    return true;
  }

  // A result-set locator is parsed as a variable reference
  static boolean rs_locator_variable(PsiBuilder builder_, int level_) {
    // No guard or marker; the locator is parsed as a variable reference for ALLOCATE CURSOR and
    // ASSOCIATE LOCATORS.
    return parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
  }

  // SAVEPOINT <save point> [UNIQUE] ON ROLLBACK RETAIN CURSORS [ON ROLLBACK RETAIN LOCKS]
  public static boolean savepoint_statement(PsiBuilder builder_, int level_) {
    // SAVEPOINT name with optional UNIQUE, required ON ROLLBACK RETAIN CURSORS, and optional ON
    // ROLLBACK RETAIN LOCKS.
    if (!recursion_guard_(builder_, level_, "savepoint_statement")) return false;
    if (!nextTokenIs(builder_, DB2_SAVEPOINT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SAVEPOINT);
    // The savepoint name belongs to the pin, so SAVEPOINT without a name rolls back.
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    pinned_ = result_; // pin = 2
    // Optional UNIQUE; always succeeds, so this report_error_ never fires.
    result_ = result_ && report_error_(builder_, savepoint_statement_2(builder_, level_ + 1));
    // Pin -1 over the four words: the first one that is missing is reported and the rest of the
    // group is not attempted.
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_ON, DB2_ROLLBACK, DB2_RETAIN, DB2_CURSORS)) && result_;
    // Optional locks part. For SAVEPOINT sp ON ROLLBACK RETAIN CURSORS ON ROLLBACK RETAIN LOCKS,
    // the group above takes the first four words and this part the last four.
    result_ = pinned_ && savepoint_statement_7(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ == null || last_.getStartOffset() != start_ || !Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_SAVEPOINT_STATEMENT)) {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(Db2Types.DB2_SAVEPOINT_STATEMENT);
    }
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean savepoint_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement_2")) return false;
    // Optional UNIQUE; the consume result is discarded.
    consumeToken(builder_, DB2_UNIQUE);
    return true;
  }

  private static boolean savepoint_statement_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "savepoint_statement_7")) return false;
    // Optional locks part; the inner result is discarded.
    savepoint_statement_7_0(builder_, level_ + 1);
    return true;
  }

  private static boolean savepoint_statement_7_0(PsiBuilder builder_, int level_) {
    // Pin 0: all four words required; a repeated ON ROLLBACK RETAIN CURSORS fails at CURSORS and
    // is rolled back.
    if (!recursion_guard_(builder_, level_, "savepoint_statement_7_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_ON, DB2_ROLLBACK, DB2_RETAIN, DB2_LOCKS);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // SET INTEGRITY tail: one of three alternatives, the first being a table list with options
  static boolean set_integrity_tail(PsiBuilder builder_, int level_) {
    // Three forms of SET INTEGRITY FOR. For SET INTEGRITY FOR t IMMEDIATE CHECKED, the first form
    // takes t, finds none of OFF, FULL ACCESS or PRUNE at IMMEDIATE and rolls back; the second
    // then takes t, no options, IMMEDIATE CHECKED and no check options.
    if (!recursion_guard_(builder_, level_, "set_integrity_tail")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = set_integrity_tail_0(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_1(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  /**
   * Table list followed by a required state setting; the list items carry no options.
   */
  private static boolean set_integrity_tail_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_0_1(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_0_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  /**
   * Comma-table loop with the usual no-progress guard.
   */
  private static boolean set_integrity_tail_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean set_integrity_tail_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1_0")) return false;
    boolean result_ = false;
    result_ = set_integrity_tail_0_1_0_0(builder_, level_ + 1);
    return result_;
  }

  /**
   * A comma without a table after it is rolled back with the comma.
   */
  private static boolean set_integrity_tail_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean set_integrity_tail_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_2")) return false;
    // result_ starts true, so the state choice alone decides this step.
    boolean result_ = true;
    result_ = result_ && set_integrity_tail_0_2_0(builder_, level_ + 1);
    return result_;
  }

  private static boolean set_integrity_tail_0_2_0(PsiBuilder builder_, int level_) {
    // OFF form, then FULL ACCESS, then PRUNE; the three start with different tokens.
    if (!recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = set_integrity_tail_0_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = set_integrity_tail_0_2_0_1(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_PRUNE);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  private static boolean set_integrity_tail_0_2_0_0(PsiBuilder builder_, int level_) {
    // OFF followed by two optional clauses, so OFF alone matches. For OFF READ ACCESS CASCADE
    // DEFERRED, access_mode_clause takes READ ACCESS and cascade_clause takes CASCADE DEFERRED.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OFF);
    result_ = result_ && access_mode_clause(builder_, level_ + 1);
    result_ = result_ && cascade_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_FULL DB2_ACCESS
  private static boolean set_integrity_tail_0_2_0_1(PsiBuilder builder_, int level_) {
    // Pin 0: FULL and ACCESS both required.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FULL, Db2Types.DB2_ACCESS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_reference table_checked_options? set_integrity_tail_1_2 DB2_IMMEDIATE DB2_CHECKED check_option*
  private static boolean set_integrity_tail_1(PsiBuilder builder_, int level_) {
    // Checked form: unlike the first form, each table in the list may carry its own checked
    // options before IMMEDIATE CHECKED and the check options.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_1_1(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_1_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_IMMEDIATE, Db2Types.DB2_CHECKED);
    result_ = result_ && set_integrity_tail_1_5(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_checked_options?
  private static boolean set_integrity_tail_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_1")) return false;
    // Optional checked options after the first table; the result is discarded.
    table_checked_options(builder_, level_ + 1);
    return true;
  }

  // (set_integrity_tail_1_2_0)*
  private static boolean set_integrity_tail_1_2(PsiBuilder builder_, int level_) {
    // Loop over further tables with their own options, with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_1_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_1_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_integrity_tail_1_2_0_0
  private static boolean set_integrity_tail_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0")) return false;
    return set_integrity_tail_1_2_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference set_integrity_tail_1_2_0_0_2
  private static boolean set_integrity_tail_1_2_0_0(PsiBuilder builder_, int level_) {
    // Comma, table, then optional checked options; a comma without a table is rolled back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_1_2_0_0_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_checked_options?
  private static boolean set_integrity_tail_1_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0_0_2")) return false;
    // Optional checked options after a later table; the result is discarded.
    table_checked_options(builder_, level_ + 1);
    return true;
  }

  // (check_option)*
  private static boolean set_integrity_tail_1_5(PsiBuilder builder_, int level_) {
    // Zero or more check options. Since exception_clause pins on FOR, a FOR at this point always
    // becomes part of the SET INTEGRITY statement.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (check_option(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_1_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // table_reference table_unchecked_options set_integrity_tail_2_2 DB2_IMMEDIATE DB2_UNCHECKED
  private static boolean set_integrity_tail_2(PsiBuilder builder_, int level_) {
    // Unchecked form: unlike the checked form, the options after the first table are required
    // here.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && table_unchecked_options(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_2_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_IMMEDIATE, Db2Types.DB2_UNCHECKED);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_integrity_tail_2_2_0*
  private static boolean set_integrity_tail_2_2(PsiBuilder builder_, int level_) {
    // Loop over further tables with their unchecked options, with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_2_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_2_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_integrity_tail_2_2_0_0
  private static boolean set_integrity_tail_2_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2_0")) return false;
    return set_integrity_tail_2_2_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference table_unchecked_options
  private static boolean set_integrity_tail_2_2_0_0(PsiBuilder builder_, int level_) {
    // Comma, table and required unchecked options; a partial item is rolled back with its comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && table_unchecked_options(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CURRENT (DB2_PACKAGE? DB2_PATH | DB2_USER) | DB2_CURRENT_PATH | DB2_CURRENT_USER | DB2_SESSION_USER | DB2_SYSTEM_USER | DB2_USER | schema_reference | string
  static boolean set_package_path_item(PsiBuilder builder_, int level_) {
    // One item of SET CURRENT PACKAGE PATH.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CURRENT-prefixed forms first, then the single-token special values, then a schema reference,
    // then a string literal; the keyword forms win whenever they match.
    result_ = set_package_path_item_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_PATH);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SESSION_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CURRENT (DB2_PACKAGE? DB2_PATH | DB2_USER)
  private static boolean set_package_path_item_0(PsiBuilder builder_, int level_) {
    // CURRENT followed by an optional PACKAGE and PATH, or by USER; any other word after CURRENT
    // rolls CURRENT back so later alternatives see the same token.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    result_ = result_ && set_package_path_item_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PACKAGE? DB2_PATH | DB2_USER
  private static boolean set_package_path_item_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1")) return false;
    return set_package_path_item_0_1_0(builder_, level_ + 1);
  }

  // set_package_path_item_0_1_0_0 | DB2_USER
  private static boolean set_package_path_item_0_1_0(PsiBuilder builder_, int level_) {
    // For CURRENT USER, the first branch consumes no PACKAGE, fails on PATH and rolls back, and
    // USER then matches.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_package_path_item_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_package_path_item_0_1_0_0_0 DB2_PATH
  private static boolean set_package_path_item_0_1_0_0(PsiBuilder builder_, int level_) {
    // Optional PACKAGE then PATH; a PACKAGE without PATH is rolled back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_package_path_item_0_1_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PACKAGE?
  private static boolean set_package_path_item_0_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0_0_0")) return false;
    // Optional PACKAGE; the consume result is discarded.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    return true;
  }

  // (DB2_SYSTEM DB2_PATH) | DB2_USER | DB2_CURRENT DB2_PACKAGE? DB2_PATH | DB2_CURRENT_PATH | schema_reference | string
  static boolean set_path_item(PsiBuilder builder_, int level_) {
    // One item of SET PATH. Compared with set_package_path_item it accepts SYSTEM PATH, but not
    // CURRENT USER or the CURRENT_USER, SESSION_USER and SYSTEM_USER tokens.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_path_item_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = set_path_item_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_PATH);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SYSTEM DB2_PATH
  private static boolean set_path_item_0(PsiBuilder builder_, int level_) {
    // Pin 0: SYSTEM and PATH both required.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SYSTEM, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_CURRENT) set_path_item_2_1 DB2_PATH
  private static boolean set_path_item_2(PsiBuilder builder_, int level_) {
    // CURRENT, optional PACKAGE, then PATH; CURRENT without PATH is rolled back.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    result_ = result_ && set_path_item_2_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_PACKAGE)?
  private static boolean set_path_item_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_2_1")) return false;
    // Optional PACKAGE; the consume result is discarded.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    return true;
  }

  // DB2_SET set_statement_1
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    // SET followed by a standard setting or a list of variable assignments.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_SET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SET);
    // Pinned on SET alone, so a SET whose body does not parse still produces a DB2_SET_STATEMENT
    // node with an error.
    pinned_ = result_;
    // The body is required; its failure reaches the section exit through result_.
    result_ = result_ && set_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If an inner rule already closed a node whose type extends DB2_SET_STATEMENT at this start,
    // the marker is dropped; otherwise the statement is closed when matched or pinned.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_SET_STATEMENT)) {
      marker_.drop();
    } else if (result_ || pinned_) {
      marker_.done(Db2Types.DB2_SET_STATEMENT);
    } else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // standard_set | set_statement_1_0_1
  private static boolean set_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1")) return false;
    return set_statement_1_0(builder_, level_ + 1);
  }

  // standard_set | set_statement_1_0_1
  private static boolean set_statement_1_0(PsiBuilder builder_, int level_) {
    // standard_set first, then the assignment list. SET CURRENT DEGREE = '4' matches standard_set;
    // SET v = 1 falls through to the assignment list when no standard_set alternative accepts v.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_variable set_statement_1_0_1_1
  private static boolean set_statement_1_0_1(PsiBuilder builder_, int level_) {
    // Pinned after the first assignment, so the comma loop and its error reporting run only once
    // an assignment has been recognised.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_variable(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && set_statement_1_0_1_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_statement_1_0_1_1_0*
  private static boolean set_statement_1_0_1_1(PsiBuilder builder_, int level_) {
    // Comma-assignment loop with the usual no-progress guard.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_statement_1_0_1_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_statement_1_0_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_statement_1_0_1_1_0_0
  private static boolean set_statement_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0")) return false;
    return set_statement_1_0_1_1_0_0(builder_, level_ + 1);
  }

  // COMMA set_variable
  private static boolean set_statement_1_0_1_1_0_0(PsiBuilder builder_, int level_) {
    // Pinned on the comma, so a trailing comma counts as an iteration that advanced and the
    // missing assignment is reported rather than leaving the comma unparsed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    pinned_ = result_;
    result_ = result_ && set_variable(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_assignment
  static boolean set_variable(PsiBuilder builder_, int level_) {
    // No guard or marker; the assignment grammar lives in Db2DmlParsing.set_assignment.
    return Db2DmlParsing.set_assignment(builder_, level_ + 1);
  }

  // signal_information_0 | signal_information_1
  static boolean signal_information(PsiBuilder builder_, int level_) {
    // Signal information: SET MESSAGE_TEXT = expression, or a parenthesized expression.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "signal_information")) return false;
    // The precheck accepts either possible first token, so SIGNAL s followed by anything else
    // skips this rule without opening a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LEFT_PAREN)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_SET)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SET form first, then the parenthesized form; different first tokens.
    result_ = signal_information_0(builder_, level_ + 1);
    if (!result_) result_ = signal_information_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SET DB2_MESSAGE_TEXT eq_op expression
  private static boolean signal_information_0(PsiBuilder builder_, int level_) {
    // SET and MESSAGE_TEXT, then eq_op (required here), then an expression; any missing part rolls
    // back the whole group.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "signal_information_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SET, Db2Types.DB2_MESSAGE_TEXT);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Left paren, expression, right paren; a missing right paren rolls back the left paren too.
   */
  private static boolean signal_information_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_information_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseSimpleExpression(builder_, level_+1, 0);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * SIGNAL followed by a condition and optional signal information.
   */
  public static boolean signal_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_statement")) return false;
    if (!nextTokenIs(builder_, DB2_SIGNAL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int offset_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SIGNAL);
    // The condition is required before the pin, so SIGNAL alone rolls back and other_statement
    // moves on.
    result_ = result_ && Db2PlParsing.sqlstate_or_condition(builder_, level_+1);
    pinned_ = result_; // pin = 2
    // Optional signal information; cannot fail apart from the recursion guard.
    result_ = result_ && signal_statement_2(builder_, level_+1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == offset_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_SIGNAL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_SIGNAL_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [signal_information]
  private static boolean signal_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "signal_statement_2")) return false;
    // Optional signal information; the result is discarded.
    signal_information(builder_, level_+1);
    return true;
  }

  /**
   * A special register that is not followed by a dot.
   */
  static boolean special_register(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Register first, then the not-followed-by-dot test. For USER.NAME the register matches USER,
    // the test sees the dot and fails, and the rollback returns USER so the caller sees the
    // original tokens.
    result_ = special_register_inner(builder_, level_+1);
    result_ = result_ && special_register_1(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NOT '.'
  private static boolean special_register_1(PsiBuilder builder_, int level_) {
    // Negative lookahead: the result is the negation of consuming a dot, and the marker is rolled
    // back unconditionally so the dot is never eaten. The _SECTION_NOT_ section and the false pin
    // flag mark this as a negated predicate for the error machinery.
    if (!recursion_guard_(builder_, level_, "special_register_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    result_ = !consumeToken(builder_, DB2_DOT);
    marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  /**
   * Single-token registers first, then the CLIENT group, then more single tokens, and the two-word
   * CURRENT forms last.
   */
  static boolean special_register_inner(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_NAN);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_INFINITY);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SNAN);
    }
    if (!result_) {
      // The CLIENT group pins on CLIENT, so once CLIENT is seen the later alternatives here are
      // not tried.
      result_ = special_register_inner_3(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_DATE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_PATH);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_SCHEMA);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_SERVER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIMESTAMP);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_TIMEZONE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CURRENT_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SESSION_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SYSTEM_USER);
    }
    if (!result_) {
      // The CURRENT forms come last; the compound CURRENT_* tokens above are distinct token types,
      // so they match before any two-word CURRENT form is tried.
      result_ = special_register_inner_15(builder_, level_+1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CLIENT ACCTNG | APPLNAME | USERID | WRKSTNNAME
  private static boolean special_register_inner_3(PsiBuilder builder_, int level_) {
    // Pinned on CLIENT: once CLIENT is consumed the register counts as matched even without a
    // following name, which makes special_register_inner succeed with the missing name reported.
    if (!recursion_guard_(builder_, level_, "special_register_inner_3")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CLIENT);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_3_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ACCTNG | APPLNAME | USERID | WRKSTNNAME
  private static boolean special_register_inner_3_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_3_1")) return false;
    return special_register_inner_3_1_0(builder_, level_+1);
  }

  // ACCTNG
  //       | APPLNAME
  //       | USERID
  //       | WRKSTNNAME
  private static boolean special_register_inner_3_1_0(PsiBuilder builder_, int level_) {
    // Four register names after CLIENT, first match wins; single tokens.
    if (!recursion_guard_(builder_, level_, "special_register_inner_3_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ACCTNG);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_APPLNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USERID);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_WRKSTNNAME);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CURRENT followed by a register name
  private static boolean special_register_inner_15(PsiBuilder builder_, int level_) {
    // Pinned on CURRENT: CURRENT followed by an unknown word still returns true, so
    // special_register then applies the dot test to whatever follows CURRENT.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // register names that may follow CURRENT
  private static boolean special_register_inner_15_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1")) return false;
    return special_register_inner_15_1_0(builder_, level_+1);
  }

  // register names that may follow CURRENT, tried in order
  private static boolean special_register_inner_15_1_0(PsiBuilder builder_, int level_) {
    // Register names after CURRENT, in listed order. Multi-word names are helper methods that pin
    // on their first word; single words are plain tokens. TIMESTAMP, TIMEZONE and TIME are
    // separate token types, so their order does not matter.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_CLIENT_ACCTNG);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_APPLNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_USERID);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_CLIENT_WRKSTNNAME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DATE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DBPARTITIONNUM);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_6(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_7(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_DEGREE);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_9(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_10(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_11(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_ISOLATION);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_13(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_14(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_15(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_16(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_17(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_18(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_PATH);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_20(builder_, level_+1);
    }
    if (!result_) {
      result_ = special_register_inner_15_1_0_21(builder_, level_+1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SCHEMA);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SERVER);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SQL_CCFLAGS);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIMESTAMP);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIMEZONE);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_TIME);
    }
    if (!result_) {
      result_ = consumeToken(builder_, DB2_USER);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DECFLOAT ROUNDING MODE
  private static boolean special_register_inner_15_1_0_6(PsiBuilder builder_, int level_) {
    // Pin 1: commits on DECFLOAT; a missing ROUNDING or MODE is reported but the name still counts
    // as matched.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_6")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_DECFLOAT, DB2_ROUNDING, DB2_MODE);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DEFAULT TRANSFORM GROUP
  private static boolean special_register_inner_15_1_0_7(PsiBuilder builder_, int level_) {
    // Pin 1: commits on DEFAULT; a missing TRANSFORM or GROUP is reported.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_7")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_DEFAULT, DB2_TRANSFORM, DB2_GROUP);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // EXPLAIN MODE | EXPLAIN SNAPSHOT
  private static boolean special_register_inner_15_1_0_9(PsiBuilder builder_, int level_) {
    // EXPLAIN then MODE or SNAPSHOT, pinned on EXPLAIN so a missing second word is reported rather
    // than rolled back.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_EXPLAIN);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1_0_9_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // MODE | SNAPSHOT
  private static boolean special_register_inner_15_1_0_9_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9_1")) return false;
    return special_register_inner_15_1_0_9_1_0(builder_, level_+1);
  }

  // MODE | SNAPSHOT
  private static boolean special_register_inner_15_1_0_9_1_0(PsiBuilder builder_, int level_) {
    // MODE before SNAPSHOT; single tokens.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_9_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_MODE);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_SNAPSHOT);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FEDERATED ASYNCHRONY
  private static boolean special_register_inner_15_1_0_10(PsiBuilder builder_, int level_) {
    // Pin 1: commits on FEDERATED; a missing ASYNCHRONY is reported.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_10")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_FEDERATED, DB2_ASYNCHRONY);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // IMPLICIT XMLPARSE OPTION
  private static boolean special_register_inner_15_1_0_11(PsiBuilder builder_, int level_) {
    // Pin 1: commits on IMPLICIT; missing XMLPARSE or OPTION are reported.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_11")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_IMPLICIT, DB2_XMLPARSE, DB2_OPTION);
    pinned_ = result_; // pin = 1
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // LOCALE LC_MESSAGES | LOCALE LC_TIME
  private static boolean special_register_inner_15_1_0_13(PsiBuilder builder_, int level_) {
    // LOCALE then LC_MESSAGES or LC_TIME, pinned on LOCALE.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LOCALE);
    pinned_ = result_; // pin = 1
    result_ = result_ && special_register_inner_15_1_0_13_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // LC_MESSAGES | LC_TIME
  private static boolean special_register_inner_15_1_0_13_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13_1")) return false;
    return special_register_inner_15_1_0_13_1_0(builder_, level_+1);
  }

  // LC_MESSAGES | LC_TIME
  private static boolean special_register_inner_15_1_0_13_1_0(PsiBuilder builder_, int level_) {
    // LC_MESSAGES before LC_TIME; single tokens.
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_13_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LC_MESSAGES);
    if (!result_) {
      result_ = consumeToken(builder_, DB2_LC_TIME);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * Pin 1: commits on LOCK; a missing TIMEOUT is reported.
   */
  private static boolean special_register_inner_15_1_0_14(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_14")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_LOCK, DB2_TIMEOUT);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * All five words are expected here: TABLE and FOR OPTIMIZATION are not optional in this register
   * form. After MAINTAINED each missing word is reported, whereas the SET form in
   * standard_set_2_1_0_6 treats them as optional.
   */
  private static boolean special_register_inner_15_1_0_15(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_15")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_MAINTAINED, DB2_TABLE, DB2_TYPES, DB2_FOR, DB2_OPTIMIZATION);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Pin 1: commits on MDC; missing ROLLOUT or MODE are reported.
   */
  private static boolean special_register_inner_15_1_0_16(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_16")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_MDC, DB2_ROLLOUT, DB2_MODE);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Pin 1: commits on OPTIMIZATION; a missing PROFILE is reported.
   */
  private static boolean special_register_inner_15_1_0_17(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_17")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_OPTIMIZATION, DB2_PROFILE);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Pin 1: commits on PACKAGE; a missing PATH is reported.
   */
  private static boolean special_register_inner_15_1_0_18(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_18")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_PACKAGE, DB2_PATH);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Pin 1: commits on QUERY; a missing OPTIMIZATION is reported.
   */
  private static boolean special_register_inner_15_1_0_20(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_20")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_QUERY, DB2_OPTIMIZATION);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Pin 1: commits on REFRESH; a missing AGE is reported.
   */
  private static boolean special_register_inner_15_1_0_21(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "special_register_inner_15_1_0_21")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_REFRESH, DB2_AGE);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Body of the standard SET statement forms.
   */
  static boolean standard_set(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // standard_set_current_tail is called both here, without CURRENT, and at the end of
    // standard_set_2_1_0, after CURRENT, so SET ISOLATION = UR and SET CURRENT ISOLATION = UR both
    // parse.
    result_ = standard_set_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_1(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2(builder_, level_ + 1);
    if (!result_) result_ = standard_set_current_tail(builder_, level_ + 1);
    if (!result_) result_ = standard_set_4(builder_, level_ + 1);
    if (!result_) result_ = standard_set_5(builder_, level_ + 1);
    if (!result_) result_ = standard_set_6(builder_, level_ + 1);
    if (!result_) result_ = standard_set_7(builder_, level_ + 1);
    if (!result_) result_ = standard_set_8(builder_, level_ + 1);
    if (!result_) result_ = standard_set_9(builder_, level_ + 1);
    if (!result_) result_ = standard_set_10(builder_, level_ + 1);
    if (!result_) result_ = standard_set_11(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * COMPILATION ENVIRONMENT, optional '=', variable reference; pinned after the optional '=', so
   * the two keywords alone commit the alternative.
   */
  private static boolean standard_set_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_COMPILATION, DB2_ENVIRONMENT);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * CONNECTION followed by a server reference; pinned_ is never set here, so the alternative is
   * all-or-nothing and CONNECTION without a server name rolls back.
   */
  private static boolean standard_set_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CONNECTION);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * CURRENT followed by a register-specific setting. pinned_ stays false, so when nothing after
   * CURRENT matches, CURRENT is rolled back; the sub-alternatives pin, though, so CURRENT DEGREE
   * with no value still succeeds here.
   */
  private static boolean standard_set_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT);
    result_ = result_ && standard_set_2_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1")) return false;
    return standard_set_2_1_0(builder_, level_ + 1);
  }

  /**
   * Fourteen register settings and then the shared tail; every alternative starts with a different
   * keyword, so at most one of them can begin to match.
   */
  private static boolean standard_set_2_1_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set_2_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_1(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_2(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_4(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_5(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_6(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_7(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_8(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_9(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_10(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_11(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_12(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_13(builder_, level_ + 1);
    if (!result_) result_ = standard_set_current_tail(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * DECFLOAT ROUNDING MODE, optional '=', then a rounding mode; pinned after the keywords.
   */
  private static boolean standard_set_2_1_0_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_DECFLOAT, DB2_ROUNDING, DB2_MODE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_0_4(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_0_4(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0_4")) return false;
    return standard_set_2_1_0_0_4_0(builder_, level_ + 1);
  }

  /**
   * Five rounding-mode tokens tried before a string literal.
   */
  private static boolean standard_set_2_1_0_0_4_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_0_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ROUND_CEILING);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_DOWN);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_FLOOR);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_HALF_EVEN);
    if (!result_) result_ = consumeToken(builder_, DB2_ROUND_HALF_UP);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * DEGREE, optional '=', then a string literal; pinned after DEGREE.
   */
  private static boolean standard_set_2_1_0_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DEGREE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * EXPLAIN followed by a MODE or SNAPSHOT setting; this alternative does not pin itself, but both
   * inner settings do.
   */
  private static boolean standard_set_2_1_0_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_EXPLAIN);
    result_ = result_ && standard_set_2_1_0_2_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_2_1(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1")) return false;
    return standard_set_2_1_0_2_1_0(builder_, level_ + 1);
  }

  /**
   * MODE setting before SNAPSHOT setting; different first tokens.
   */
  private static boolean standard_set_2_1_0_2_1_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set_2_1_0_2_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = standard_set_2_1_0_2_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * MODE, optional '=', then a value; pinned after MODE.
   */
  private static boolean standard_set_2_1_0_2_1_0_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_MODE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_2_1_0_0_2(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0_2")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0(builder_, level_ + 1);
  }

  /**
   * NO, YES, EXPLAIN, REOPT, the RECOMMEND/EVALUATE pair, then a variable reference.
   */
  private static boolean standard_set_2_1_0_2_1_0_0_2_0(final PsiBuilder builder_, final int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_2_1_0_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_NO);
    if (!result_) result_ = consumeToken(builder_, DB2_YES);
    if (!result_) result_ = consumeToken(builder_, DB2_EXPLAIN);
    if (!result_) result_ = consumeToken(builder_, DB2_REOPT);
    if (!result_) result_ = standard_set_2_1_0_2_1_0_0_2_0_4(builder_, level_ + 1);
    if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (RECOMMEND | EVALUATE) (INDEXES | PARTITIONINGS)
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4(PsiBuilder b, int l) {
    // RECOMMEND or EVALUATE, then INDEXES or PARTITIONINGS. p never becomes true, so both words
    // are required; EVALUATE alone rolls back and the variable-reference alternative is tried
    // next.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = standard_set_2_1_0_2_1_0_0_2_0_4_0(b, l + 1);
    r = r && standard_set_2_1_0_2_1_0_0_2_0_4_1(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_0")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0_4_0_0(b, l + 1);
  }

  // RECOMMEND | EVALUATE
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_0_0(PsiBuilder b, int l) {
    // RECOMMEND before EVALUATE; single tokens.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_0_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_RECOMMEND);
    if (!r) r = consumeToken(b, DB2_EVALUATE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_1")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0_4_1_0(b, l + 1);
  }

  // INDEXES | PARTITIONINGS
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_1_0(PsiBuilder b, int l) {
    // INDEXES before PARTITIONINGS; single tokens.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_1_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_INDEXES);
    if (!r) r = consumeToken(b, DB2_PARTITIONINGS);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // SNAPSHOT eq_opt standard_set_2_1_0_2_1_0_1_2
  private static boolean standard_set_2_1_0_2_1_0_1(PsiBuilder b, int l) {
    // SNAPSHOT, optional '=', then a value; pinned after SNAPSHOT.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_SNAPSHOT);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_2_1_0_1_2(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_2_1_0_1_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1_2")) return false;
    return standard_set_2_1_0_2_1_0_1_2_0(b, l + 1);
  }

  // NO | YES | EXPLAIN | REOPT | variable reference
  private static boolean standard_set_2_1_0_2_1_0_1_2_0(PsiBuilder b, int l) {
    // The same values as for MODE, except that the RECOMMEND/EVALUATE pair is not accepted.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1_2_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_NO);
    if (!r) r = consumeToken(b, DB2_YES);
    if (!r) r = consumeToken(b, DB2_EXPLAIN);
    if (!r) r = consumeToken(b, DB2_REOPT);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // FEDERATED ASYNCHRONY eq_opt standard_set_2_1_0_3_3
  private static boolean standard_set_2_1_0_3(PsiBuilder b, int l) {
    // FEDERATED ASYNCHRONY, optional '=', then ANY or a number; pinned after the keywords.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_FEDERATED, DB2_ASYNCHRONY);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_3_3(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_3_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3_3")) return false;
    return standard_set_2_1_0_3_3_0(b, l + 1);
  }

  // ANY | number
  private static boolean standard_set_2_1_0_3_3_0(PsiBuilder b, int l) {
    // ANY before a number.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3_3_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_ANY);
    if (!r) r = parseNumber(b, l + 1);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // IMPLICIT XMLPARSE OPTION eq_opt string
  private static boolean standard_set_2_1_0_4(PsiBuilder b, int l) {
    // IMPLICIT XMLPARSE OPTION, optional '=', then a string literal; pinned after the keywords.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_4")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_IMPLICIT, DB2_XMLPARSE, DB2_OPTION);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && parseString(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // LOCALE standard_set_2_1_0_5_1 eq_opt string
  private static boolean standard_set_2_1_0_5(PsiBuilder b, int l) {
    // LOCALE, a category, optional '=', then a string; the pin follows the category, so LOCALE
    // LC_TIME alone commits the alternative.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_LOCALE);
    r = r && standard_set_2_1_0_5_1(b, l + 1);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && parseString(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_5_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5_1")) return false;
    return standard_set_2_1_0_5_1_0(b, l + 1);
  }

  // LC_MESSAGES | LC_TIME
  private static boolean standard_set_2_1_0_5_1_0(PsiBuilder b, int l) {
    // LC_MESSAGES before LC_TIME; single tokens.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5_1_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_LC_MESSAGES);
    if (!r) r = consumeToken(b, DB2_LC_TIME);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // MAINTAINED [TABLE] TYPES [FOR OPTIMIZATION] eq_opt standard_set_2_1_0_6_5
  private static boolean standard_set_2_1_0_6(PsiBuilder b, int l) {
    // MAINTAINED TYPES with optional TABLE and FOR OPTIMIZATION. For MAINTAINED TYPES = ALL, the
    // TABLE and FOR OPTIMIZATION steps match nothing, eq_opt takes the '=', the pin is set, and
    // ALL is accepted.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_MAINTAINED);
    r = r && standard_set_2_1_0_6_1(b, l + 1);
    r = r && consumeToken(b, DB2_TYPES);
    r = r && standard_set_2_1_0_6_3(b, l + 1);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_6_5(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // [TABLE]
  private static boolean standard_set_2_1_0_6_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_1")) return false;
    // Optional TABLE; the consume result is discarded.
    consumeToken(b, DB2_TABLE);
    return true;
  }

  // [FOR OPTIMIZATION]
  private static boolean standard_set_2_1_0_6_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_3")) return false;
    // Optional FOR OPTIMIZATION; the inner result is discarded.
    standard_set_2_1_0_6_3_0(b, l + 1);
    return true;
  }

  // FOR OPTIMIZATION
  private static boolean standard_set_2_1_0_6_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_3_0")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    // Pin 1 commits once FOR is consumed; a missing OPTIMIZATION is reported but the step
    // succeeds.
    r = consumeTokens(b, 1, DB2_FOR, DB2_OPTIMIZATION);
    p = r;
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // ALL | NONE | maintained_table_types_value standard_set_2_1_0_6_5_0_2_1 | variable reference
  private static boolean standard_set_2_1_0_6_5(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5")) return false;
    return standard_set_2_1_0_6_5_0(b, l + 1);
  }

  /**
   * ALL, NONE, a list of maintained-type values, then a variable reference.
   */
  private static boolean standard_set_2_1_0_6_5_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_ALL);
    if (!r) r = consumeToken(b, DB2_NONE);
    if (!r) r = standard_set_2_1_0_6_5_0_2(b, l + 1);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // maintained_table_types_value standard_set_2_1_0_6_5_0_2_1
  private static boolean standard_set_2_1_0_6_5_0_2(PsiBuilder b, int l) {
    // First value, then further comma-value pairs; p stays false, so a failed first value rolls
    // back cleanly.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = maintained_table_types_value(b, l + 1);
    r = r && standard_set_2_1_0_6_5_0_2_1(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // (',' maintained_table_types_value)*
  private static boolean standard_set_2_1_0_6_5_0_2_1(PsiBuilder b, int l) {
    // Comma-value loop with the usual no-progress guard.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1")) return false;
    int offset = b.getCurrentOffset();
    while (standard_set_2_1_0_6_5_0_2_1_0(b, l + 1)) {
      int nextOffset = b.getCurrentOffset();
      if (offset == nextOffset) {
        empty_element_parsed_guard_(b, offset, "standard_set_2_1_0_6_5_0_2_1");
        break;
      }
      offset = nextOffset;
    }
    return true;
  }

  // ',' maintained_table_types_value
  private static boolean standard_set_2_1_0_6_5_0_2_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1_0")) return false;
    return standard_set_2_1_0_6_5_0_2_1_0_0(b, l + 1);
  }

  /**
   * Comma followed by a value; p stays false, so a dangling comma is rolled back and ends the
   * list.
   */
  private static boolean standard_set_2_1_0_6_5_0_2_1_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1_0_0")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_COMMA);
    r = r && maintained_table_types_value(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // MDC ROLLOUT MODE standard_set_2_1_0_7_3
  private static boolean standard_set_2_1_0_7(PsiBuilder b, int l) {
    // MDC ROLLOUT MODE followed directly by a value, with no optional '=' step; all-or-nothing
    // since p is never set.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_MDC, DB2_ROLLOUT, DB2_MODE);
    r = r && standard_set_2_1_0_7_3(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_7_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7_3")) return false;
    return standard_set_2_1_0_7_3_0(b, l + 1);
  }

  // NONE | immediate_deferred | variable reference
  private static boolean standard_set_2_1_0_7_3_0(PsiBuilder b, int l) {
    // NONE, then the IMMEDIATE/DEFERRED choice from Db2DdlParsing, then a variable reference.
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7_3_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_NONE);
    if (!r) r = Db2DdlParsing.immediate_deferred(b, l + 1);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  /**
   * OPTIMIZATION PROFILE, optional '=', then a profile; pinned after the keywords.
   */
  private static boolean standard_set_2_1_0_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_OPTIMIZATION, DB2_PROFILE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_8_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_8_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8_3")) return false;
    return standard_set_2_1_0_8_3_0(builder_, level_ + 1);
  }

  /**
   * A string literal is tried before a profile name.
   */
  private static boolean standard_set_2_1_0_8_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_8_3_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      result_ = Db2Ddl2Parsing.optimization_profile_name(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * PACKAGE PATH, optional '=', then one or more path items; pinned after the keywords.
   */
  private static boolean standard_set_2_1_0_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_PACKAGE, DB2_PATH);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    // The first item is required and reported; the comma list is still attempted.
    result_ = result_ && report_error_(builder_, standard_set_2_1_0_9_3(builder_, level_ + 1));
    result_ = pinned_ && standard_set_2_1_0_9_4(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Wrapper with its own error section; pinned_ stays false, so it returns the item's result as
   * passed through the section exit.
   */
  private static boolean standard_set_2_1_0_9_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_3")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_package_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (',' set_package_path_item)*
  private static boolean standard_set_2_1_0_9_4(PsiBuilder builder_, int level_) {
    // Comma-item loop with the usual no-progress guard.
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!standard_set_2_1_0_9_4_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "standard_set_2_1_0_9_4");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean standard_set_2_1_0_9_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0")) return false;
    return standard_set_2_1_0_9_4_0_0(builder_, level_ + 1);
  }

  /**
   * Comma followed by an item; pinned_ stays false, so a comma without an item is rolled back.
   */
  private static boolean standard_set_2_1_0_9_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0_0")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && standard_set_2_1_0_9_4_0_0_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Same wrapper as for the first item, used for items after a comma.
   */
  private static boolean standard_set_2_1_0_9_4_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_9_4_0_0_1")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_package_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * PACKAGESET, optional '=', then a string literal; pinned after PACKAGESET.
   */
  private static boolean standard_set_2_1_0_10(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_10")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_PACKAGESET);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * QUERY OPTIMIZATION, optional '=', then a number; pinned after the keywords.
   */
  private static boolean standard_set_2_1_0_11(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_11")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_QUERY, DB2_OPTIMIZATION);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * REFRESH AGE, optional '=', then ANY or a number; pinned after the keywords.
   */
  private static boolean standard_set_2_1_0_12(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_REFRESH, DB2_AGE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && standard_set_2_1_0_12_3(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_2_1_0_12_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12_3")) return false;
    return standard_set_2_1_0_12_3_0(builder_, level_ + 1);
  }

  /**
   * ANY before a number.
   */
  private static boolean standard_set_2_1_0_12_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_12_3_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_ANY);
    if (!result_) {
      result_ = parseNumber(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /**
   * SQL_CCFLAGS, optional '=', then a string literal; pinned after SQL_CCFLAGS.
   */
  private static boolean standard_set_2_1_0_13(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_2_1_0_13")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_SQL_CCFLAGS);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_4")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_ENCRYPTION, DB2_PASSWORD);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && string_id(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_5")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 0, DB2_EVENT, DB2_MONITOR);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_EVENT_MONITOR_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_STATE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_6")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_INTEGRITY, DB2_FOR);
    pinned_ = result_;
    result_ = result_ && set_integrity_tail(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_PASSTHRU);
    result_ = result_ && standard_set_7_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_7_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7_1")) return false;
    return standard_set_7_1_0(builder_, level_ + 1);
  }

  private static boolean standard_set_7_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_7_1_0")) return false;

    boolean result_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_RESET);
    if (!result_) {
      result_ = parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean standard_set_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CURRENT_PATH);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, set_path_item(builder_, level_ + 1));
    result_ = pinned_ && standard_set_8_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (',' set_path_item)*
  private static boolean standard_set_8_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!standard_set_8_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "standard_set_8_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean standard_set_8_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3_0")) return false;
    return standard_set_8_3_0_0(builder_, level_ + 1);
  }

  private static boolean standard_set_8_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_8_3_0_0")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && set_path_item(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean standard_set_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "standard_set_9")) return false;

    boolean result_ = false;
    boolean pinned_ = false;
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ROLE);
    result_ = result_ && eq_opt(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

    private static boolean standard_set_10(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_10")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_SERVER, DB2_OPTION);
        result_ = result_ && Db2DdlParsing.server_option_name(builder_, level_ + 1);
        result_ = result_ && consumeToken(builder_, DB2_TO);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, parseString(builder_, level_ + 1));
        result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_FOR, DB2_SERVER)) && result_;
        result_ = pinned_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_SERVER_REFERENCE) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = standard_set_11_0(builder_, level_ + 1);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, standard_set_11_2(builder_, level_ + 1));
        result_ = pinned_ && standard_set_11_3(builder_, level_ + 1) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0")) return false;
        return standard_set_11_0_0(builder_, level_ + 1);
    }

    private static boolean standard_set_11_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_11_0_0_0(builder_, level_ + 1);
        if (!result_) result_ = consumeToken(builder_, DB2_SESSION_USER);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_11_0_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_0_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_SESSION, DB2_AUTHORIZATION);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_11_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_2")) return false;
        return standard_set_11_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_11_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_CURRENT_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SYSTEM_USER);
        if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
        if (!result_) result_ = parseString(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_11_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_3")) return false;
        standard_set_11_3_0(builder_, level_ + 1);
        return true;
    }

    private static boolean standard_set_11_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_11_3_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_ALLOW, DB2_ADMINISTRATION);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    static boolean standard_set_current_tail(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_current_tail_0(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_1(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_2(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_3(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_4(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_DEFAULT, DB2_TRANSFORM, DB2_GROUP);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_TRANSFORM_REFERENCE);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_ISOLATION);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_1_2(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_1_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1_2")) return false;
        return standard_set_current_tail_1_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_1_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_1_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_UR);
        if (!result_) result_ = consumeToken(builder_, DB2_CS);
        if (!result_) result_ = consumeToken(builder_, DB2_RR);
        if (!result_) result_ = consumeToken(builder_, DB2_RS);
        if (!result_) result_ = consumeToken(builder_, DB2_RESET);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_LOCK, DB2_TIMEOUT);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_2_3(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_2_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3")) return false;
        return standard_set_current_tail_2_3_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_2_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = standard_set_current_tail_2_3_0_0(builder_, level_ + 1);
        if (!result_) result_ = standard_set_current_tail_2_3_0_1(builder_, level_ + 1);
        if (!result_) result_ = consumeToken(builder_, DB2_NULL);
        if (!result_) result_ = parseNumber(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_2_3_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_WAIT);
        result_ = result_ && standard_set_current_tail_2_3_0_0_1(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_2_3_0_0_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_0_1")) return false;
        parseNumber(builder_, level_ + 1);
        return true;
    }

    private static boolean standard_set_current_tail_2_3_0_1(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_2_3_0_1")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeTokens(builder_, 0, DB2_NOT, DB2_WAIT);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_SCHEMA);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && standard_set_current_tail_3_2(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_3_2(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3_2")) return false;
        return standard_set_current_tail_3_2_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_3_2_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_3_2_0")) return false;
        boolean result_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        result_ = consumeToken(builder_, DB2_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SESSION_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_SYSTEM_USER);
        if (!result_) result_ = consumeToken(builder_, DB2_CURRENT_USER);
        if (!result_) result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
        if (!result_) result_ = parseString(builder_, level_ + 1);
        if (!result_) marker_.rollbackTo();
        else marker_.drop();
        return result_;
    }

    private static boolean standard_set_current_tail_4(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_PATH);
        result_ = result_ && eq_opt(builder_, level_ + 1);
        pinned_ = result_;
        result_ = result_ && report_error_(builder_, set_path_item(builder_, level_ + 1));
        result_ = pinned_ && standard_set_current_tail_4_3(builder_, level_ + 1) && result_;
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

    private static boolean standard_set_current_tail_4_3(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3")) return false;
        int offset_ = builder_.getCurrentOffset();
        while (true) {
            if (!standard_set_current_tail_4_3_0(builder_, level_ + 1)) break;
            int next_offset_ = builder_.getCurrentOffset();
            if (offset_ == next_offset_) {
                empty_element_parsed_guard_(builder_, offset_, "standard_set_current_tail_4_3");
                break;
            }
            offset_ = next_offset_;
        }
        return true;
    }

    private static boolean standard_set_current_tail_4_3_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3_0")) return false;
        return standard_set_current_tail_4_3_0_0(builder_, level_ + 1);
    }

    private static boolean standard_set_current_tail_4_3_0_0(PsiBuilder builder_, int level_) {
        if(!recursion_guard_(builder_, level_, "standard_set_current_tail_4_3_0_0")) return false;
        boolean result_ = false;
        boolean pinned_ = false;
        PsiBuilder.Marker marker_ = builder_.mark();
        enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
        result_ = consumeToken(builder_, DB2_COMMA);
        result_ = result_ && set_path_item(builder_, level_ + 1);
        if (!result_ && !pinned_) marker_.rollbackTo();
        else marker_.drop();
        result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
        return result_ || pinned_;
    }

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
