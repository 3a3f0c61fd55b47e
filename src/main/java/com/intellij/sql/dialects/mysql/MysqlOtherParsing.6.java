package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;

public class MysqlOtherParsing {
  // MYSQL_MASTER_SSL_CERT = '<string>'
  private static boolean master_option_clause_15(PsiBuilder builder_, int level_) {
    // The recursion guard stops parsing at excessive nesting depth and returns false without
    // consuming input.
    if (!recursion_guard_(builder_, level_, "master_option_clause_15")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CERT);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    // Any partial match, such as the keyword followed by no '=', restores the builder so the next
    // option alternative sees the original tokens.
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_CIPHER = '<string>'
  private static boolean master_option_clause_16(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_16")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CIPHER);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_KEY = '<string>'
  private static boolean master_option_clause_17(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_17")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_KEY);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_VERIFY_SERVER_CERT = zero_one
  private static boolean master_option_clause_18(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_18")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_VERIFY_SERVER_CERT);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The value after '=' must satisfy zero_one. Any other value makes the whole option fail and
    // roll back.
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL = zero_one
  private static boolean master_option_clause_19(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_19")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_IGNORE_SERVER_IDS = '(' server_id_list ')'
  private static boolean master_option_clause_20(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_IGNORE_SERVER_IDS);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The parentheses are required even when the list inside them is empty.
    result_ = result_ && consumeToken(builder_, MYSQL_LEFT_PAREN);
    result_ = result_ && master_option_clause_20_3(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [server_reference (',' server_reference)*]
  private static boolean master_option_clause_20_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3")) return false;
    // The list is optional, and its result is ignored. "IGNORE_SERVER_IDS = ()" therefore parses,
    // with nothing between the parentheses.
    master_option_clause_20_3_0(builder_, level_ + 1);
    return true;
  }

  // server_reference (',' server_reference)*
  private static boolean master_option_clause_20_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The first server reference is required whenever the list is present. After that, only
    // comma-prefixed references are accepted, so a leading comma fails the whole list.
    result_ = parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_SERVER_REFERENCE);
    result_ = result_ && master_option_clause_20_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (',' server_reference)*
  private static boolean master_option_clause_20_3_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // Zero repetitions are valid. The loop always returns true, and a failed iteration has
      // already rolled back its own tokens.
      if (!master_option_clause_20_3_0_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If an iteration succeeded without advancing the offset, the loop would never end. The
      // guard reports the empty element and stops the repetition.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "master_option_clause_20_3_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ',' server_reference
  private static boolean master_option_clause_20_3_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1_0")) return false;
    return master_option_clause_20_3_0_1_0_0(builder_, level_ + 1);
  }

  // ',' server_reference
  private static boolean master_option_clause_20_3_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_SERVER_REFERENCE);
    if (!result_) {
      // Rolling back here also undoes a consumed comma that had no server reference after it. That
      // leaves the comma for the caller, where the following ')' check fails.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // char_or_charset (DEFAULT | charset_ref)
  // | NAMES (DEFAULT | '<string>' [collate_clause])
  // | TRANSACTION ISOLATION LEVEL isolation_level
  static boolean non_standard_set(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The three SET forms are tried in order. Each one rolls back its own marker on failure, so
    // every alternative starts from the same position.
    result_ = non_standard_set_0(builder_, level_ + 1);
    if (!result_) {
      result_ = non_standard_set_1(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = non_standard_set_2(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // char_or_charset (DEFAULT | charset_ref)
  private static boolean non_standard_set_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = MysqlDdlParsing.char_or_charset(builder_, level_ + 1);
    result_ = result_ && non_standard_set_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT | charset_ref
  private static boolean non_standard_set_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_0_1")) return false;
    return non_standard_set_0_1_0(builder_, level_ + 1);
  }

  // DEFAULT | charset_ref
  private static boolean non_standard_set_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_0_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // DEFAULT is tried before charset_ref, so the DEFAULT keyword is never parsed as a charset
    // reference.
    result_ = consumeToken(builder_, MYSQL_DEFAULT);
    if (!result_) {
      result_ = MysqlGeneratedParser.charset_ref(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NAMES (DEFAULT | '<string>' [collate_clause])
  private static boolean non_standard_set_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_NAMES);
    result_ = result_ && non_standard_set_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT | '<string>' [collate_clause]
  private static boolean non_standard_set_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1")) return false;
    return non_standard_set_1_1_0(builder_, level_ + 1);
  }

  // DEFAULT | '<string>' [collate_clause]
  private static boolean non_standard_set_1_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // DEFAULT is tested first, so NAMES DEFAULT never reaches the string branch.
    result_ = consumeToken(builder_, MYSQL_DEFAULT);
    if (!result_) {
      result_ = non_standard_set_1_1_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // '<string>' [collate_clause]
  private static boolean non_standard_set_1_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseString(builder_, level_ + 1);
    // The string is required, and the following collation step never fails, so this branch
    // succeeds exactly when a string is present.
    result_ = result_ && non_standard_set_1_1_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [collate_clause]
  private static boolean non_standard_set_1_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0_1_1")) return false;
    // The collation is optional, and its result is ignored. A string with no COLLATE clause still
    // succeeds.
    MysqlDdlParsing.collate_clause(builder_, level_ + 1);
    return true;
  }

  // TRANSACTION ISOLATION LEVEL isolation_level
  private static boolean non_standard_set_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_TRANSACTION, MYSQL_ISOLATION, MYSQL_LEVEL);
    result_ = result_ && non_standard_set_2_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ UNCOMMITTED | READ COMMITTED | REPEATABLE READ | SERIALIZABLE
  private static boolean non_standard_set_2_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3")) return false;
    return non_standard_set_2_3_0(builder_, level_ + 1);
  }

  // READ UNCOMMITTED | READ COMMITTED | REPEATABLE READ | SERIALIZABLE
  private static boolean non_standard_set_2_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // READ UNCOMMITTED and READ COMMITTED both begin with READ. Each alternative rolls back its
    // own marker, so after READ UNCOMMITTED fails, READ COMMITTED is retried from the READ token.
    result_ = non_standard_set_2_3_0_0(builder_, level_ + 1);
    if (!result_) {
      result_ = non_standard_set_2_3_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = non_standard_set_2_3_0_2(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_SERIALIZABLE);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ UNCOMMITTED
  private static boolean non_standard_set_2_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Both tokens must match. A lone READ followed by anything else is rolled back by this method.
    result_ = consumeTokens(builder_, 0, MYSQL_READ, MYSQL_UNCOMMITTED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ COMMITTED
  private static boolean non_standard_set_2_3_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_READ, MYSQL_COMMITTED);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // REPEATABLE READ
  private static boolean non_standard_set_2_3_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_2")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_REPEATABLE, MYSQL_READ);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // OPTIMIZE [NO_WRITE_TO_BINLOG | LOCAL] TABLE table_ref_list
  public static boolean optimize_table_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "optimize_table_statement")) return false;
    // This is a cheap first-token check. It fails before any marker or error section is opened
    // when the input does not start with OPTIMIZE.
    if (!nextTokenIs(builder_, MYSQL_OPTIMIZE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_OPTIMIZE);
    result_ = result_ && optimize_table_statement_1(builder_, level_ + 1);
    // The statement is pinned once OPTIMIZE and the optional modifier have matched. After that
    // point a failure is reported as an error instead of undoing the whole statement.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MYSQL_TABLE));
    // table_ref_list is placed before result_ in the conjunction so it still runs once pinned_ is
    // set, even when TABLE was missing and report_error_ cleared result_. Parsing continues past
    // the missing keyword instead of stopping at it.
    result_ = pinned_ && table_ref_list(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If a nested rule already completed a node that starts at this offset with a type extending
    // MYSQL_OPTIMIZE_TABLE_STATEMENT, that node is kept and this marker is dropped. This avoids
    // wrapping the statement twice.
    if (last_ != null && last_.getStartOffset() == start_
        && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_OPTIMIZE_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(MYSQL_OPTIMIZE_TABLE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once pinned, the method returns true even if later parts failed. Callers then treat the
    // input as consumed and do not try other statement alternatives on it.
    return result_ || pinned_;
  }

  // [NO_WRITE_TO_BINLOG | LOCAL]
  private static boolean optimize_table_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "optimize_table_statement_1")) return false;
    // The modifier is optional, and its result is ignored. OPTIMIZE TABLE with no modifier still
    // reaches the pin point.
    optimize_table_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // NO_WRITE_TO_BINLOG | LOCAL
  private static boolean optimize_table_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "optimize_table_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_LOCAL);
    }
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // binlog_statement | cache_index_statement | load_index_statement | flush_statement | kill_statement
  public static boolean other_administration_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "other_administration_statement")) return false;
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other administration statement>");
    // The alternatives are tried in this order, and the first one that matches wins. Reordering
    // them changes which statement claims input that more than one of them could accept.
    result_ = binlog_statement(builder_, level_ + 1);
    if (!result_) {
      result_ = cache_index_statement(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = load_index_statement(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = flush_statement(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = kill_statement(builder_, level_ + 1);
    }
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // This applies the same rule as in optimize_table_statement: a node already completed at
    // start_ with an extending type is reused rather than wrapped again.
    if (last_ != null && last_.getStartOffset() == start_
        && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_OTHER_ADMINISTRATION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(MYSQL_OTHER_ADMINISTRATION_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

}
