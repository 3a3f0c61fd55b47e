package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Recursive-descent rules for miscellaneous MySQL statements. Every rule takes the builder and a
 * nesting level, passes level_ + 1 to sub-rules, and either consumes its input and returns true or
 * rolls its marker back so the builder position is unchanged.
 */
public class MysqlOtherParsing {

  /**
   * Wraps flush_option in its own error-recording section. Because pinned_ is set equal to
   * result_, the rollback branch runs only when flush_option fails, and the return value is simply
   * flush_option's result after section exit.
   */
  private static boolean flush_table_ref_list_1_0_0_1_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = flush_option(builder_, level_ + 1);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    // Exit must pair with the enter above on every path, so no early return may be placed between
    // them.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [GLOBAL | SESSION | LOCAL]
  static boolean global_session(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "global_session")) return false;
    // The result of the alternative is ignored on purpose: the bracketed group is optional, so the
    // rule succeeds even when none of the three keywords is present.
    global_session_0(builder_, level_ + 1);
    return true;
  }

  // GLOBAL | SESSION | LOCAL
  private static boolean global_session_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "global_session_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_GLOBAL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SESSION);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LOCAL);
    // Rolling back on failure keeps a partial match from consuming input; only one token is tried
    // per alternative, so this mostly discards the marker.
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // HELP STRING
  public static boolean help_statement(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "help_statement")) return false;
    // Cheap lookahead check before any marker is created, so a non-HELP token fails without
    // touching the builder.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_HELP)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // start_ records where this statement began, so the check below can tell whether a nested rule
    // already produced a node of a compatible type at the same offset.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_HELP);
    // HELP is not a pin point here: pinned_ is assigned only after the string also parsed, so
    // "HELP" with no string rolls back completely.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    pinned_ = result_;
    // If a sub-rule already closed a node starting here whose type extends HELP_STATEMENT, that
    // node is kept and this marker is dropped instead of wrapping it a second time.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_HELP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_HELP_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // INSTALL PLUGIN id SONAME STRING
  public static boolean install_plugin_statement(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "install_plugin_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_INSTALL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // consumeTokens with pin 2 means the rule commits once INSTALL and PLUGIN have both matched;
    // after that, later failures are reported as errors but the statement node is still produced.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_INSTALL, MysqlTypes.MYSQL_PLUGIN);
    pinned_ = result_; // pin = 2
    // report_error_ records a missing identifier without aborting, so SONAME and the string are
    // still tried after an error here.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1));
    // Later steps test pinned_ rather than result_ so that parsing continues past an earlier
    // error; result_ is and-ed last so one failure keeps the whole result false.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SONAME)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_INSTALL_PLUGIN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_INSTALL_PLUGIN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returning true when pinned lets the caller treat a malformed but committed statement as
    // consumed rather than trying other alternatives.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // KILL [CONNECTION | QUERY] NUMBER
  public static boolean kill_statement(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_KILL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_KILL);
    // The optional CONNECTION/QUERY group always returns true, so after KILL the rule is pinned
    // even when the number is missing; "KILL" alone becomes an incomplete KILL_STATEMENT.
    result_ = result_ && kill_statement_1(builder_, level_ + 1);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_KILL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_KILL_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [CONNECTION | QUERY]
  private static boolean kill_statement_1(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement_1")) return false;
    // Optional group: failure to match either keyword is not an error.
    kill_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // CONNECTION | QUERY
  private static boolean kill_statement_1_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CONNECTION);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_QUERY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  static boolean known_system_var_assignment(PsiBuilder builder_, int level_)
  {
    // Only two variables are recognised here; any other name fails and leaves the builder where it
    // was.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = known_system_var_assignment_0(builder_, level_ + 1);
    if (!result_) result_ = known_system_var_assignment_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // "autocommit" assign_op zero_one
  private static boolean known_system_var_assignment_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Matched by token text, not by token type, so the name must appear with this exact spelling
    // as far as consumeToken's text matching goes.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "autocommit");
    result_ = result_ && assign_op(builder_, level_ + 1);
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // "sql_log_bin" assign_op zero_one
  private static boolean known_system_var_assignment_1(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "sql_log_bin");
    result_ = result_ && assign_op(builder_, level_ + 1);
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // LIKE STRING
  public static boolean like_clause(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_LIKE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LIKE);
    // Pinned at LIKE: once LIKE is seen, a missing string is an error inside a LIKE_CLAUSE node
    // rather than a reason to try another rule.
    pinned_ = result_; // pin = 1
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_LIKE_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [like_clause | where_clause]
  static boolean like_or_where(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_or_where")) return false;
    // Both alternatives are optional; the statement using this may have neither clause.
    like_or_where_0(builder_, level_ + 1);
    return true;
  }

  // like_clause | where_clause
  private static boolean like_or_where_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_or_where_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // LIKE is tried first; a LIKE clause that pins on its keyword returns true even with a bad
    // string, so WHERE is never tried after LIKE.
    result_ = like_clause(builder_, level_ + 1);
    if (!result_) result_ = MysqlDmlParsing.where_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // LOAD INDEX INTO CACHE load_tbl_index_list (COMMA load_tbl_index_list)*
  public static boolean load_index_statement(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_LOAD)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 2 commits after LOAD INDEX; INTO CACHE missing is then reported but the statement node
    // is still built.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_LOAD, MysqlTypes.MYSQL_INDEX, MysqlTypes.MYSQL_INTO, MysqlTypes.MYSQL_CACHE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list(builder_, level_ + 1));
    // The repeated tail is tried even when the first list failed, so following entries still get
    // parsed and highlighted.
    result_ = pinned_ && load_index_statement_5(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_LOAD_INDEX_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_LOAD_INDEX_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (COMMA load_tbl_index_list)*
  private static boolean load_index_statement_5(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5")) return false;
    // Loop over ", list" pairs; stops at the first pair that does not match.
    int offset_ = builder_.getCurrentOffset();while(true) {
      if(!load_index_statement_5_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // Guards against an endless loop if an iteration succeeds without advancing the offset; the
      // guard reports the empty element and the loop ends.
      if(offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "load_index_statement_5"); break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean load_index_statement_5_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5_0")) return false;
    // Single-alternative wrapper; it only adds a recursion guard level around the COMMA pair.
    return load_index_statement_5_0_0(builder_, level_ + 1);
  }

  // COMMA load_tbl_index_list
  private static boolean load_index_statement_5_0_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // If the list after a comma fails, the comma is rolled back too, leaving it for the caller to
    // report.
    result_ = result_ && load_tbl_index_list(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // table_reference [PARTITION '(' (ALL | partition_list) ')'] tbl_index_index_clause [IGNORE LEAVES]
  public static boolean load_tbl_index_list(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The "<load tbl index list>" text is passed as the section's description, presumably shown in
    // error messages for this rule; exit is called with null.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<load tbl index list>");
    // Pinned once a table reference is parsed; everything after it is parsed with error recovery.
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    pinned_ = result_; // pin = 1
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list_1(builder_, level_ + 1));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, tbl_index_index_clause(builder_, level_ + 1)) && result_;
    // The IGNORE LEAVES tail always returns true, so it never itself makes the list fail.
    result_ = pinned_ && load_tbl_index_list_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // The completed node is typed MYSQL_TABLE_COLUMN_LIST, not a load-specific type; code that
      // inspects the tree must look for that type.
      marker_.done(MysqlTypes.MYSQL_TABLE_COLUMN_LIST);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [PARTITION '(' (ALL | partition_list) ')']
  private static boolean load_tbl_index_list_1(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1")) return false;
    load_tbl_index_list_1_0(builder_, level_ + 1);
    return true;
  }

  // PARTITION '(' (ALL | partition_list) ')'
  private static boolean load_tbl_index_list_1_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PARTITION);
    // Pinned at PARTITION, so a malformed partition clause is kept and reported rather than
    // backtracked.
    pinned_ = result_; // pin = 1
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LEFT_PAREN));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list_1_0_2(builder_, level_ + 1)) && result_;
    // The closing parenthesis is not wrapped in report_error_; its absence only makes result_
    // false.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RIGHT_PAREN) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ALL | partition_list
  private static boolean load_tbl_index_list_1_0_2(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0_2")) return false;
    return load_tbl_index_list_1_0_2_0(builder_, level_ + 1);
  }

  // ALL | partition_list
  private static boolean load_tbl_index_list_1_0_2_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALL is tried before partition_list, so an ALL token is never parsed as a partition name.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    if (!result_) result_ = partition_list(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [IGNORE LEAVES]
  private static boolean load_tbl_index_list_3(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_3")) return false;
    load_tbl_index_list_3_0(builder_, level_ + 1);
    return true;
  }

  // IGNORE LEAVES
  private static boolean load_tbl_index_list_3_0(PsiBuilder builder_, int level_)
  {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_3_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Pin 1 on IGNORE: once IGNORE is consumed, a missing LEAVES is an error but the clause is
    // still treated as present.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 1, MysqlTypes.MYSQL_IGNORE, MysqlTypes.MYSQL_LEAVES);
    pinned_ = result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

}
