package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Part of the MySQL grammar parser. Each rule method takes the builder and the current nesting
 * level and returns true when the rule matched. A failed rule rolls back its marker so the caller
 * can try another alternative from the same position. The one exception is a pinned rule: once its
 * pin has matched, it keeps the partial node and still returns true.
 */
public class MysqlOtherParsing {
  // RELAY_LOG_FILE = string COMMA RELAY_LOG_POS = number
  private static boolean start_slave_statement_2_0_0_2_0_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_  = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELAY_LOG_FILE);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_OP_EQ);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELAY_LOG_POS);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_OP_EQ);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // All seven parts must match in sequence. Otherwise the builder returns to before
    // RELAY_LOG_FILE, so no partial position clause is consumed.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // slave_thread_type_list?
  private static boolean start_slave_statement_2_0_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_slave_statement_2_0_1")) return false;
    // The thread type list is optional here: the result is ignored and the rule always succeeds.
    slave_thread_type_list(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // START TRANSACTION [WITH CONSISTENT SNAPSHOT]
  //   | BEGIN [WORK]
  public static boolean start_transaction_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement")) return false;
    // This fast pre-check fails when neither BEGIN nor START comes next. replaceVariants records
    // the rule's display name as the expected item, so completion and errors show "<start
    // transaction statement>" rather than the two keywords.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_BEGIN) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_START) && SqlGeneratedParserUtil.replaceVariants(builder_, 2, "<start transaction statement>")) {
      return false;
    }
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<start transaction statement>");
    result_ = start_transaction_statement_0(builder_, level_ + 1);
    if (!result_) result_ = start_transaction_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If the only alternative that matched already closed a node at this same start offset, and
    // that node's type extends MYSQL_START_TRANSACTION_STATEMENT, the wrapper marker is dropped.
    // This stops the same text from being wrapped twice in one statement type.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_START_TRANSACTION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(MysqlTypes.MYSQL_START_TRANSACTION_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // START TRANSACTION [WITH CONSISTENT SNAPSHOT]
  private static boolean start_transaction_statement_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The 0 passed as pin means START TRANSACTION is not pinned. A lone START fails and rolls
    // back, which lets the caller fall back to the BEGIN alternative.
    result_  = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_START, MysqlTypes.MYSQL_TRANSACTION);
    result_ = result_ && start_transaction_statement_0_2(builder_, level_ + 1);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // [WITH CONSISTENT SNAPSHOT]
  private static boolean start_transaction_statement_0_2(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0_2")) return false;
    start_transaction_statement_0_2_0(builder_, level_ + 1);
    return true;
  }

  // WITH CONSISTENT SNAPSHOT
  private static boolean start_transaction_statement_0_2_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // All three keywords must appear together. Otherwise the optional clause consumes nothing.
    result_  = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_WITH, MysqlTypes.MYSQL_CONSISTENT, MysqlTypes.MYSQL_SNAPSHOT);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // BEGIN [WORK]
  private static boolean start_transaction_statement_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_  = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_BEGIN);
    result_ = result_ && start_transaction_statement_1_1(builder_, level_ + 1);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // [WORK]
  private static boolean start_transaction_statement_1_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_1_1")) return false;
    // WORK is optional, and its result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    return true;
  }

  /* ********************************************************** */
  // STOP SLAVE slave_thread_type_list
  public static boolean stop_slave_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "stop_slave_statement")) return false;
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_STOP)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_STOP, MysqlTypes.MYSQL_SLAVE);
    // The pin is the second token, so STOP alone does not commit to this rule. After STOP SLAVE, a
    // missing or bad thread type list still produces a STOP_SLAVE_STATEMENT node and reports true.
    pinned_ = result_; // pin = 2
    result_ = result_ && slave_thread_type_list(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_STOP_SLAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      // This branch is reached on a full match or on a pinned partial match. The pinned case keeps
      // the broken statement as a node so error recovery can continue after it.
      marker_.done(MysqlTypes.MYSQL_STOP_SLAVE_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // This returns true after STOP SLAVE even if the rest failed. That keeps callers from
    // backtracking into other statement alternatives.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // table_reference (COMMA table_reference)*
  static boolean table_ref_list(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The rule pins on the first table reference. If the comma-separated tail then fails, the list
    // is still kept and reported as parsed.
    pinned_ = result_; // pin = table_reference
    result_ = result_ && table_ref_list_1(builder_, level_ + 1);
    // The marker is dropped, not closed, because this rule is private. Its tokens become direct
    // children of the enclosing node.
    if(!result_ && !pinned_) marker_.rollbackTo(); else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (COMMA table_reference)*
  private static boolean table_ref_list_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1")) return false;
    // Loop guard: if an iteration succeeds without moving the offset, the loop reports it and
    // stops. Without this, a repetition that can match empty would spin forever.
    int offset_ = builder_.getCurrentOffset();
    while(true) {
      // The repetition ends at the first iteration that does not start with a comma.
      if(!table_ref_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if(offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "table_ref_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are valid, so this always succeeds.
    return true;
  }

  // (COMMA table_reference)
  private static boolean table_ref_list_1_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1_0")) return false;
    return table_ref_list_1_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference
  private static boolean table_ref_list_1_0_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1_0_0")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // Each repetition pins on the COMMA. For "a, b," the trailing comma still counts as a matched
    // item with a missing reference, so the error is reported there. The loop goes on instead of
    // rolling the comma back.
    pinned_ = result_; // pin = COMMA
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    if(!result_ && !pinned_) marker_.rollbackTo(); else marker_.drop();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [[INDEX | KEY] LEFT_PAREN index_ref_list RIGHT_PAREN]
  static boolean tbl_index_index_clause(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause")) return false;
    tbl_index_index_clause_0(builder_, level_ + 1);
    // The whole index clause is optional, so this reports success even when nothing is consumed.
    return true;
  }

  // [INDEX | KEY] LEFT_PAREN index_ref_list RIGHT_PAREN
  private static boolean tbl_index_index_clause_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INDEX and KEY are optional, so a bare parenthesised list also matches.
    result_ = tbl_index_index_clause_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LEFT_PAREN);
    result_ = result_ && MysqlDmlParsing.index_ref_list(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RIGHT_PAREN);
    // If the closing parenthesis is missing, everything back to before INDEX/KEY is rolled back,
    // and the optional wrapper then matches nothing.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // [INDEX | KEY]
  private static boolean tbl_index_index_clause_0_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0_0")) return false;
    tbl_index_index_clause_0_0_0(builder_, level_ + 1);
    return true;
  }

  // INDEX | KEY
  private static boolean tbl_index_index_clause_0_0_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_INDEX);
    if(!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_KEY);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // start_transaction_statement
  //   | commit_statement
  //   | rollback_statement
  //   | create_savepoint_statement
  //   | drop_savepoint_statement
  //   | lock_tables_statement
  //   | unlock_tables_statement
  //   | xa_statement
  public static boolean transaction_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "transaction_statement")) return false;
    boolean result_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<transaction statement>");
    // The alternatives are tried in order, and the first one that matches wins. Each one rolls
    // back on failure, so every later alternative starts from the same offset.
    result_ = start_transaction_statement(builder_, level_ + 1);
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    if (!result_) result_ = create_savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = drop_savepoint_statement(builder_, level_ + 1);
    if (!result_) result_ = lock_tables_statement(builder_, level_ + 1);
    if (!result_) result_ = unlock_tables_statement(builder_, level_ + 1);
    if (!result_) result_ = xa_statement(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Each alternative usually closes its own node at this offset. When that node's type extends
    // MYSQL_TRANSACTION_STATEMENT, the outer marker is dropped so no redundant wrapper is created.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_TRANSACTION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      marker_.done(MysqlTypes.MYSQL_TRANSACTION_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    // The pinned flag is false because this choice rule has no pin. On failure it only contributes
    // the expected-item name "<transaction statement>".
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /* ********************************************************** */
  // UNINSTALL PLUGIN identifier
  public static boolean uninstall_plugin_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "uninstall_plugin_statement")) return false;
    // This cheap lookahead rejects the rule before any marker or error section is opened.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_UNINSTALL)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_UNINSTALL, MysqlTypes.MYSQL_PLUGIN);
    // Pinned after UNINSTALL PLUGIN, so a missing plugin identifier still yields an
    // UNINSTALL_PLUGIN_STATEMENT node.
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_UNINSTALL_PLUGIN_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      marker_.done(MysqlTypes.MYSQL_UNINSTALL_PLUGIN_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // UNLOCK TABLES
  public static boolean unlock_tables_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "unlock_tables_statement")) return false;
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_UNLOCK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_UNLOCK, MysqlTypes.MYSQL_TABLES);
    pinned_ = result_; // pin = 2
    // This rule has nothing after the two keywords. result_ and pinned_ are therefore equal here,
    // and the statement either fully matches or is rolled back.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_UNLOCK_TABLES_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      marker_.done(MysqlTypes.MYSQL_UNLOCK_TABLES_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // USE schema_reference
  public static boolean use_schema_statement(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "use_schema_statement")) return false;
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_USE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_USE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    // The pin flag is set only after both USE and the schema reference have matched, so here
    // pinned_ always equals result_. A USE with no valid schema reference is rolled back rather
    // than kept as a partial node.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_USE_SCHEMA_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      marker_.done(MysqlTypes.MYSQL_USE_SCHEMA_STATEMENT);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // variable_scope_prefix (known_system_var_assignment | variable_assignment_0_1_0_1)
  //   | known_system_var_assignment
  //   | set_assignment
  static boolean variable_assignment(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This alternative needs a scope prefix, so it is tried first. A plain
    // known_system_var_assignment or set_assignment is attempted only if no prefix form matches.
    result_ = variable_assignment_0(builder_, level_ + 1);
    if (!result_) result_ = known_system_var_assignment(builder_, level_ + 1);
    // This is the last fallback, a general assignment handled by the DML parser.
    if (!result_) result_ = MysqlDmlParsing.set_assignment(builder_, level_ + 1);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // variable_scope_prefix (known_system_var_assignment | variable_assignment_0_1_0_1)
  private static boolean variable_assignment_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = variable_scope_prefix(builder_, level_ + 1);
    result_ = result_ && variable_assignment_0_1(builder_, level_ + 1);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  // (known_system_var_assignment | variable_assignment_0_1_0_1)
  private static boolean variable_assignment_0_1(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1")) return false;
    return variable_assignment_0_1_0(builder_, level_ + 1);
  }

  // known_system_var_assignment | variable_assignment_0_1_0_1
  private static boolean variable_assignment_0_1_0(PsiBuilder builder_, int level_) {
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // After a scope prefix, a known system variable is tried before the generic form, so
    // recognised names get the specific parse.
    result_ = known_system_var_assignment(builder_, level_ + 1);
    if (!result_) result_ = variable_assignment_0_1_0_1(builder_, level_ + 1);
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

}
