/*
 * Keyword token types Oracle reserves, each fetched from SqlTokenRegistry by its text.
 * OracleDialect.isReservedKeyword tests tokens against the set SqlTokenRegistry builds from this
 * interface, so adding or removing a constant here changes which words count as reserved.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Oracle's reserved words: they never name a table, column or other object (ROWID, ROWNUM, LEVEL,
 * SYSDATE and USER stay names: they are pseudocolumns and functions).
 */
public interface OracleReservedKeywords {
  SqlKeywordTokenType ORA_ALL = getType("ALL");
  SqlKeywordTokenType ORA_AND = getType("AND");
  SqlKeywordTokenType ORA_ANY = getType("ANY");
  /**
   * Either AS or IS opens a package or routine body in the Oracle parser.
   */
  SqlKeywordTokenType ORA_AS = getType("AS");
  /**
   * ASC or DESC may follow each indexed expression.
   */
  SqlKeywordTokenType ORA_ASC = getType("ASC");
  SqlKeywordTokenType ORA_BETWEEN = getType("BETWEEN");
  SqlKeywordTokenType ORA_BY = getType("BY");
  SqlKeywordTokenType ORA_CASE = getType("CASE");
  SqlKeywordTokenType ORA_CHECK = getType("CHECK");
  SqlKeywordTokenType ORA_COLUMN = getType("COLUMN");
  SqlKeywordTokenType ORA_CONNECT = getType("CONNECT");
  /**
   * Every CREATE rule checks for this token before opening a marker.
   */
  SqlKeywordTokenType ORA_CREATE = getType("CREATE");
  SqlKeywordTokenType ORA_CROSS = getType("CROSS");
  /**
   * Introduces a default in parameter and variable declarations, like ':='.
   */
  SqlKeywordTokenType ORA_DEFAULT = getType("DEFAULT");
  SqlKeywordTokenType ORA_DELETE = getType("DELETE");
  SqlKeywordTokenType ORA_DESC = getType("DESC");
  SqlKeywordTokenType ORA_DISTINCT = getType("DISTINCT");
  SqlKeywordTokenType ORA_DROP = getType("DROP");
  SqlKeywordTokenType ORA_ELSE = getType("ELSE");
  /**
   * Ends a package's member list; item_list stops at it.
   */
  SqlKeywordTokenType ORA_END = getType("END");
  SqlKeywordTokenType ORA_EXISTS = getType("EXISTS");
  SqlKeywordTokenType ORA_FOR = getType("FOR");
  /**
   * Starts the optional FROM .. WHERE part after an index's column list.
   */
  SqlKeywordTokenType ORA_FROM = getType("FROM");
  SqlKeywordTokenType ORA_FULL = getType("FULL");
  SqlKeywordTokenType ORA_GRANT = getType("GRANT");
  /**
   * GROUP follows WITHIN in an aggregate clause.
   */
  SqlKeywordTokenType ORA_GROUP = getType("GROUP");
  SqlKeywordTokenType ORA_HAVING = getType("HAVING");
  /**
   * An optional parameter mode, placed before OUT and NOCOPY.
   */
  SqlKeywordTokenType ORA_IN = getType("IN");
  SqlKeywordTokenType ORA_INNER = getType("INNER");
  SqlKeywordTokenType ORA_INSERT = getType("INSERT");
  SqlKeywordTokenType ORA_INTERSECT = getType("INTERSECT");
  SqlKeywordTokenType ORA_INTO = getType("INTO");
  SqlKeywordTokenType ORA_IS = getType("IS");
  SqlKeywordTokenType ORA_JOIN = getType("JOIN");
  SqlKeywordTokenType ORA_LEFT = getType("LEFT");
  SqlKeywordTokenType ORA_LIKE = getType("LIKE");
  SqlKeywordTokenType ORA_MINUS = getType("MINUS");
  SqlKeywordTokenType ORA_NATURAL = getType("NATURAL");
  /**
   * NOT with NULL forms the NOT NULL part of a variable declaration.
   */
  SqlKeywordTokenType ORA_NOT = getType("NOT");
  /**
   * Also a statement on its own in PL/SQL blocks.
   */
  SqlKeywordTokenType ORA_NULL = getType("NULL");
  SqlKeywordTokenType ORA_OF = getType("OF");
  /**
   * Separates the index name from its table in CREATE INDEX.
   */
  SqlKeywordTokenType ORA_ON = getType("ON");
  /**
   * Forms the optional OR REPLACE after CREATE, together with REPLACE.
   */
  SqlKeywordTokenType ORA_OR = getType("OR");
  SqlKeywordTokenType ORA_ORDER = getType("ORDER");
  SqlKeywordTokenType ORA_OUTER = getType("OUTER");
  SqlKeywordTokenType ORA_PRIOR = getType("PRIOR");
  SqlKeywordTokenType ORA_RIGHT = getType("RIGHT");
  SqlKeywordTokenType ORA_SELECT = getType("SELECT");
  SqlKeywordTokenType ORA_SET = getType("SET");
  SqlKeywordTokenType ORA_START = getType("START");
  SqlKeywordTokenType ORA_TABLE = getType("TABLE");
  SqlKeywordTokenType ORA_THEN = getType("THEN");
  SqlKeywordTokenType ORA_TO = getType("TO");
  SqlKeywordTokenType ORA_UNION = getType("UNION");
  /**
   * Optional before INDEX, like BITMAP.
   */
  SqlKeywordTokenType ORA_UNIQUE = getType("UNIQUE");
  SqlKeywordTokenType ORA_UPDATE = getType("UPDATE");
  SqlKeywordTokenType ORA_USING = getType("USING");
  SqlKeywordTokenType ORA_VALUES = getType("VALUES");
  SqlKeywordTokenType ORA_VIEW = getType("VIEW");
  SqlKeywordTokenType ORA_WHEN = getType("WHEN");
  SqlKeywordTokenType ORA_WHERE = getType("WHERE");
  SqlKeywordTokenType ORA_WITH = getType("WITH");
}
