/*
 * Declares keyword token types, each fetched from the shared registry by its word. The PostgreSQL
 * parsers match them through the static import of PgTypes, for example ALSO and INSTEAD after DO
 * in CREATE RULE.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words PostgreSQL's grammar gives a meaning to that may still name objects.
 */
public interface PostgresqlOptionalKeywords {
  SqlKeywordTokenType PG_ALSO = getType("ALSO");
  SqlKeywordTokenType PG_CALLED = getType("CALLED");
  SqlKeywordTokenType PG_CONSTANT = getType("CONSTANT");
  SqlKeywordTokenType PG_COST = getType("COST");
  SqlKeywordTokenType PG_CURRENT = getType("CURRENT");
  SqlKeywordTokenType PG_DEFINER = getType("DEFINER");
  /**
   * ELSIF ends an IF branch's statement list, as do ELSE, END, EXCEPTION and WHEN.
   */
  SqlKeywordTokenType PG_ELSIF = getType("ELSIF");
  /**
   * EXCEPTION also opens a block's handler section and can serve as a RAISE level.
   */
  SqlKeywordTokenType PG_EXCEPTION = getType("EXCEPTION");
  SqlKeywordTokenType PG_EXCLUDE = getType("EXCLUDE");
  SqlKeywordTokenType PG_FOLLOWING = getType("FOLLOWING");
  SqlKeywordTokenType PG_IMMUTABLE = getType("IMMUTABLE");
  SqlKeywordTokenType PG_INPUT = getType("INPUT");
  SqlKeywordTokenType PG_INSTEAD = getType("INSTEAD");
  SqlKeywordTokenType PG_INVOKER = getType("INVOKER");
  SqlKeywordTokenType PG_LANGUAGE = getType("LANGUAGE");
  SqlKeywordTokenType PG_LOOP = getType("LOOP");
  SqlKeywordTokenType PG_NOTHING = getType("NOTHING");
  SqlKeywordTokenType PG_NOTICE = getType("NOTICE");
  SqlKeywordTokenType PG_OTHERS = getType("OTHERS");
  SqlKeywordTokenType PG_OVER = getType("OVER");
  SqlKeywordTokenType PG_PARTITION = getType("PARTITION");
  SqlKeywordTokenType PG_PERFORM = getType("PERFORM");
  SqlKeywordTokenType PG_PRECEDING = getType("PRECEDING");
  SqlKeywordTokenType PG_RAISE = getType("RAISE");
  SqlKeywordTokenType PG_RANGE = getType("RANGE");
  /**
   * ROW or ROWS may follow an OFFSET expression, and ROWS with a number is also a function option.
   */
  SqlKeywordTokenType PG_ROW = getType("ROW");
  SqlKeywordTokenType PG_ROWS = getType("ROWS");
  /**
   * ROWTYPE and TYPE follow '%' in a declared type, as in emp%ROWTYPE.
   */
  SqlKeywordTokenType PG_ROWTYPE = getType("ROWTYPE");
  SqlKeywordTokenType PG_RULE = getType("RULE");
  SqlKeywordTokenType PG_SECURITY = getType("SECURITY");
  SqlKeywordTokenType PG_SETOF = getType("SETOF");
  SqlKeywordTokenType PG_STABLE = getType("STABLE");
  SqlKeywordTokenType PG_STRICT = getType("STRICT");
  SqlKeywordTokenType PG_TYPE = getType("TYPE");
  SqlKeywordTokenType PG_UNBOUNDED = getType("UNBOUNDED");
  SqlKeywordTokenType PG_VOLATILE = getType("VOLATILE");
  /**
   * WHILE opens a loop that carries a condition before LOOP.
   */
  SqlKeywordTokenType PG_WHILE = getType("WHILE");
}
