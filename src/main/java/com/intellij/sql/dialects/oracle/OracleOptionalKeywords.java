package com.intellij.sql.dialects.oracle;

import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import static com.intellij.sql.util.SqlTokenRegistry.getType;

/**
 * Words Oracle's grammar gives a meaning to that may still name objects, and the set and LIKE
 * operators the parser tests under these names.
 */
public interface OracleOptionalKeywords {
  /**
   * LIKE2, LIKE4, LIKEC and MULTISET are the ones OracleDialect lists as operators; PACKAGE and
   * BODY are read by create_package_statement.
   */
  SqlKeywordTokenType ORA_ALL = getType("ALL");
  SqlKeywordTokenType ORA_BODY = getType("BODY");
  SqlKeywordTokenType ORA_DISTINCT = getType("DISTINCT");
  SqlKeywordTokenType ORA_EXCEPT = getType("EXCEPT");
  SqlKeywordTokenType ORA_INFINITE = getType("INFINITE");
  SqlKeywordTokenType ORA_INTERSECT = getType("INTERSECT");
  SqlKeywordTokenType ORA_LIKE = getType("LIKE");
  SqlKeywordTokenType ORA_LIKE2 = getType("LIKE2");
  SqlKeywordTokenType ORA_LIKE4 = getType("LIKE4");
  SqlKeywordTokenType ORA_LIKEC = getType("LIKEC");
  SqlKeywordTokenType ORA_MULTISET = getType("MULTISET");
  SqlKeywordTokenType ORA_NAN = getType("NAN");
  SqlKeywordTokenType ORA_PACKAGE = getType("PACKAGE");
  SqlKeywordTokenType ORA_UNION = getType("UNION");
}
