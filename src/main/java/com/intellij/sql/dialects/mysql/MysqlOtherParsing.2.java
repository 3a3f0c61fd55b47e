package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Hand-written companion to MysqlGeneratedParser for small MySQL statements; each public rule
 * returns true when it matched or when it got past its pin point, so callers must treat true as
 * "consumed input", not "fully valid".
 */
public class MysqlOtherParsing {
  /**
   * Parses CHECKSUM TABLE tables [QUICK | EXTENDED]; the pin sits right after the two keywords, so
   * once CHECKSUM TABLE is seen the statement node is always produced even if the table list is
   * broken.
   */
  public static boolean checksum_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement"))
      return false;
    // Cheap lookahead so the marker and error section are never opened when the first token cannot
    // start this statement.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_CHECKSUM))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // Every enterErrorRecordingSection must be paired with the exitErrorRecordingSection below on
    // all paths, which is why no early return appears between them.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_CHECKSUM, MysqlTypes.MYSQL_TABLE);
    pinned_ = result_;
    // report_error_ records a missing table list as an error but lets parsing continue, so the
    // optional modifier is still tried after a bad list.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, table_ref_list(builder_, level_ + 1));
    // The trailing option runs whenever pinned_ is set, even if the table list failed, and result_
    // is kept last so a failure earlier is not hidden by a later success.
    result_ = pinned_ && checksum_table_statement_3(builder_, level_ + 1) && result_;
    // If a child rule already closed a node of this statement type at the same start offset,
    // wrapping it again would nest two identical nodes, so the outer marker is dropped instead.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHECKSUM_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Roll back only when nothing past the pin was consumed; after the pin the node is completed
      // so the editor shows one statement with an error inside rather than losing the text.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CHECKSUM_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returning true when pinned tells the caller input was consumed, which stops it from trying
    // other alternatives over the same tokens.
    return result_ || pinned_;
  }

  /**
   * Optional wrapper: always returns true, so a missing QUICK or EXTENDED never fails the
   * statement.
   */
  private static boolean checksum_table_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement_3")) return false;
    checksum_table_statement_3_0(builder_, level_ + 1);
    return true;
  }

  /**
   * QUICK is tried before EXTENDED; the marker restores the position if neither is present.
   */
  private static boolean checksum_table_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_QUICK);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_EXTENDED);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Parses COMMIT [WORK] [AND [NO] CHAIN | [NO] RELEASE]; the pin follows the optional WORK, so
   * COMMIT alone is already a committed node.
   */
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_COMMIT))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMIT);
    // commit_statement_1 always succeeds, so pinned_ equals whether COMMIT itself was consumed.
    result_ = result_ && commit_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && commit_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_COMMIT_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_COMMIT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean commit_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_1")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    return true;
  }

  private static boolean commit_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2")) return false;
    commit_statement_2_0(builder_, level_ + 1);
    return true;
  }

  /**
   * The chain form is tried first; on failure its marker rolls back so NO is available again to
   * the release form.
   */
  private static boolean commit_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = commit_statement_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = commit_statement_2_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * AND [NO] CHAIN: if AND appears without CHAIN, the whole group is rolled back and the release
   * form gets its chance.
   */
  private static boolean commit_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_AND);
    result_ = result_ && commit_statement_2_0_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CHAIN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean commit_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_0_1")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  /**
   * [NO] RELEASE: NO alone with no RELEASE after it is undone here, so a stray NO is left for the
   * caller to report.
   */
  private static boolean commit_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = commit_statement_2_0_1_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELEASE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean commit_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_1_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  /**
   * Parses PREPARE name FROM expression; pinned once the statement name is read, so a missing FROM
   * or source still yields the node with an error.
   */
  public static boolean create_prepared_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_prepared_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_PREPARE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PREPARE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    pinned_ = result_;
    // A missing FROM is reported but the expression is still attempted, keeping completion and
    // highlighting working in half-typed text.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_FROM));
    result_ = pinned_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CREATE_PREPARED_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CREATE_PREPARED_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Parses SAVEPOINT name; the pin is placed after the name, so SAVEPOINT with no name rolls back
   * completely and returns false.
   */
  public static boolean create_savepoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_savepoint_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SAVEPOINT))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SAVEPOINT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CREATE_SAVEPOINT_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CREATE_SAVEPOINT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Parses {DEALLOCATE | DROP} PREPARE name; pinned after PREPARE, so DROP followed by anything
   * else rolls back and leaves DROP to other statement rules.
   */
  public static boolean deallocate_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement"))
      return false;
    // replaceVariants runs only when both lookaheads fail, so completion lists the single hint
    // "<deallocate statement>" instead of two separate keywords.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DEALLOCATE) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DROP) &&
        SqlGeneratedParserUtil.replaceVariants(builder_, 2,"<deallocate statement>")
    )
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section label makes errors before the pin show the same hint; it is not passed again on
    // exit.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<deallocate statement>");
    result_ = deallocate_statement_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PREPARE);
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DEALLOCATE_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DEALLOCATE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean deallocate_statement_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement_0")) return false;
    return deallocate_statement_0_0(builder_, level_ + 1);
  }

  private static boolean deallocate_statement_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DEALLOCATE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DROP);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Parses {DESC | DESCRIBE} table [column or pattern string]; the pin follows the table
   * reference, so a keyword with no table rolls back fully.
   */
  public static boolean describe_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DESC) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DESCRIBE) &&
        SqlGeneratedParserUtil.replaceVariants(builder_, 2,"<describe statement>")
    )
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<describe statement>");
    result_ = describe_statement_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    pinned_ = result_;
    result_ = result_ && describe_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DESCRIBE_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DESCRIBE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean describe_statement_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_0")) return false;
    return describe_statement_0_0(builder_, level_ + 1);
  }

  /**
   * Both keywords are accepted here even though the lookahead above checks them in the opposite
   * order; order does not matter because they are distinct tokens.
   */
  private static boolean describe_statement_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DESCRIBE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DESC);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean describe_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_2")) return false;
    describe_statement_2_0(builder_, level_ + 1);
    return true;
  }

  /**
   * A quoted string is tried before a column name, so a quoted pattern is never parsed as a column
   * reference.
   */
  private static boolean describe_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_COLUMN_SHORT_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Parses RELEASE SAVEPOINT name; the pin covers both keywords, so RELEASE not followed by
   * SAVEPOINT rolls back and stays free for the RELEASE option of COMMIT-like statements.
   */
  public static boolean drop_savepoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "drop_savepoint_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_RELEASE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // consumeTokens with pin 2 needs both keywords for result_ to be true; a lone RELEASE does not
    // pin.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_RELEASE, MysqlTypes.MYSQL_SAVEPOINT);
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DROP_SAVEPOINT_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DROP_SAVEPOINT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Parses EXECUTE name [USING ...]; pinned once the statement name is read, and the USING clause
   * is optional.
   */
  public static boolean execute_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement"))
      return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_EXECUTE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_EXECUTE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    pinned_ = result_;
    result_ = result_ && execute_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_EXECUTE_STATEMENT)) {
      marker_.drop();
    }
    else {
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_EXECUTE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /**
   * Always true, so a missing or broken USING clause never fails an already pinned EXECUTE.
   */
  private static boolean execute_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_2")) return false;
    execute_using_clause(builder_, level_ + 1);
    return true;
  }

}
