/*
 * Holds the MySQL entry rule for one statement, a charset reference rule, and the subtype relation
 * among MySQL statement node types. statement tries the rules of MysqlOtherParsing,
 * MysqlDmlParsing and MysqlDdlParsing before falling back to SqlGeneratedParser.statement, so a
 * MySQL rule wins whenever it accepts the input. type_extends_ answers from EXTENDS_SETS_. In that
 * table, the first set lists every statement type named in the table, and each later set groups
 * one family led by its first type.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;

/**
 * The root of the MySQL grammar: a statement is one of MySQL's own statements (MysqlOtherParsing,
 * MysqlDmlParsing, MysqlDdlParsing) or else one of the common statements.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlGeneratedParser {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlGeneratedParser");

  // a node type extends the other types of its set: a rule whose only child is a node of such a
  // type leaves that node as it is instead of wrapping it
  public static final TokenSet[] EXTENDS_SETS_ = new TokenSet[] {
    TokenSet.create(MYSQL_OTHER_STATEMENT, MYSQL_DESCRIBE_STATEMENT, MYSQL_EXPLAIN_STATEMENT, MYSQL_HELP_STATEMENT,
      MYSQL_USE_SCHEMA_STATEMENT, MYSQL_ANALYZE_TABLE_STATEMENT, MYSQL_CHECKSUM_TABLE_STATEMENT, MYSQL_CHECK_TABLE_STATEMENT,
      MYSQL_OPTIMIZE_TABLE_STATEMENT, MYSQL_REPAIR_TABLE_STATEMENT, MYSQL_INSTALL_PLUGIN_STATEMENT,
      MYSQL_UNINSTALL_PLUGIN_STATEMENT, MYSQL_SET_STATEMENT, MYSQL_PREPARED_STATEMENT_STATEMENT, MYSQL_REPLICATION_STATEMENT,
      MYSQL_TRANSACTION_STATEMENT, MYSQL_SHOW_STATEMENT, MYSQL_OTHER_ADMINISTRATION_STATEMENT,
      MYSQL_CREATE_PREPARED_STATEMENT, MYSQL_EXECUTE_STATEMENT, MYSQL_DEALLOCATE_STATEMENT,
      MYSQL_PURGE_BINARY_LOGS_STATEMENT, MYSQL_RESET_STATEMENT, MYSQL_CHANGE_MASTER_TO_STATEMENT, MYSQL_START_SLAVE_STATEMENT,
      MYSQL_STOP_SLAVE_STATEMENT, MYSQL_START_TRANSACTION_STATEMENT, MYSQL_COMMIT_STATEMENT, MYSQL_ROLLBACK_STATEMENT,
      MYSQL_CREATE_SAVEPOINT_STATEMENT, MYSQL_DROP_SAVEPOINT_STATEMENT, MYSQL_LOCK_TABLES_STATEMENT,
      MYSQL_UNLOCK_TABLES_STATEMENT, MYSQL_XA_STATEMENT, MYSQL_BINLOG_STATEMENT, MYSQL_CACHE_INDEX_STATEMENT,
      MYSQL_LOAD_INDEX_STATEMENT, MYSQL_FLUSH_STATEMENT, MYSQL_KILL_STATEMENT),
    TokenSet.create(MYSQL_PREPARED_STATEMENT_STATEMENT, MYSQL_CREATE_PREPARED_STATEMENT, MYSQL_EXECUTE_STATEMENT,
      MYSQL_DEALLOCATE_STATEMENT),
    TokenSet.create(MYSQL_REPLICATION_STATEMENT, MYSQL_PURGE_BINARY_LOGS_STATEMENT, MYSQL_RESET_STATEMENT,
      MYSQL_CHANGE_MASTER_TO_STATEMENT, MYSQL_START_SLAVE_STATEMENT, MYSQL_STOP_SLAVE_STATEMENT),
    TokenSet.create(MYSQL_TRANSACTION_STATEMENT, MYSQL_START_TRANSACTION_STATEMENT, MYSQL_COMMIT_STATEMENT,
      MYSQL_ROLLBACK_STATEMENT, MYSQL_CREATE_SAVEPOINT_STATEMENT, MYSQL_DROP_SAVEPOINT_STATEMENT, MYSQL_LOCK_TABLES_STATEMENT,
      MYSQL_UNLOCK_TABLES_STATEMENT, MYSQL_XA_STATEMENT),
    TokenSet.create(MYSQL_OTHER_ADMINISTRATION_STATEMENT, MYSQL_BINLOG_STATEMENT, MYSQL_CACHE_INDEX_STATEMENT,
      MYSQL_LOAD_INDEX_STATEMENT, MYSQL_FLUSH_STATEMENT, MYSQL_KILL_STATEMENT),
  };

  // Equal types always match; otherwise two types match when any one set holds both, so the order
  // of the arguments does not matter. MYSQL_COMMIT_STATEMENT and MYSQL_TRANSACTION_STATEMENT
  // match, while MYSQL_IF_STATEMENT, which is in no set, matches only itself.
  public static boolean type_extends_(IElementType child_, IElementType parent_) {
    if (child_ == parent_) return true;
    for (TokenSet set : EXTENDS_SETS_) {
      if (set.contains(child_) && set.contains(parent_)) return true;
    }
    return false;
  }

  /* ********************************************************** */
  // identifier | string | BINARY
  public static boolean charset_ref(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "charset_ref")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Alternatives are tried in order and the first success wins: an identifier such as utf8, then
    // a quoted string, then the BINARY keyword.
    result_ = consumeIdentifier(builder_, level_ + 1);
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, MYSQL_BINARY);
    // Success drops the marker so no wrapper node is added; failure rolls the builder back to the
    // start.
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // other_statement | select_statement | create_table_statement | create_procedure_statement | create_function_statement
  //   | <<common statement>>
  public static boolean statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The first alternative that returns true ends the choice, so MySQL forms such as SELECT with
    // a MySQL LIMIT clause are taken before the common grammar sees the tokens.
    result_ = MysqlOtherParsing.other_statement(builder_, level_ + 1);
    if (!result_) result_ = MysqlDmlParsing.select_statement(builder_, level_ + 1);
    if (!result_) result_ = MysqlDdlParsing.create_table_statement(builder_, level_ + 1);
    if (!result_) result_ = MysqlDdlParsing.create_procedure_statement(builder_, level_ + 1);
    if (!result_) result_ = MysqlDdlParsing.create_function_statement(builder_, level_ + 1);
    // The common grammar is the last resort; only if it also fails does the whole rule roll back
    // and return false.
    if (!result_) result_ = SqlGeneratedParser.statement(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo(); else marker_.drop();
    return result_;
  }
}
