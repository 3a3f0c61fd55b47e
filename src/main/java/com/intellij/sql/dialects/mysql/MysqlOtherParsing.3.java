package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.dialects.mysql.MysqlGeneratedParser.type_extends_;
import static com.intellij.sql.dialects.mysql.MysqlDmlParsing.select_statement;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE;

public class MysqlOtherParsing {

  public static boolean execute_using_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause")) return false;
    if (!nextTokenIs(builder_, MYSQL_USING)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_USING);
    pinned_ = result_; // pin = 1
    // report_error_ records the missing variable but does not undo the pin; the clause node is
    // still closed below.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_+1, SQL_VARIABLE_REFERENCE));
    // Same pattern for the variable list: after USING, the comma-separated tail is still attempted
    // even if the first variable reference was missing.
    result_ = pinned_ && execute_using_clause_2(builder_, level_+1) && result_;
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.done(MYSQL_EXECUTE_USING_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned but incomplete clause still returns true, so callers treat USING as consumed and do
    // not try other alternatives from the same position.
    return result_ || pinned_;
  }

  // (COMMA variable)*
  private static boolean execute_using_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Each pass must move the offset forward. If a pass matches without consuming, the guard
    // reports it and the loop stops, which prevents an endless loop.
    while (execute_using_clause_2_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An iteration that consumed nothing would repeat forever, so stop here.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "execute_using_clause_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA variable
  private static boolean execute_using_clause_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2_0")) return false;
    return execute_using_clause_2_0_0(builder_, level_+1);
  }

