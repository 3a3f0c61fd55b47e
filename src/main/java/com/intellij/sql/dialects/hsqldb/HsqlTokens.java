/*
 * Builds HSQLDB's full token set: everything from SqlTokens and HsqlReservedKeywords plus the
 * words below, which are HSQLDB keywords that can still serve as names. HsqlParserDefinition hands
 * this interface's class to SqlLexer, and HsqlTypes extends it with node types. A word the HSQLDB
 * grammar consumes therefore has to be declared here, in the reserved list or in SqlTokens.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * The tokens the HSQLDB lexer emits: the common SQL tokens and keywords, HSQLDB's reserved words and
 * the words of its own statements and options, which it does not reserve.
 */
@SuppressWarnings("unused")
public interface HsqlTokens extends SqlTokens, HsqlReservedKeywords {
  /**
   * Fields are sorted in plain character order, which puts ROWS before ROW_COUNT because S sorts
   * before the underscore; new words follow the same order.
   */
  SqlKeywordTokenType HSQL_AUTHENTICATION = getType("AUTHENTICATION");
  SqlKeywordTokenType HSQL_AUTOCOMMIT = getType("AUTOCOMMIT");
  SqlKeywordTokenType HSQL_BINARY = getType("BINARY");
  SqlKeywordTokenType HSQL_BLOCKING = getType("BLOCKING");
  SqlKeywordTokenType HSQL_CACHE = getType("CACHE");
  SqlKeywordTokenType HSQL_CACHED = getType("CACHED");
  /**
   * CHECKPOINT, EXPLAIN, PLAN, SCRIPT and SHUTDOWN share their spelling with HSQLDB statement node
   * types in HsqlTypes, yet they sit here among the non-reserved words, so they stay usable as
   * names.
   */
  SqlKeywordTokenType HSQL_CHECKPOINT = getType("CHECKPOINT");
  SqlKeywordTokenType HSQL_COLLATION = getType("COLLATION");
  SqlKeywordTokenType HSQL_COMPACT = getType("COMPACT");
  SqlKeywordTokenType HSQL_COMPRESSED = getType("COMPRESSED");
  SqlKeywordTokenType HSQL_CONCAT = getType("CONCAT");
  SqlKeywordTokenType HSQL_CONTROL = getType("CONTROL");
  SqlKeywordTokenType HSQL_CONVERT = getType("CONVERT");
  SqlKeywordTokenType HSQL_DATABASE = getType("DATABASE");
  SqlKeywordTokenType HSQL_DEFAULTS = getType("DEFAULTS");
  SqlKeywordTokenType HSQL_DEFRAG = getType("DEFRAG");
  SqlKeywordTokenType HSQL_DELAY = getType("DELAY");
  SqlKeywordTokenType HSQL_DESC = getType("DESC");
  /**
   * DIAGNOSTICS pairs with the reserved GET in the name of HSQL_GET_DIAGNOSTICS_STATEMENT.
   */
  SqlKeywordTokenType HSQL_DIAGNOSTICS = getType("DIAGNOSTICS");
  SqlKeywordTokenType HSQL_EVENT = getType("EVENT");
  SqlKeywordTokenType HSQL_EXPLAIN = getType("EXPLAIN");
  /**
   * EXTERNAL and NAME are the two words HsqlPlParsing.external_body_reference_clause consumes
   * before its string; neither is reserved, so outside that rule both can still be names.
   */
  SqlKeywordTokenType HSQL_EXTERNAL = getType("EXTERNAL");
  SqlKeywordTokenType HSQL_FILES = getType("FILES");
  SqlKeywordTokenType HSQL_FORMAT = getType("FORMAT");
  SqlKeywordTokenType HSQL_GC = getType("GC");
  SqlKeywordTokenType HSQL_IGNORE = getType("IGNORE");
  SqlKeywordTokenType HSQL_IMMEDIATELY = getType("IMMEDIATELY");
  SqlKeywordTokenType HSQL_INCREMENT = getType("INCREMENT");
  SqlKeywordTokenType HSQL_INDEX = getType("INDEX");
  SqlKeywordTokenType HSQL_INITIAL = getType("INITIAL");
  SqlKeywordTokenType HSQL_INTEGRITY = getType("INTEGRITY");
  SqlKeywordTokenType HSQL_LEVEL = getType("LEVEL");
  SqlKeywordTokenType HSQL_LOB = getType("LOB");
  SqlKeywordTokenType HSQL_LOCAL = getType("LOCAL");
  SqlKeywordTokenType HSQL_LOCKS = getType("LOCKS");
  SqlKeywordTokenType HSQL_LOG = getType("LOG");
  SqlKeywordTokenType HSQL_MAX = getType("MAX");
  SqlKeywordTokenType HSQL_MEMORY = getType("MEMORY");
  SqlKeywordTokenType HSQL_MILLIS = getType("MILLIS");
  SqlKeywordTokenType HSQL_MVCC = getType("MVCC");
  SqlKeywordTokenType HSQL_MVLOCKS = getType("MVLOCKS");
  SqlKeywordTokenType HSQL_MYS = getType("MYS");
  SqlKeywordTokenType HSQL_NAME = getType("NAME");
  SqlKeywordTokenType HSQL_NAMES = getType("NAMES");
  SqlKeywordTokenType HSQL_NIO = getType("NIO");
  SqlKeywordTokenType HSQL_NONE = getType("NONE");
  SqlKeywordTokenType HSQL_NULLS = getType("NULLS");
  SqlKeywordTokenType HSQL_ORA = getType("ORA");
  SqlKeywordTokenType HSQL_PASSWORD = getType("PASSWORD");
  SqlKeywordTokenType HSQL_PLAN = getType("PLAN");
  SqlKeywordTokenType HSQL_PROPERTY = getType("PROPERTY");
  SqlKeywordTokenType HSQL_READONLY = getType("READONLY");
  SqlKeywordTokenType HSQL_REFERENTIAL = getType("REFERENTIAL");
  /**
   * REFERENTIAL_INTEGRITY is a single token, distinct from REFERENTIAL followed by INTEGRITY, both
   * of which are also declared; WRITE_DELAY sits beside WRITE and DELAY in the same way.
   */
  SqlKeywordTokenType HSQL_REFERENTIAL_INTEGRITY = getType("REFERENTIAL_INTEGRITY");
  SqlKeywordTokenType HSQL_RESULT = getType("RESULT");
  SqlKeywordTokenType HSQL_ROUTINE = getType("ROUTINE");
  /**
   * ROWS is non-reserved for HSQLDB, while H2ReservedKeywords reserves it.
   */
  SqlKeywordTokenType HSQL_ROWS = getType("ROWS");
  SqlKeywordTokenType HSQL_ROW_COUNT = getType("ROW_COUNT");
  SqlKeywordTokenType HSQL_SCALE = getType("SCALE");
  SqlKeywordTokenType HSQL_SCHEMA = getType("SCHEMA");
  SqlKeywordTokenType HSQL_SCRIPT = getType("SCRIPT");
  SqlKeywordTokenType HSQL_SCRIPTFORMAT = getType("SCRIPTFORMAT");
  SqlKeywordTokenType HSQL_SHUTDOWN = getType("SHUTDOWN");
  SqlKeywordTokenType HSQL_SIZE = getType("SIZE");
  SqlKeywordTokenType HSQL_SOURCE = getType("SOURCE");
  SqlKeywordTokenType HSQL_SQL = getType("SQL");
  SqlKeywordTokenType HSQL_SYNTAX = getType("SYNTAX");
  SqlKeywordTokenType HSQL_TDC = getType("TDC");
  SqlKeywordTokenType HSQL_TEXT = getType("TEXT");
  SqlKeywordTokenType HSQL_TIME = getType("TIME");
  SqlKeywordTokenType HSQL_TRANSACTION = getType("TRANSACTION");
  SqlKeywordTokenType HSQL_TRANSLATE = getType("TRANSLATE");
  SqlKeywordTokenType HSQL_TRUNCATE = getType("TRUNCATE");
  SqlKeywordTokenType HSQL_TTY = getType("TTY");
  SqlKeywordTokenType HSQL_TYPE = getType("TYPE");
  SqlKeywordTokenType HSQL_TYPES = getType("TYPES");
  SqlKeywordTokenType HSQL_WORK = getType("WORK");
  SqlKeywordTokenType HSQL_WRITE = getType("WRITE");
  SqlKeywordTokenType HSQL_WRITE_DELAY = getType("WRITE_DELAY");
  SqlKeywordTokenType HSQL_ZONE = getType("ZONE");
}
