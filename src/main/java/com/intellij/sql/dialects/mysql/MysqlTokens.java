package com.intellij.sql.dialects.mysql;

import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.SqlTokenType;

/**
 * Tokens of the MySQL lexer: its keywords (reserved and optional, the same objects), the common SQL
 * tokens and the token that ends a statement under a delimiter set by DELIMITER.
 */
public interface MysqlTokens extends MysqlReservedKeywords, MysqlOptionalKeywords, SqlTokens {
  /**
   * Made with new, so it is a type distinct from every common token, and a statement ended by a
   * custom delimiter is told apart from one ended otherwise.
   */
  SqlTokenType MYSQL_DELIMITER_TOKEN = new SqlTokenType("MYSQL_DELIMITER_TOKEN");
}