  // COMMA variable
  private static boolean execute_using_clause_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && parseReference(builder_, level_+1, SQL_VARIABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  public static boolean explain_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_EXPLAIN)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_EXPLAIN);
    result_ = result_ && explain_statement_1(builder_, level_+1);
    // Pinned after the optional modifier, which always succeeds, so once EXPLAIN is consumed the
    // node is kept even when neither a select nor a table reference follows.
    pinned_ = result_; // pin = 2
    result_ = result_ && explain_statement_2(builder_, level_+1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If the inner rule already closed a node of a type that extends MYSQL_EXPLAIN_STATEMENT at
    // this same start offset, drop this marker instead of wrapping that node a second time.
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), MYSQL_EXPLAIN_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.done(MYSQL_EXPLAIN_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean explain_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_1")) return false;
    // Optional modifier: at most one of EXTENDED or PARTITIONS, and its absence is not an error.
    explain_statement_1_0(builder_, level_+1);
    return true;
  }

  // EXTENDED | PARTITIONS
  private static boolean explain_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_EXTENDED);
    if (!result_) result_ = consumeToken(builder_, MYSQL_PARTITIONS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean explain_statement_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2")) return false;
    return explain_statement_2_0(builder_, level_+1);
  }

  // select_statement | table_reference
  private static boolean explain_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A select statement is tried before a table reference, so input that parses as a select is
    // never read as a table name.
    result_ = select_statement(builder_, level_+1);
    if (!result_) result_ = parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // DES_KEY_FILE |
  //     HOSTS |
  //     (log_type? LOGS) |
  //     MASTER |
  //     PRIVILEGES |
  //     (QUERY CACHE) |
  //     SLAVE |
  //     STATUS |
  //     (TABLES (!WITH flush_table_ref_list)? with_read_lock) |
  //     (TABLE flush_table_ref_list?) |
  //     USER_RESOURCES
  static boolean flush_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_DES_KEY_FILE);
    if (!result_) result_ = consumeToken(builder_, MYSQL_HOSTS);
    // log_type is optional, so this alternative needs only LOGS. Without LOGS, the rollback inside
    // flush_option_2 also undoes any log_type it consumed.
    if (!result_) result_ = flush_option_2(builder_, level_+1);
    if (!result_) result_ = consumeToken(builder_, MYSQL_MASTER);
    if (!result_) result_ = consumeToken(builder_, MYSQL_PRIVILEGES);
    if (!result_) result_ = flush_option_5(builder_, level_+1);
    if (!result_) result_ = consumeToken(builder_, MYSQL_SLAVE);
    if (!result_) result_ = consumeToken(builder_, MYSQL_STATUS);
    if (!result_) result_ = flush_option_8(builder_, level_+1);
    if (!result_) result_ = flush_option_9(builder_, level_+1);
    if (!result_) result_ = consumeToken(builder_, MYSQL_USER_RESOURCES);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // log_type? LOGS
  private static boolean flush_option_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = flush_option_2_0(builder_, level_+1);
    result_ = result_ && consumeToken(builder_, MYSQL_LOGS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // log_type?
  private static boolean flush_option_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_2_0")) return false;
    // The result is ignored on purpose, since the element is optional. A failed attempt is
    // expected to leave the input unconsumed.
    log_type(builder_, level_+1);
    return true;
  }

  // QUERY CACHE
  private static boolean flush_option_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both QUERY and CACHE must be present. A lone QUERY fails and is rolled back by the marker.
    result_ = consumeTokens(builder_, 0, MYSQL_QUERY, MYSQL_CACHE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // TABLES (!WITH flush_table_ref_list)? with_read_lock
  private static boolean flush_option_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_TABLES);
    result_ = result_ && flush_option_8_1(builder_, level_+1);
    // with_read_lock is required, so "TABLES t1" without a lock clause fails this alternative and
    // falls through to the next one.
    result_ = result_ && with_read_lock(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (!WITH flush_table_ref_list)?
  private static boolean flush_option_8_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8_1")) return false;
    // The optional group succeeds either way. When WITH comes first, the table list is skipped.
    flush_option_8_1_0(builder_, level_+1);
    return true;
  }

  // !WITH flush_table_ref_list
  private static boolean flush_option_8_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0")) return false;
    return flush_option_8_1_0_0(builder_, level_+1);
  }

  // !WITH flush_table_ref_list
  private static boolean flush_option_8_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = flush_option_8_1_0_0_0(builder_, level_+1);
    result_ = result_ && flush_table_ref_list(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // !WITH (lookahead, consumes nothing)
  private static boolean flush_option_8_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // Inverted on purpose: succeeds only when WITH is not next. The rollback below undoes the
    // consumed WITH, so "TABLES WITH READ LOCK" skips the table list and reaches with_read_lock.
    result_ = !consumeToken(builder_, MYSQL_WITH);
    marker_.rollbackTo();
    // Passes pinned as false so a failed NOT section never counts as partially matched; the result
    // is just the negated match.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  // TABLE flush_table_ref_list?
  private static boolean flush_option_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_TABLE);
    result_ = result_ && flush_option_9_1(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // flush_table_ref_list?
  private static boolean flush_option_9_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_9_1")) return false;
    // Optional list: a bare TABLE is accepted.
    flush_table_ref_list(builder_, level_+1);
    return true;
  }

  /* ********************************************************** */
  // FLUSH ((NO_WRITE_TO_BINLOG | LOCAL))? flush_option (COMMA flush_option)*
  public static boolean flush_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_FLUSH)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_FLUSH);
    result_ = result_ && flush_statement_1(builder_, level_+1);
    // Pins right after FLUSH and its optional modifier. A missing option is then reported as an
    // error inside a kept MYSQL_FLUSH_STATEMENT node, and the input is not rolled back.
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, flush_option(builder_, level_+1));
    // The repeat tail runs even when the first option failed, as long as the rule is pinned;
    // result_ goes last so that failure does not short-circuit recovery of later ", option" items.
    result_ = pinned_ && flush_statement_3(builder_, level_+1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Same start-offset check as in explain_statement, so a node of a subtype of
    // MYSQL_FLUSH_STATEMENT is not nested inside another flush statement node.
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), MYSQL_FLUSH_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.done(MYSQL_FLUSH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (NO_WRITE_TO_BINLOG | LOCAL)?
  private static boolean flush_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_1")) return false;
    // The modifier is optional, and this always returns true, so the pin in flush_statement is set
    // whenever FLUSH itself matched.
    flush_statement_1_0(builder_, level_+1);
    return true;
  }

  // NO_WRITE_TO_BINLOG | LOCAL
  private static boolean flush_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    if (!result_) result_ = consumeToken(builder_, MYSQL_LOCAL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (COMMA flush_option)*
  private static boolean flush_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (flush_statement_3_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // Same zero-progress guard as in execute_using_clause_2.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "flush_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA flush_option
  private static boolean flush_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_3_0")) return false;
    return flush_statement_3_0_0(builder_, level_+1);
  }

  // COMMA flush_option
  private static boolean flush_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && flush_option(builder_, level_+1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // table_reference flush_table_ref_list_1
  static boolean flush_table_ref_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    // Pinned on the first table reference, so errors in the tail stay inside this list and are not
    // rolled back.
    pinned_ = result_; // pin = 1
    result_ = result_ && flush_table_ref_list_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      // Drops the marker rather than closing it, so the list adds no node of its own; the table
      // references are direct children of the enclosing node.
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (flush_table_ref_list_1_0)*
  private static boolean flush_table_ref_list_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (flush_table_ref_list_1_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // Same zero-progress guard. Each item begins with a pinned COMMA, so a normal item always
      // advances.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "flush_table_ref_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // COMMA flush_table_ref_list_1_0_0_1 table_reference
  private static boolean flush_table_ref_list_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0")) return false;
    return flush_table_ref_list_1_0_0(builder_, level_+1);
  }

  // COMMA flush_table_ref_list_1_0_0_1 table_reference
  private static boolean flush_table_ref_list_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // Pinned on the comma, so "t1," with nothing usable after it keeps the comma and returns true
    // with a recorded error. That ends the loop only when the next pass fails at a non-comma
    // token.
    pinned_ = result_; // pin = 1
    result_ = result_ && flush_table_ref_list_1_0_0_1(builder_, level_+1);
    result_ = result_ && parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // negative lookahead on flush_table_ref_list_1_0_0_1_0, consumes nothing
  private static boolean flush_table_ref_list_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    result_ = !flush_table_ref_list_1_0_0_1_0(builder_, level_+1);
    // Rolls back even on success, so this negative lookahead never consumes input; the caller then
    // parses the table reference from the same position after the comma.
    marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

}
