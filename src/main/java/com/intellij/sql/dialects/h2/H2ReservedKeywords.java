package com.intellij.sql.dialects.h2;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words H2 reserves: they are never taken as names.
 */
@SuppressWarnings("unused")
public interface H2ReservedKeywords {
  SqlKeywordTokenType H2_CROSS = getType("CROSS");
  SqlKeywordTokenType H2_DISTINCT = getType("DISTINCT");
  SqlKeywordTokenType H2_EXCEPT = getType("EXCEPT");
  SqlKeywordTokenType H2_EXISTS = getType("EXISTS");
  SqlKeywordTokenType H2_FALSE = getType("FALSE");
  SqlKeywordTokenType H2_FOR = getType("FOR");
  SqlKeywordTokenType H2_FROM = getType("FROM");
  SqlKeywordTokenType H2_FULL = getType("FULL");
  SqlKeywordTokenType H2_GROUP = getType("GROUP");
  SqlKeywordTokenType H2_HAVING = getType("HAVING");
  SqlKeywordTokenType H2_INNER = getType("INNER");
  SqlKeywordTokenType H2_INTERSECT = getType("INTERSECT");
  SqlKeywordTokenType H2_IS = getType("IS");
  SqlKeywordTokenType H2_JOIN = getType("JOIN");
  SqlKeywordTokenType H2_LIKE = getType("LIKE");
  SqlKeywordTokenType H2_LIMIT = getType("LIMIT");
  SqlKeywordTokenType H2_MINUS = getType("MINUS");
  SqlKeywordTokenType H2_NATURAL = getType("NATURAL");
  SqlKeywordTokenType H2_NOT = getType("NOT");
  SqlKeywordTokenType H2_NULL = getType("NULL");
  SqlKeywordTokenType H2_ON = getType("ON");
  SqlKeywordTokenType H2_ORDER = getType("ORDER");
  SqlKeywordTokenType H2_PRIMARY = getType("PRIMARY");
  SqlKeywordTokenType H2_SELECT = getType("SELECT");
  SqlKeywordTokenType H2_TRUE = getType("TRUE");
  SqlKeywordTokenType H2_UNION = getType("UNION");
  SqlKeywordTokenType H2_UNIQUE = getType("UNIQUE");
  SqlKeywordTokenType H2_WHERE = getType("WHERE");
}
