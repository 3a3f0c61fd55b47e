/*
 * Declares HSQLDB's reserved words as keyword token types, one constant per word, fetched from
 * SqlTokenRegistry.getType by upper-case spelling and named with the HSQL_ prefix. HsqlTokens
 * extends this interface and adds the non-reserved words, and the HSQLDB grammar reaches both sets
 * through HsqlTypes.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words HSQLDB reserves: they are never taken as names. Besides those of the SQL standard, BACKUP and
 * COMMENT, which start statements of other_statement.
 */
@SuppressWarnings("unused")
public interface HsqlReservedKeywords {
  /**
   * Each word appears once, in alphabetical order, and the field name is always HSQL_ plus the
   * spelling given to getType.
   */
  SqlKeywordTokenType HSQL_ALL = getType("ALL");
  SqlKeywordTokenType HSQL_ALTER = getType("ALTER");
  SqlKeywordTokenType HSQL_AND = getType("AND");
  SqlKeywordTokenType HSQL_ANY = getType("ANY");
  SqlKeywordTokenType HSQL_AS = getType("AS");
  SqlKeywordTokenType HSQL_BACKUP = getType("BACKUP");
  SqlKeywordTokenType HSQL_BETWEEN = getType("BETWEEN");
  SqlKeywordTokenType HSQL_BOTH = getType("BOTH");
  SqlKeywordTokenType HSQL_BY = getType("BY");
  /**
   * CALL, COMMIT, CONNECT, DISCONNECT, GET, ROLLBACK and SAVEPOINT share their spelling with
   * HSQLDB statement node types in HsqlTypes and are reserved here. CHECKPOINT, EXPLAIN, SCRIPT
   * and SHUTDOWN, which also share their spelling with such node types, are instead declared in
   * HsqlTokens as non-reserved words.
   */
  SqlKeywordTokenType HSQL_CALL = getType("CALL");
  SqlKeywordTokenType HSQL_CASE = getType("CASE");
  SqlKeywordTokenType HSQL_CAST = getType("CAST");
  SqlKeywordTokenType HSQL_CHECK = getType("CHECK");
  SqlKeywordTokenType HSQL_COLLATE = getType("COLLATE");
  SqlKeywordTokenType HSQL_COLUMN = getType("COLUMN");
  SqlKeywordTokenType HSQL_COMMENT = getType("COMMENT");
  SqlKeywordTokenType HSQL_COMMIT = getType("COMMIT");
  SqlKeywordTokenType HSQL_CONNECT = getType("CONNECT");
  SqlKeywordTokenType HSQL_CONSTRAINT = getType("CONSTRAINT");
  SqlKeywordTokenType HSQL_CREATE = getType("CREATE");
  SqlKeywordTokenType HSQL_CROSS = getType("CROSS");
  SqlKeywordTokenType HSQL_CURRENT = getType("CURRENT");
  SqlKeywordTokenType HSQL_DECLARE = getType("DECLARE");
  SqlKeywordTokenType HSQL_DEFAULT = getType("DEFAULT");
  /**
   * The DML words INSERT, UPDATE, DELETE and INTO, and DDL words such as CREATE, ALTER and DROP,
   * are reserved for HSQLDB, whereas H2ReservedKeywords leaves all of them out.
   */
  SqlKeywordTokenType HSQL_DELETE = getType("DELETE");
  SqlKeywordTokenType HSQL_DISCONNECT = getType("DISCONNECT");
  SqlKeywordTokenType HSQL_DISTINCT = getType("DISTINCT");
  SqlKeywordTokenType HSQL_DROP = getType("DROP");
  SqlKeywordTokenType HSQL_ELSE = getType("ELSE");
  SqlKeywordTokenType HSQL_END = getType("END");
  SqlKeywordTokenType HSQL_EXCEPT = getType("EXCEPT");
  SqlKeywordTokenType HSQL_EXISTS = getType("EXISTS");
  SqlKeywordTokenType HSQL_FALSE = getType("FALSE");
  SqlKeywordTokenType HSQL_FETCH = getType("FETCH");
  SqlKeywordTokenType HSQL_FOR = getType("FOR");
  SqlKeywordTokenType HSQL_FOREIGN = getType("FOREIGN");
  SqlKeywordTokenType HSQL_FROM = getType("FROM");
  SqlKeywordTokenType HSQL_FULL = getType("FULL");
  SqlKeywordTokenType HSQL_FUNCTION = getType("FUNCTION");
  SqlKeywordTokenType HSQL_GET = getType("GET");
  SqlKeywordTokenType HSQL_GRANT = getType("GRANT");
  SqlKeywordTokenType HSQL_GROUP = getType("GROUP");
  SqlKeywordTokenType HSQL_HAVING = getType("HAVING");
  SqlKeywordTokenType HSQL_IN = getType("IN");
  SqlKeywordTokenType HSQL_INNER = getType("INNER");
  SqlKeywordTokenType HSQL_INSERT = getType("INSERT");
  SqlKeywordTokenType HSQL_INTERSECT = getType("INTERSECT");
  SqlKeywordTokenType HSQL_INTO = getType("INTO");
  SqlKeywordTokenType HSQL_IS = getType("IS");
  SqlKeywordTokenType HSQL_JOIN = getType("JOIN");
  SqlKeywordTokenType HSQL_LEADING = getType("LEADING");
  SqlKeywordTokenType HSQL_LEFT = getType("LEFT");
  SqlKeywordTokenType HSQL_LIKE = getType("LIKE");
  SqlKeywordTokenType HSQL_NATURAL = getType("NATURAL");
  SqlKeywordTokenType HSQL_NOT = getType("NOT");
  SqlKeywordTokenType HSQL_NULL = getType("NULL");
  SqlKeywordTokenType HSQL_ON = getType("ON");
  SqlKeywordTokenType HSQL_OR = getType("OR");
  SqlKeywordTokenType HSQL_ORDER = getType("ORDER");
  /**
   * OUTER is reserved for HSQLDB, unlike in H2ReservedKeywords.
   */
  SqlKeywordTokenType HSQL_OUTER = getType("OUTER");
  SqlKeywordTokenType HSQL_PRIMARY = getType("PRIMARY");
  SqlKeywordTokenType HSQL_PROCEDURE = getType("PROCEDURE");
  SqlKeywordTokenType HSQL_REFERENCES = getType("REFERENCES");
  SqlKeywordTokenType HSQL_REVOKE = getType("REVOKE");
  SqlKeywordTokenType HSQL_RIGHT = getType("RIGHT");
  SqlKeywordTokenType HSQL_ROLLBACK = getType("ROLLBACK");
  SqlKeywordTokenType HSQL_SAVEPOINT = getType("SAVEPOINT");
  SqlKeywordTokenType HSQL_SELECT = getType("SELECT");
  SqlKeywordTokenType HSQL_SET = getType("SET");
  SqlKeywordTokenType HSQL_SOME = getType("SOME");
  SqlKeywordTokenType HSQL_TABLE = getType("TABLE");
  SqlKeywordTokenType HSQL_THEN = getType("THEN");
  SqlKeywordTokenType HSQL_TO = getType("TO");
  SqlKeywordTokenType HSQL_TRAILING = getType("TRAILING");
  SqlKeywordTokenType HSQL_TRUE = getType("TRUE");
  SqlKeywordTokenType HSQL_UNION = getType("UNION");
  SqlKeywordTokenType HSQL_UNIQUE = getType("UNIQUE");
  SqlKeywordTokenType HSQL_UPDATE = getType("UPDATE");
  /**
   * USER is reserved here too, as it is in the H2 list.
   */
  SqlKeywordTokenType HSQL_USER = getType("USER");
  SqlKeywordTokenType HSQL_USING = getType("USING");
  SqlKeywordTokenType HSQL_VALUES = getType("VALUES");
  SqlKeywordTokenType HSQL_WHEN = getType("WHEN");
  SqlKeywordTokenType HSQL_WHERE = getType("WHERE");
  SqlKeywordTokenType HSQL_WITH = getType("WITH");
}
