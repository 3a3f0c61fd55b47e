/*
 * Describes the H2 dialect. It passes H2 to the base constructor, reads reserved words from
 * H2ReservedKeywords and the keyword list from H2Tokens, and loads string-keyed function
 * definitions for H2Dialect. Reserved tokens, functions and supported operators sit in a nested
 * holder, so they are built only on first use and then shared by all instances. Operator support
 * is limited to arithmetic, comparison, concatenation, logical, LIKE, COLLATE, IN and modulo
 * tokens, plus H2_REGEXP. The remaining overrides hand their work to the base dialect.
 */
package com.intellij.sql.dialects.h2;

import com.intellij.codeInspection.InspectionManager;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.util.SqlTokenRegistry;

import gnu.trove.THashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.sql.psi.SqlTokens.*;

public class H2Dialect extends SqlLanguageDialect {
  public static final H2Dialect INSTANCE = new H2Dialect();

  /**
   * Nested holder: its static fields are initialized the first time one of them is read, so
   * creating INSTANCE does not load them.
   */
  private static class LazyData {
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(H2Dialect.class, new THashMap<String, SqlFunctionDefinition>());

    private static final TokenSet ourReservedTokens = SqlTokenRegistry.getTokenSet(H2ReservedKeywords.class);
    /**
     * Any token outside this set, such as the bitwise or shift operators that HsqldbDialect
     * accepts, makes isOperatorSupported return false.
     */
    private static final TokenSet ourSupportedOperators = TokenSet.create(SQL_OP_PLUS, SQL_OP_MINUS, SQL_OP_MUL, SQL_OP_DIV,
                                                                          SQL_OP_NEQ, SQL_OP_LE, SQL_OP_LT, SQL_OP_GE,
                                                                          SQL_OP_EQ, SQL_OP_GT, SQL_OP_CONCAT, SQL_AND,
                                                                          SQL_NOT, SQL_OR, SQL_IS,
                                                                          SQL_LIKE, SQL_COLLATE, SQL_IN,
                                                                          SQL_OP_MODULO, H2OptionalKeywords.H2_REGEXP);
  }

  public H2Dialect() {
    super("H2");
  }

  public boolean isReservedKeyword(IElementType token) {
    return LazyData.ourReservedTokens.contains(token);
  }

  @NotNull
  public Map<String, SqlFunctionDefinition> getSupportedFunctions() {
    // The shared holder map is wrapped read-only, so callers cannot change it through the returned
    // view.
    return Collections.unmodifiableMap(LazyData.ourFunctionMap);
  }

  @Override
  public boolean isOperatorSupported(IElementType token) {
    return LazyData.ourSupportedOperators.contains(token);
  }

  @NotNull
  public Set<String> getKeywords() {
    return SqlTokenRegistry.getTokens(H2Tokens.class);
  }

  @NotNull
  @Override
  public SqlType getReservedEntityType(String text, Set<DbElementType> expectedTypes, SqlElement statement) {
    // Delegates unchanged to the base dialect with the same text, expected types and statement.
    return super.getReservedEntityType(text, expectedTypes, statement);
  }

  @Nullable
  @Override
  public ProblemDescriptor checkIdentifierText(SqlIdentifier id,
                                              InspectionManager manager,
                                              boolean isOnTheFly) {
    return super.checkIdentifierText(id, manager, isOnTheFly);
  }

  @Override
  public boolean isImportedAtPlace(@NotNull SqlFile file, @NotNull DbElementType definition, @NotNull String qName, PsiElement place) {
    // Only the base dialect's answer can make a name imported; H2 adds no import rule of its own.
    if (super.isImportedAtPlace(file, definition, qName, place)) return true;

    return false;
  }
}
