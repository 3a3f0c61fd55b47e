package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;

/**
 * Parser rules for miscellaneous MySQL statements: other statements, partition and profile
 * type lists, binary log purging, and table repair.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlOtherParsing {

  public static boolean other_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) return false;
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    // Alternatives are tried in order and the first success wins, so a rule that accepts a prefix
    // of a later one must stay after it or the later one is never reached.
    result_ = describe_statement(builder_, level_ + 1);
    if (!result_) result_ = explain_statement(builder_, level_ + 1);
    if (!result_) result_ = help_statement(builder_, level_ + 1);
    if (!result_) result_ = use_schema_statement(builder_, level_ + 1);
    if (!result_) result_ = analyze_table_statement(builder_, level_ + 1);
    if (!result_) result_ = checksum_table_statement(builder_, level_ + 1);
    if (!result_) result_ = check_table_statement(builder_, level_ + 1);
    if (!result_) result_ = optimize_table_statement(builder_, level_ + 1);
    if (!result_) result_ = repair_table_statement(builder_, level_ + 1);
    if (!result_) result_ = install_plugin_statement(builder_, level_ + 1);
    if (!result_) result_ = uninstall_plugin_statement(builder_, level_ + 1);
    if (!result_) result_ = set_statement(builder_, level_ + 1);
    if (!result_) result_ = prepared_statement_statement(builder_, level_ + 1);
    if (!result_) result_ = replication_statement(builder_, level_ + 1);
    if (!result_) result_ = transaction_statement(builder_, level_ + 1);
    if (!result_) result_ = show_statement(builder_, level_ + 1);
    if (!result_) result_ = other_administration_statement(builder_, level_ + 1);
    // If the winning alternative already produced a node of a type that extends
    // MYSQL_OTHER_STATEMENT and starting at this offset, that node is kept as is and the outer
    // marker dropped, which avoids wrapping it a second time.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
   // Both the offset match and the type check are needed: a done marker from a nested rule that
   // starts later must not stop the wrapper from being created.
   if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_OTHER_STATEMENT)) {
      marker_.drop();
    } else if (result_) {
      marker_.done(MysqlTypes.MYSQL_OTHER_STATEMENT);
    } else {
      marker_.rollbackTo();
    }
    // Not pinned, so a failure here returns false and the caller may try other statement kinds
    // from the same position.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  //partition_reference (separator[,] partition_reference)*
  static boolean partition_list(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_+1, SqlCompositeElementTypes.SQL_PARTITION_REFERENCE);
    // The list pins on its first reference: once one partition is read, trailing errors are
    // reported inside the list instead of failing it.
    pinned_ = result_;
    result_ = result_ && partition_list_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns true whenever pinned, so a caller sees success even if a later element had errors
    // that were already reported.
    return result_ || pinned_;
  }

  private static boolean partition_list_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!partition_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // Stops if an iteration consumed nothing, which would otherwise loop forever; the guard
      // records the empty match at this offset.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "partition_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are valid, so this always succeeds.
    return true;
  }

  private static boolean partition_list_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1_0")) return false;
    return partition_list_1_0_0(builder_, level_ + 1);
  }

  private static boolean partition_list_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // Pinning on the comma means a dangling comma with no reference after it is reported as an
    // error but still counts as consumed, so the loop goes on from after it.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_+1, SqlCompositeElementTypes.SQL_PARTITION_REFERENCE);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  public static boolean prepared_statement_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepared_statement_statement")) return false;
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<prepared statement statement>");
    result_ = create_prepared_statement(builder_, level_ + 1);
    if (!result_) result_ = execute_statement(builder_, level_ + 1);
    if (!result_) result_ = deallocate_statement(builder_, level_ + 1);
    // Same reuse of an existing node as in other_statement, here for types that extend
    // MYSQL_PREPARED_STATEMENT_STATEMENT.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_PREPARED_STATEMENT_STATEMENT)) {
      marker_.drop();
    } else if (result_) {
      marker_.done(MysqlTypes.MYSQL_PREPARED_STATEMENT_STATEMENT);
    } else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  //ALL
  //| BLOCK IO
  //| CONTEXT SWITCHES
  //| CPU
  //| IPC
  //| MEMORY
  //| PAGE FAULTS
  //| SOURCE
  //| SWAPS
  static boolean profile_type(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALL and the single-word types need only one token; the two-word types are split into helpers
    // so that BLOCK without IO rolls back entirely.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    if (!result_) result_ = profile_type_1(builder_, level_ + 1);
    if (!result_) result_ = profile_type_2(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_CPU);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_IPC);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MEMORY);
    if (!result_) result_ = profile_type_6(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_SOURCE);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_SWAPS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both words must follow in sequence; a lone first word fails and its marker is rolled back.
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_BLOCK, MysqlTypes.MYSQL_IO);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_CONTEXT, MysqlTypes.MYSQL_SWITCHES);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_PAGE, MysqlTypes.MYSQL_FAULTS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  //profile_type (separator[,] profile_type)*
  static boolean profile_type_list(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = profile_type(builder_, level_ + 1);
    // The same pin-on-first-element rule as partition_list: after one profile type, errors in the
    // rest are reported, not rolled back.
    pinned_ = result_;
    result_ = result_ && profile_type_list_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean profile_type_list_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!profile_type_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "profile_type_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean profile_type_list_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1_0")) return false;
    return profile_type_list_1_0_0(builder_, level_ + 1);
  }

  private static boolean profile_type_list_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // A comma commits this repetition even if no profile type follows it.
    pinned_ = result_;
    result_ = result_ && profile_type(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  //PURGE (BINARY | MASTER) LOGS
  //{ TO 'log_name'
  //| BEFORE expression
  //}
  public static boolean purge_binary_logs_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement")) return false;
    // A quick check on the first token avoids creating a marker and an error section when the
    // statement cannot match.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_PURGE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_PURGE);
    // BINARY or MASTER is required here; without one, nothing has been pinned yet and the whole
    // statement rolls back.
    result_ = result_ && purge_binary_logs_statement_1(builder_, level_ + 1);
    // The pin falls after PURGE and BINARY/MASTER: from here on the statement is kept as a
    // MYSQL_PURGE_BINARY_LOGS_STATEMENT even if LOGS or the log clause is missing, instead of
    // rolling back.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MysqlTypes.MYSQL_LOGS));
    // Evaluated whenever pinned, even if LOGS was missing, so the TO/BEFORE clause is still
    // consumed after an error; the earlier result is and-ed in last so a missing LOGS still fails
    // the rule.
    result_ = pinned_ && purge_binary_logs_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_PURGE_BINARY_LOGS_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      // Reached on success or when pinned with errors, so partial statements still become a node
      // that the IDE can show.
      marker_.done(MysqlTypes.MYSQL_PURGE_BINARY_LOGS_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean purge_binary_logs_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_1")) return false;
    return purge_binary_logs_statement_1_0(builder_, level_ + 1);
  }

  private static boolean purge_binary_logs_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_BINARY);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MASTER);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3")) return false;
    return purge_binary_logs_statement_3_0(builder_, level_ + 1);
  }

  private static boolean purge_binary_logs_statement_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = purge_binary_logs_statement_3_0_0(builder_, level_ + 1);
    if (!result_) result_ = purge_binary_logs_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_TO);
    // A log name given as anything but a string literal fails the TO form, and BEFORE is then
    // tried from the same place.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_BEFORE);
    // Any simple expression is accepted after BEFORE; the value is not checked here.
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_+1, 0);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  //REPAIR [NO_WRITE_TO_BINLOG | LOCAL]
  //TABLE table_ref_list
  //[QUICK]
  //[EXTENDED]
  public static boolean repair_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement")) return false;
    // Early exit on a non-REPAIR token, so other_statement moves on to the next alternative at no
    // cost.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_REPAIR)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_REPAIR);
    result_ = result_ && repair_table_statement_1(builder_, level_ + 1);
    // Pinned after REPAIR and the optional NO_WRITE_TO_BINLOG/LOCAL, which always succeeds, so any
    // input starting with REPAIR commits to this node and later gaps become reported errors.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MysqlTypes.MYSQL_TABLE));
    // Each later part runs whenever pinned, regardless of earlier failures, so parsing keeps going
    // past a missing TABLE or bad table list; result_ is and-ed last so one failure marks the
    // whole statement failed.
    result_ = pinned_ && report_error_(builder_, table_ref_list(builder_, level_+1)) && result_;
    result_ = pinned_ && report_error_(builder_, repair_table_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, repair_table_statement_5(builder_, level_ + 1)) && result_;
    // Only the trailing USE_FRM-style option is left unwrapped by report_error_, so a failure here
    // fails the rule without an extra error report; QUICK and EXTENDED always return true and
    // never add errors.
    result_ = pinned_ && repair_table_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_REPAIR_TABLE_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.done(MysqlTypes.MYSQL_REPAIR_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean repair_table_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_1")) return false;
    // The modifier is optional: its result is ignored and this always succeeds.
    repair_table_statement_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean repair_table_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_NO_WRITE_TO_BINLOG);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_LOCAL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean repair_table_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "repair_table_statement_4")) return false;
    consumeToken(builder_, MysqlTypes.MYSQL_QUICK);
    return true;
  }

  private static boolean repair_table_statement_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "repair_table_statement_5")) return false;
    consumeToken(builder_, MysqlTypes.MYSQL_EXTENDED);
    return true;
  }

}
