package com.intellij.sql.dialects.postgresql;

import com.intellij.sql.psi.SqlTokens;

/**
 * Every keyword the PostgreSQL lexer knows: the common grammar's words and PostgreSQL's own.
 */
public interface PostgresqlTokens extends SqlTokens, PostgresqlReservedKeywords, PostgresqlOptionalKeywords {
}
