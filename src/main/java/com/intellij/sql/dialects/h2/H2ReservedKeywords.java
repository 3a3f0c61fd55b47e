/*
 * Declares H2's reserved words as keyword token types, one constant per word, each fetched from
 * SqlTokenRegistry.getType by its upper-case spelling. H2Tokens merges these with the common
 * SqlTokens and H2's optional keywords, and H2Types extends H2Tokens, so the H2 grammar reaches
 * every constant here through H2Types. The H2_ prefix keeps these names apart from the SQL_
 * constants that H2Tokens inherits alongside them. Because they are interface fields, all of them
 * are created together when the interface is first initialized.
 */
package com.intellij.sql.dialects.h2;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words H2 reserves: they are never taken as names. H2 also reserves CURRENT_DATE, CURRENT_USER and the
 * like, and the date-part words; they stay names here, so that its function table can call them.
 */
@SuppressWarnings("unused")
public interface H2ReservedKeywords {
  /**
   * Constants are kept in alphabetical order, one per word, and each field name is H2_ followed by
   * the exact spelling passed to getType, so ALL becomes H2_ALL; a new reserved word goes in its
   * sorted place under the same pattern.
   */
  SqlKeywordTokenType H2_ALL = getType("ALL");
  SqlKeywordTokenType H2_AND = getType("AND");
  SqlKeywordTokenType H2_ANY = getType("ANY");
  SqlKeywordTokenType H2_ARRAY = getType("ARRAY");
  SqlKeywordTokenType H2_AS = getType("AS");
  SqlKeywordTokenType H2_BETWEEN = getType("BETWEEN");
  SqlKeywordTokenType H2_BOTH = getType("BOTH");
  SqlKeywordTokenType H2_CASE = getType("CASE");
  SqlKeywordTokenType H2_CAST = getType("CAST");
  SqlKeywordTokenType H2_CHECK = getType("CHECK");
  SqlKeywordTokenType H2_CONSTRAINT = getType("CONSTRAINT");
  SqlKeywordTokenType H2_CROSS = getType("CROSS");
  SqlKeywordTokenType H2_DEFAULT = getType("DEFAULT");
  SqlKeywordTokenType H2_DISTINCT = getType("DISTINCT");
  SqlKeywordTokenType H2_ELSE = getType("ELSE");
  SqlKeywordTokenType H2_END = getType("END");
  SqlKeywordTokenType H2_EXCEPT = getType("EXCEPT");
  SqlKeywordTokenType H2_EXISTS = getType("EXISTS");
  SqlKeywordTokenType H2_FALSE = getType("FALSE");
  SqlKeywordTokenType H2_FETCH = getType("FETCH");
  SqlKeywordTokenType H2_FOR = getType("FOR");
  SqlKeywordTokenType H2_FOREIGN = getType("FOREIGN");
  SqlKeywordTokenType H2_FROM = getType("FROM");
  SqlKeywordTokenType H2_FULL = getType("FULL");
  SqlKeywordTokenType H2_GROUP = getType("GROUP");
  SqlKeywordTokenType H2_GROUPS = getType("GROUPS");
  SqlKeywordTokenType H2_HAVING = getType("HAVING");
  /**
   * IF is reserved for H2, so a bare IF is always read as this keyword and never as a table or
   * column name.
   */
  SqlKeywordTokenType H2_IF = getType("IF");
  SqlKeywordTokenType H2_ILIKE = getType("ILIKE");
  SqlKeywordTokenType H2_IN = getType("IN");
  SqlKeywordTokenType H2_INNER = getType("INNER");
  SqlKeywordTokenType H2_INTERSECT = getType("INTERSECT");
  SqlKeywordTokenType H2_INTERVAL = getType("INTERVAL");
  SqlKeywordTokenType H2_IS = getType("IS");
  SqlKeywordTokenType H2_JOIN = getType("JOIN");
  SqlKeywordTokenType H2_KEY = getType("KEY");
  SqlKeywordTokenType H2_LEADING = getType("LEADING");
  SqlKeywordTokenType H2_LEFT = getType("LEFT");
  SqlKeywordTokenType H2_LIKE = getType("LIKE");
  /**
   * LIMIT, OFFSET, TOP, QUALIFY, ILIKE and MINUS are reserved for H2, though none of them appears
   * in HsqlReservedKeywords.
   */
  SqlKeywordTokenType H2_LIMIT = getType("LIMIT");
  SqlKeywordTokenType H2_MINUS = getType("MINUS");
  SqlKeywordTokenType H2_NATURAL = getType("NATURAL");
  SqlKeywordTokenType H2_NOT = getType("NOT");
  SqlKeywordTokenType H2_NULL = getType("NULL");
  SqlKeywordTokenType H2_OFFSET = getType("OFFSET");
  SqlKeywordTokenType H2_ON = getType("ON");
  SqlKeywordTokenType H2_OR = getType("OR");
  SqlKeywordTokenType H2_ORDER = getType("ORDER");
  SqlKeywordTokenType H2_OVER = getType("OVER");
  SqlKeywordTokenType H2_PARTITION = getType("PARTITION");
  SqlKeywordTokenType H2_PRIMARY = getType("PRIMARY");
  SqlKeywordTokenType H2_QUALIFY = getType("QUALIFY");
  SqlKeywordTokenType H2_RANGE = getType("RANGE");
  SqlKeywordTokenType H2_RIGHT = getType("RIGHT");
  SqlKeywordTokenType H2_ROW = getType("ROW");
  SqlKeywordTokenType H2_ROWS = getType("ROWS");
  /**
   * SELECT and SET are reserved here, while CREATE, DROP, INSERT, UPDATE and DELETE are absent
   * from this list, so under H2 they can still be taken as names.
   */
  SqlKeywordTokenType H2_SELECT = getType("SELECT");
  SqlKeywordTokenType H2_SET = getType("SET");
  SqlKeywordTokenType H2_SOME = getType("SOME");
  SqlKeywordTokenType H2_TABLE = getType("TABLE");
  SqlKeywordTokenType H2_TO = getType("TO");
  SqlKeywordTokenType H2_TOP = getType("TOP");
  SqlKeywordTokenType H2_TRAILING = getType("TRAILING");
  SqlKeywordTokenType H2_TRUE = getType("TRUE");
  SqlKeywordTokenType H2_UNION = getType("UNION");
  SqlKeywordTokenType H2_UNIQUE = getType("UNIQUE");
  SqlKeywordTokenType H2_UNKNOWN = getType("UNKNOWN");
  /**
   * USER is reserved even though CURRENT_USER is left out of this list.
   */
  SqlKeywordTokenType H2_USER = getType("USER");
  SqlKeywordTokenType H2_USING = getType("USING");
  SqlKeywordTokenType H2_VALUE = getType("VALUE");
  SqlKeywordTokenType H2_VALUES = getType("VALUES");
  SqlKeywordTokenType H2_WHEN = getType("WHEN");
  SqlKeywordTokenType H2_WHERE = getType("WHERE");
  SqlKeywordTokenType H2_WINDOW = getType("WINDOW");
  SqlKeywordTokenType H2_WITH = getType("WITH");
}
