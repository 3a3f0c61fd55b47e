package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.GeneratedParserUtilBase;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2PlParsing {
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
