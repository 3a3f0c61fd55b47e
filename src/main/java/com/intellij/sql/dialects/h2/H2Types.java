/*
 * Extends the H2 token set with the node types its grammar builds: two aliases for common
 * punctuation tokens and one composite element type for each H2-specific statement. Each composite
 * type is registered through SqlTokenRegistry.getCompositeType under a name identical to its
 * constant's name.
 */
package com.intellij.sql.dialects.h2;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCompositeElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * Token and node types of the H2 grammar (H2GeneratedParser, H2OtherParsing, H2DdlParsing, H2DmlParsing).
 */
@SuppressWarnings("unused")
public interface H2Types extends H2Tokens {
  /**
   * H2_COMMA and H2_OP_EQ are not new types but the same objects as the common SQL_COMMA and
   * SQL_OP_EQ, so H2 rules can name them with the H2 prefix while the tokens in the stream stay
   * the common ones.
   */
  IElementType H2_COMMA = SQL_COMMA;
  IElementType H2_OP_EQ = SQL_OP_EQ;
  /**
   * Every registry name below matches its constant name exactly; new statement types should follow
   * the same pattern.
   */
  SqlCompositeElementType H2_BACKUP_STATEMENT = getCompositeType("H2_BACKUP_STATEMENT");
  SqlCompositeElementType H2_CALL_STATEMENT = getCompositeType("H2_CALL_STATEMENT");
  SqlCompositeElementType H2_CHECKPOINT_STATEMENT = getCompositeType("H2_CHECKPOINT_STATEMENT");
  SqlCompositeElementType H2_COMMIT_STATEMENT = getCompositeType("H2_COMMIT_STATEMENT");
  SqlCompositeElementType H2_EXPLAIN_STATEMENT = getCompositeType("H2_EXPLAIN_STATEMENT");
  SqlCompositeElementType H2_GRANT_RIGHT_STATEMENT = getCompositeType("H2_GRANT_RIGHT_STATEMENT");
  SqlCompositeElementType H2_HELP_STATEMENT = getCompositeType("H2_HELP_STATEMENT");
  SqlCompositeElementType H2_OTHER_STATEMENT = getCompositeType("H2_OTHER_STATEMENT");
  SqlCompositeElementType H2_PREPARE_COMMIT_STATEMENT = getCompositeType("H2_PREPARE_COMMIT_STATEMENT");
  SqlCompositeElementType H2_REVOKE_RIGHT_STATEMENT = getCompositeType("H2_REVOKE_RIGHT_STATEMENT");
  SqlCompositeElementType H2_ROLLBACK_STATEMENT = getCompositeType("H2_ROLLBACK_STATEMENT");
  SqlCompositeElementType H2_ROLLBACK_TRANSACTION_STATEMENT = getCompositeType("H2_ROLLBACK_TRANSACTION_STATEMENT");
  SqlCompositeElementType H2_RUNSCRIPT_STATEMENT = getCompositeType("H2_RUNSCRIPT_STATEMENT");
  SqlCompositeElementType H2_SAVEPOINT_STATEMENT = getCompositeType("H2_SAVEPOINT_STATEMENT");
  SqlCompositeElementType H2_SCRIPT_STATEMENT = getCompositeType("H2_SCRIPT_STATEMENT");
  SqlCompositeElementType H2_SET_AT_STATEMENT = getCompositeType("H2_SET_AT_STATEMENT");
  SqlCompositeElementType H2_SHOW_STATEMENT = getCompositeType("H2_SHOW_STATEMENT");
  SqlCompositeElementType H2_SHUTDOWN_STATEMENT = getCompositeType("H2_SHUTDOWN_STATEMENT");
}
