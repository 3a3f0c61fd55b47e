package com.intellij.sql.dialects.oracle;

import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.impl.SqlTokenType;
import com.intellij.sql.util.SqlTokenRegistry;

import gnu.trove.THashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import static com.intellij.sql.psi.SqlTokens.*;

public class OracleDialect extends SqlLanguageDialect {
  public static final OracleDialect INSTANCE = new OracleDialect();

  /**
   * A statement ends with a semicolon, or with a slash on its own (SQL*Plus runs the buffer).
   */
  private static final SqlTokenType[] CLOSING_TOKENS = {SQL_SEMICOLON, SQL_OP_DIV};

  private static class LazyData {
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(OracleDialect.class, new THashMap<String, SqlFunctionDefinition>());

    private static final TokenSet ourReservedTokens = SqlTokenRegistry.getTokenSet(OracleReservedKeywords.class);
    /**
     * The common comparison, arithmetic and logical operators, || as concatenation, the not-equal
     * forms with white space inside, (+), => and the LIKE variants.
     */
    private static final TokenSet ourSupportedOperators = TokenSet.create(SQL_OP_PLUS, SQL_OP_MINUS, SQL_OP_MUL, SQL_OP_DIV,
                                                                          SQL_OP_NEQ, SQL_OP_NEQ2, SQL_OP_NEQ_WS, SQL_OP_NEQ2_WS,
                                                                          SQL_OP_NEQ3_WS, SQL_OP_LE, SQL_OP_LT, SQL_OP_GE, SQL_OP_EQ,
                                                                          SQL_OP_GT, SQL_OP_CONCAT, SQL_AND, SQL_NOT, SQL_OR, SQL_IS,
                                                                          SQL_LIKE, SQL_IN, SQL_PRIOR, SQL_AT, SQL_OP_ASSIGN,
                                                                          ORA_OP_JOIN, ORA_OP_NAMED_PARAM_BINDING,
                                                                          OracleOptionalKeywords.ORA_LIKEC, OracleOptionalKeywords.ORA_LIKE2,
                                                                          OracleOptionalKeywords.ORA_LIKE4, OracleOptionalKeywords.ORA_MULTISET);
  }

  public OracleDialect() {
    super("Oracle");
  }

  public boolean isReservedKeyword(IElementType token) {
    return LazyData.ourReservedTokens.contains(token);
  }

  @NotNull
  public Map<String, SqlFunctionDefinition> getSupportedFunctions() {
    return Collections.unmodifiableMap(LazyData.ourFunctionMap);
  }

  @Override
  public boolean isOperatorSupported(IElementType token) {
    return LazyData.ourSupportedOperators.contains(token);
  }

  @NotNull
  public Set<String> getKeywords() {
    return SqlTokenRegistry.getTokens(OracleTokens.class);
  }

  @Override
  public SqlTokenType[] getStatementClosingTokens() {
    return CLOSING_TOKENS;
  }

  /**
   * Pseudocolumns: ROWNUM and LEVEL are numbers, ROWID a string.
   */
  @NotNull
  @Override
  public SqlType getReservedEntityType(String name, Set<DbElementType> expectedTypes, SqlElement context) {
    if (name.equalsIgnoreCase("ROWNUM") || name.equalsIgnoreCase("LEVEL")) return SqlType.INTEGER;
    if (name.equalsIgnoreCase("ROWID")) return SqlType.STRING;
    return super.getReservedEntityType(name, expectedTypes, context);
  }
}
