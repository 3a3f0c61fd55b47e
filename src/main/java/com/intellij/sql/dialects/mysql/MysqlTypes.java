/*
 * Gathers the constants the MySQL grammar rules refer to: tokens inherited from MysqlTokens,
 * MYSQL_ aliases for punctuation, and one composite node type per MySQL construct. The parsing
 * classes import these names statically, so a rule writes MYSQL_COMMA or MYSQL_LIMIT_CLAUSE
 * whether the element is shared with common SQL or belongs only to MySQL.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.impl.SqlTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * Constants of the MySQL grammar: its tokens (through MysqlTokens, punctuation under MYSQL_ names) and
 * its node types.
 */
public interface MysqlTypes extends MysqlTokens {
  /**
   * Each alias is the same token object as the common SQL token, not a new type, so a check
   * against MYSQL_COMMA succeeds on exactly the tokens that are SQL_COMMA.
   */
  SqlTokenType MYSQL_ASTERISK = SQL_OP_MUL;
  SqlTokenType MYSQL_COMMA = SQL_COMMA;
  SqlTokenType MYSQL_DOT = SQL_PERIOD;
  SqlTokenType MYSQL_LEFT_PAREN = SQL_LEFT_PAREN;
  /**
   * set_assignment accepts either this alias or MYSQL_OP_EQ as the operator between the lvalue and
   * the expression.
   */
  SqlTokenType MYSQL_OP_ASSIGN = SQL_OP_ASSIGN;
  SqlTokenType MYSQL_OP_EQ = SQL_OP_EQ;
  SqlTokenType MYSQL_RIGHT_PAREN = SQL_RIGHT_PAREN;

