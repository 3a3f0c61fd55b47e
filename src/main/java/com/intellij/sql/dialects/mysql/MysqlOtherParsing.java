package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;

public class MysqlOtherParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlOtherParsing");

  // analyze_table_statement: ANALYZE (NO_WRITE_TO_BINLOG|LOCAL)? TABLE table_ref_list
  public static boolean analyze_table_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analyze_table_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_ANALYZE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_ANALYZE);
    result_ = result_ && analyze_table_statement_1(builder_, level_ + 1);
    // analyze_table_statement_1 always returns true, so the statement is pinned as soon as ANALYZE
    // is consumed.
    pinned_ = result_; // pin = 2
    // report_error_ records a missing TABLE but parsing goes on, so a following table list still
    // becomes part of this node.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MYSQL_TABLE));
    // pinned_ comes first so table_ref_list still runs after an earlier error. result_ comes last
    // so an earlier failure is not hidden by a later success.
    result_ = pinned_ && table_ref_list(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // When the last completed node starts where this statement starts and its type already extends
    // ANALYZE TABLE statement, this marker is dropped so the same text is not wrapped twice in one
    // node.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_ANALYZE_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // The marker is rolled back only when nothing was pinned. Once the keywords are matched, the
      // node is kept even if later parts fail, and errors are reported inside it.
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_ANALYZE_TABLE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns true once pinned, even when the rest failed, so the caller treats the input as this
    // statement and does not try other statement rules on it.
    return result_ || pinned_;
  }

  // (NO_WRITE_TO_BINLOG|LOCAL)?
  private static boolean analyze_table_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analyze_table_statement_1")) return false;
    // The optional modifier's result is ignored on purpose, so its absence never fails the
    // statement.
    analyze_table_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // NO_WRITE_TO_BINLOG|LOCAL
  private static boolean analyze_table_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analyze_table_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    // The two modifiers exclude each other, so at most one of them is consumed.
    if (!result_) result_ = consumeToken(builder_, MYSQL_LOCAL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // '=' | ':='
  static boolean assign_op(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "assign_op")) return false;
    // This cheap lookahead rejects other tokens before a marker is created.
    if (!nextTokenIs(builder_, MYSQL_OP_ASSIGN) && !nextTokenIs(builder_, MYSQL_OP_EQ)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The order of the alternatives does not matter, because each token is a single distinct
    // token.
    result_ = consumeToken(builder_, MYSQL_OP_EQ);
    if (!result_) result_ = consumeToken(builder_, MYSQL_OP_ASSIGN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // BINLOG string_
  public static boolean binlog_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "binlog_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_BINLOG)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_BINLOG);
    result_ = result_ && parseString(builder_, level_ + 1);
    // Pinning happens only after the string is parsed. A bare BINLOG with no string is rolled
    // back, and false is returned.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_BINLOG_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_BINLOG_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // CACHE INDEX cache_tbl_index_list (COMMA cache_tbl_index_list)* [PARTITION (partition_list | ALL)] IN (IDENTIFIER|string_)
  public static boolean cache_index_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CACHE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The 2 passed here matches the pin of the rule, so both CACHE and INDEX must be present
    // before the statement is pinned.
    result_ = consumeTokens(builder_, 2, MYSQL_CACHE, MYSQL_INDEX);
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, cache_tbl_index_list(builder_, level_ + 1));
    // Each later part is still attempted after an earlier error while pinned, so one bad clause
    // does not stop the parsing of IN and the key cache name.
    result_ = pinned_ && report_error_(builder_, cache_index_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, cache_index_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_IN)) && result_;
    result_ = pinned_ && cache_index_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CACHE_INDEX_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_CACHE_INDEX_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (COMMA cache_tbl_index_list)*
  private static boolean cache_index_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!cache_index_statement_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // This stops the loop if an element matched without consuming input. Without it the loop
      // would never end. The guard reports the empty match.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "cache_index_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA cache_tbl_index_list
  private static boolean cache_index_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3_0")) return false;
    return cache_index_statement_3_0_0(builder_, level_ + 1);
  }

  /**
   * The comma and the list are one unit. A trailing comma with no list after it is rolled back, so
   * the comma is left for the caller.
   */
  private static boolean cache_index_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && cache_tbl_index_list(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [PARTITION (partition_list | ALL)]
  private static boolean cache_index_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4")) return false;
    // PARTITION is optional, so a failed attempt leaves the input untouched and still succeeds.
    cache_index_statement_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean cache_index_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_PARTITION);
    // PARTITION without a partition list or ALL is rolled back completely instead of consuming
    // only the keyword.
    result_ = result_ && cache_index_statement_4_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // partition_list | ALL
  private static boolean cache_index_statement_4_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0_1")) return false;
    return cache_index_statement_4_0_1_0(builder_, level_ + 1);
  }

  private static boolean cache_index_statement_4_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // partition_list is tried before ALL. It may match ALL on its own, so reordering could change
    // the tree.
    result_ = partition_list(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // IDENTIFIER|string_
  private static boolean cache_index_statement_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_6")) return false;
    return cache_index_statement_6_0(builder_, level_ + 1);
  }

  private static boolean cache_index_statement_6_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_6_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // An identifier is tried before a string. Both forms are accepted as the key cache name.
    result_ = consumeIdentifier(builder_, level_ + 1);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // table_ref tbl_index_index_clause
  public static boolean cache_tbl_index_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_tbl_index_list")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<cache tbl index list>");
    // This rule has no lookahead check. It pins once a table reference parses, and from then on it
    // always returns true.
    result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    pinned_ = result_; // pin = 1
    result_ = result_ && tbl_index_index_clause(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      // The node is completed as MYSQL_TABLE_COLUMN_LIST, not a type named after this rule. Code
      // that matches on the node type must use that type.
      marker_.done(MysqlTypes.MYSQL_TABLE_COLUMN_LIST);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // CHANGE MASTER TO master_option_clause [, master_option_clause]*
  public static boolean change_master_to_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CHANGE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The three keywords are consumed together with pin 2, as the pin comment says. The statement
    // is pinned after CHANGE MASTER, and a missing TO is then an error inside the node.
    result_ = consumeTokens(builder_, 2, MYSQL_CHANGE, MysqlTypes.MYSQL_MASTER, MysqlTypes.MYSQL_TO);
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, master_option_clause(builder_, level_ + 1));
    // The repeated clauses are parsed even if the first master option failed, so the later options
    // still get nodes.
    result_ = pinned_ && change_master_to_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHANGE_MASTER_TO_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_CHANGE_MASTER_TO_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [COMMA master_option_clause]*
  private static boolean change_master_to_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!change_master_to_statement_4_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "change_master_to_statement_4");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA master_option_clause
  private static boolean change_master_to_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4_0")) return false;
    return change_master_to_statement_4_0_0(builder_, level_ + 1);
  }

  /**
   * A comma with no valid option after it is rolled back, so the loop ends before that comma.
   */
  private static boolean change_master_to_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && master_option_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FOR UPGRADE | QUICK | FAST | MEDIUM | EXTENDED | CHANGED
  static boolean check_table_option(PsiBuilder builder_, int level_) {
    // This rule is not public and creates no node of its own. Its tokens attach to the enclosing
    // CHECK TABLE statement.
    if (!recursion_guard_(builder_, level_, "check_table_option")) return false;
    return check_table_option_0(builder_, level_ + 1);
  }

  private static boolean check_table_option_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_option_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The two-token FOR UPGRADE is tried first, since FOR alone is not a valid option.
    result_ = check_table_option_0_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, MYSQL_QUICK);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_FAST);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MEDIUM);
    if (!result_) result_ = consumeToken(builder_, MYSQL_EXTENDED);
    if (!result_) result_ = consumeToken(builder_, MYSQL_CHANGED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FOR UPGRADE
  private static boolean check_table_option_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_option_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pin 0 means no partial match. FOR without UPGRADE is rolled back whole.
    result_ = consumeTokens(builder_, 0, MYSQL_FOR, MYSQL_UPGRADE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CHECK TABLE table_ref_list [check_table_option]*
  public static boolean check_table_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CHECK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, MYSQL_CHECK, MYSQL_TABLE);
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, table_ref_list(builder_, level_ + 1));
    // Options may repeat in any order, and none at all is accepted. Duplicates such as QUICK QUICK
    // are not rejected here.
    result_ = pinned_ && check_table_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHECK_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MysqlTypes.MYSQL_CHECK_TABLE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [check_table_option]*
  private static boolean check_table_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_statement_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // check_table_option rolls back on failure, so a failed attempt leaves the offset unchanged
      // and ends the loop cleanly.
      if (!check_table_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "check_table_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }
}
