package com.intellij.sql.dialects.oracle;

import com.intellij.sql.psi.SqlTokens;

/**
 * Every keyword the Oracle lexer knows: the common grammar's words, Oracle's own and PL/SQL's.
 */
public interface OracleTokens extends SqlTokens, OracleReservedKeywords, OracleOptionalKeywords, OraclePlReservedKeywords {
}