  /**
   * Each node type is looked up through getCompositeType with a string equal to its constant's
   * name; the list is kept in alphabetical order.
   */
  SqlCompositeElementType MYSQL_ANALYZE_TABLE_STATEMENT = getCompositeType("MYSQL_ANALYZE_TABLE_STATEMENT");
  SqlCompositeElementType MYSQL_BINLOG_STATEMENT = getCompositeType("MYSQL_BINLOG_STATEMENT");
  SqlCompositeElementType MYSQL_CACHE_INDEX_STATEMENT = getCompositeType("MYSQL_CACHE_INDEX_STATEMENT");
  SqlCompositeElementType MYSQL_CHANGE_MASTER_TO_STATEMENT = getCompositeType("MYSQL_CHANGE_MASTER_TO_STATEMENT");
  SqlCompositeElementType MYSQL_CHECKSUM_TABLE_STATEMENT = getCompositeType("MYSQL_CHECKSUM_TABLE_STATEMENT");
  SqlCompositeElementType MYSQL_CHECK_TABLE_STATEMENT = getCompositeType("MYSQL_CHECK_TABLE_STATEMENT");
  SqlCompositeElementType MYSQL_COMMIT_STATEMENT = getCompositeType("MYSQL_COMMIT_STATEMENT");
  SqlCompositeElementType MYSQL_CREATE_PREPARED_STATEMENT = getCompositeType("MYSQL_CREATE_PREPARED_STATEMENT");
  SqlCompositeElementType MYSQL_CREATE_SAVEPOINT_STATEMENT = getCompositeType("MYSQL_CREATE_SAVEPOINT_STATEMENT");
  SqlCompositeElementType MYSQL_DEALLOCATE_STATEMENT = getCompositeType("MYSQL_DEALLOCATE_STATEMENT");
  SqlCompositeElementType MYSQL_DESCRIBE_STATEMENT = getCompositeType("MYSQL_DESCRIBE_STATEMENT");
  SqlCompositeElementType MYSQL_DROP_SAVEPOINT_STATEMENT = getCompositeType("MYSQL_DROP_SAVEPOINT_STATEMENT");
  SqlCompositeElementType MYSQL_EXECUTE_STATEMENT = getCompositeType("MYSQL_EXECUTE_STATEMENT");
  /**
   * This is a clause type, and it is in none of the EXTENDS_SETS_ groups, so type_extends_ matches
   * it only with itself.
   */
  SqlCompositeElementType MYSQL_EXECUTE_USING_CLAUSE = getCompositeType("MYSQL_EXECUTE_USING_CLAUSE");
  SqlCompositeElementType MYSQL_EXPLAIN_STATEMENT = getCompositeType("MYSQL_EXPLAIN_STATEMENT");
  SqlCompositeElementType MYSQL_FLUSH_STATEMENT = getCompositeType("MYSQL_FLUSH_STATEMENT");
  SqlCompositeElementType MYSQL_GENERIC_ELEMENT = getCompositeType("MYSQL_GENERIC_ELEMENT");
  SqlCompositeElementType MYSQL_HELP_STATEMENT = getCompositeType("MYSQL_HELP_STATEMENT");
  /**
   * Like MYSQL_WHILE_STATEMENT, this type is absent from every EXTENDS_SETS_ group despite its
   * name.
   */
  SqlCompositeElementType MYSQL_IF_STATEMENT = getCompositeType("MYSQL_IF_STATEMENT");
  SqlCompositeElementType MYSQL_INDEX_DEFINITION = getCompositeType("MYSQL_INDEX_DEFINITION");
  SqlCompositeElementType MYSQL_INSTALL_PLUGIN_STATEMENT = getCompositeType("MYSQL_INSTALL_PLUGIN_STATEMENT");
  SqlCompositeElementType MYSQL_KILL_STATEMENT = getCompositeType("MYSQL_KILL_STATEMENT");
  SqlCompositeElementType MYSQL_LIKE_CLAUSE = getCompositeType("MYSQL_LIKE_CLAUSE");
  /**
   * MysqlDmlParsing.limit_clause closes its marker with this type once LIMIT is consumed, even
   * when the count is missing.
   */
  SqlCompositeElementType MYSQL_LIMIT_CLAUSE = getCompositeType("MYSQL_LIMIT_CLAUSE");
  SqlCompositeElementType MYSQL_LOAD_INDEX_STATEMENT = getCompositeType("MYSQL_LOAD_INDEX_STATEMENT");
  SqlCompositeElementType MYSQL_LOCK_TABLES_STATEMENT = getCompositeType("MYSQL_LOCK_TABLES_STATEMENT");
  SqlCompositeElementType MYSQL_MASTER_OPTION_CLAUSE = getCompositeType("MYSQL_MASTER_OPTION_CLAUSE");
  SqlCompositeElementType MYSQL_OPTIMIZE_TABLE_STATEMENT = getCompositeType("MYSQL_OPTIMIZE_TABLE_STATEMENT");
  SqlCompositeElementType MYSQL_OTHER_ADMINISTRATION_STATEMENT = getCompositeType("MYSQL_OTHER_ADMINISTRATION_STATEMENT");
  /**
   * Heads the first EXTENDS_SETS_ group, which lists every statement type named there, so
   * type_extends_ matches it against any of them.
   */
  SqlCompositeElementType MYSQL_OTHER_STATEMENT = getCompositeType("MYSQL_OTHER_STATEMENT");
  SqlCompositeElementType MYSQL_PREPARED_STATEMENT_STATEMENT = getCompositeType("MYSQL_PREPARED_STATEMENT_STATEMENT");
  SqlCompositeElementType MYSQL_PURGE_BINARY_LOGS_STATEMENT = getCompositeType("MYSQL_PURGE_BINARY_LOGS_STATEMENT");
  SqlCompositeElementType MYSQL_REPAIR_TABLE_STATEMENT = getCompositeType("MYSQL_REPAIR_TABLE_STATEMENT");
  /**
   * Heads the replication family: purge, reset, change master, and start and stop slave.
   */
  SqlCompositeElementType MYSQL_REPLICATION_STATEMENT = getCompositeType("MYSQL_REPLICATION_STATEMENT");
  SqlCompositeElementType MYSQL_RESET_STATEMENT = getCompositeType("MYSQL_RESET_STATEMENT");
  SqlCompositeElementType MYSQL_ROLLBACK_STATEMENT = getCompositeType("MYSQL_ROLLBACK_STATEMENT");
  SqlCompositeElementType MYSQL_SET_STATEMENT = getCompositeType("MYSQL_SET_STATEMENT");
  SqlCompositeElementType MYSQL_SHOW_STATEMENT = getCompositeType("MYSQL_SHOW_STATEMENT");
  SqlCompositeElementType MYSQL_START_SLAVE_STATEMENT = getCompositeType("MYSQL_START_SLAVE_STATEMENT");
  SqlCompositeElementType MYSQL_START_TRANSACTION_STATEMENT = getCompositeType("MYSQL_START_TRANSACTION_STATEMENT");
  SqlCompositeElementType MYSQL_STOP_SLAVE_STATEMENT = getCompositeType("MYSQL_STOP_SLAVE_STATEMENT");
  SqlCompositeElementType MYSQL_TABLE_COLUMN_LIST = getCompositeType("MYSQL_TABLE_COLUMN_LIST");
  /**
   * Heads the transaction family, which also covers savepoints, table locks and XA.
   */
  SqlCompositeElementType MYSQL_TRANSACTION_STATEMENT = getCompositeType("MYSQL_TRANSACTION_STATEMENT");
  SqlCompositeElementType MYSQL_UNINSTALL_PLUGIN_STATEMENT = getCompositeType("MYSQL_UNINSTALL_PLUGIN_STATEMENT");
  SqlCompositeElementType MYSQL_UNLOCK_TABLES_STATEMENT = getCompositeType("MYSQL_UNLOCK_TABLES_STATEMENT");
  SqlCompositeElementType MYSQL_USE_SCHEMA_STATEMENT = getCompositeType("MYSQL_USE_SCHEMA_STATEMENT");
  SqlCompositeElementType MYSQL_WHILE_STATEMENT = getCompositeType("MYSQL_WHILE_STATEMENT");
  /**
   * Belongs both to the transaction family and to the first group, so it matches
   * MYSQL_TRANSACTION_STATEMENT and MYSQL_OTHER_STATEMENT alike.
   */
  SqlCompositeElementType MYSQL_XA_STATEMENT = getCompositeType("MYSQL_XA_STATEMENT");
}
