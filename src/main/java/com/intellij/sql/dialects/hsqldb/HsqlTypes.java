/*
 * Extends HSQLDB's token set with the node types its grammar builds: an alias for the common
 * equals operator and one composite element type for each HSQLDB statement, each registered under
 * a name identical to its constant name.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCompositeElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * Token and node types of the HSQLDB grammar (HsqlGeneratedParser, HsqlOtherParsing, HsqlDmlParsing, HsqlPlParsing).
 */
@SuppressWarnings("unused")
public interface HsqlTypes extends HsqlTokens {
  /**
   * HSQL_OP_EQ is the same object as SQL_OP_EQ, so an HSQLDB rule asking for it matches the equals
   * token that SqlLexer emits.
   */
  IElementType HSQL_OP_EQ = SQL_OP_EQ;
  /**
   * All fifteen statement types below are listed in HsqlGeneratedParser.EXTENDS_SETS_; a new one
   * has to be added there as well for type_extends_ to relate it to the others.
   */
  SqlCompositeElementType HSQL_BACKUP_DATABASE_STATEMENT = getCompositeType("HSQL_BACKUP_DATABASE_STATEMENT");
  SqlCompositeElementType HSQL_CALL_STATEMENT = getCompositeType("HSQL_CALL_STATEMENT");
  SqlCompositeElementType HSQL_CHECKPOINT_STATEMENT = getCompositeType("HSQL_CHECKPOINT_STATEMENT");
  SqlCompositeElementType HSQL_COMMENT_STATEMENT = getCompositeType("HSQL_COMMENT_STATEMENT");
  SqlCompositeElementType HSQL_COMMIT_STATEMENT = getCompositeType("HSQL_COMMIT_STATEMENT");
  SqlCompositeElementType HSQL_CONNECT_STATEMENT = getCompositeType("HSQL_CONNECT_STATEMENT");
  SqlCompositeElementType HSQL_DISCONNECT_STATEMENT = getCompositeType("HSQL_DISCONNECT_STATEMENT");
  SqlCompositeElementType HSQL_EXPLAIN_PLAN_STATEMENT = getCompositeType("HSQL_EXPLAIN_PLAN_STATEMENT");
  SqlCompositeElementType HSQL_GET_DIAGNOSTICS_STATEMENT = getCompositeType("HSQL_GET_DIAGNOSTICS_STATEMENT");
  SqlCompositeElementType HSQL_OTHER_STATEMENT = getCompositeType("HSQL_OTHER_STATEMENT");
  SqlCompositeElementType HSQL_ROLLBACK_STATEMENT = getCompositeType("HSQL_ROLLBACK_STATEMENT");
  SqlCompositeElementType HSQL_SAVEPOINT_STATEMENT = getCompositeType("HSQL_SAVEPOINT_STATEMENT");
  SqlCompositeElementType HSQL_SCRIPT_STATEMENT = getCompositeType("HSQL_SCRIPT_STATEMENT");
  SqlCompositeElementType HSQL_SET_STATEMENT = getCompositeType("HSQL_SET_STATEMENT");
  SqlCompositeElementType HSQL_SHUTDOWN_STATEMENT = getCompositeType("HSQL_SHUTDOWN_STATEMENT");
}
