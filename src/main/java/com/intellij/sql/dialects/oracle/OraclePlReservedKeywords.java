/*
 * Keyword token types for PL/SQL block words, each fetched from SqlTokenRegistry by its text; the
 * Oracle parser starts a declaring block at DECLARE and ends declaration lists at BEGIN.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words PL/SQL reserves in program units (package bodies).
 */
public interface OraclePlReservedKeywords {
  SqlKeywordTokenType ORA_BEGIN = getType("BEGIN");
  SqlKeywordTokenType ORA_DECLARE = getType("DECLARE");
  SqlKeywordTokenType ORA_ELSIF = getType("ELSIF");
  SqlKeywordTokenType ORA_EXCEPTION = getType("EXCEPTION");
  SqlKeywordTokenType ORA_LOOP = getType("LOOP");
  SqlKeywordTokenType ORA_WHILE = getType("WHILE");
}
