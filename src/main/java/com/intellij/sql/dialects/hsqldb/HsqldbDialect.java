/*
 * Describes the HSQLDB dialect. It passes HSQLDB to the base constructor and takes reserved words
 * from HsqlReservedKeywords, the keyword list from HsqlTokens, and function definitions loaded for
 * HsqldbDialect. Reserved tokens, functions and the operator set live in a nested holder built on
 * first use. isImportedAtPlace widens name resolution in three steps: after the base check, the
 * name public is accepted regardless of letter case. Schema names are then checked against the
 * file's imports through SqlDialectImplUtil.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.openapi.util.Comparing;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlDialectImplUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.util.SqlTokenRegistry;
import com.intellij.util.PairConsumer;

import gnu.trove.THashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import static com.intellij.sql.psi.SqlTokens.*;

public class HsqldbDialect extends SqlLanguageDialect {
  public static final HsqldbDialect INSTANCE = new HsqldbDialect();

  /**
   * Nested holder: its static fields are initialized only when one of them is first read, so
   * constructing INSTANCE does not load them.
   */
  private static class LazyData {
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(HsqldbDialect.class, new THashMap<String, SqlFunctionDefinition>());

    private static final TokenSet ourReservedTokens = SqlTokenRegistry.getTokenSet(HsqlReservedKeywords.class);
    /**
     * Beyond the arithmetic, comparison, concatenation, logical, LIKE, COLLATE, IN and modulo
     * tokens also accepted by H2Dialect, this set adds several more. These are the bitwise, shift,
     * logical AND and OR, null-safe equality and assignment operators, SQL_OP_NEQ2 and
     * SQL_OP_NOT2, SQL_AT, the date parts SECOND through YEAR, and SQL_LEFT_BRACKET.
     */
    private static final TokenSet ourSupportedOperators = TokenSet.create(SQL_OP_PLUS, SQL_OP_MINUS, SQL_OP_MUL, SQL_OP_DIV,
                                                                          SQL_OP_NEQ, SQL_OP_LE, SQL_OP_LT, SQL_OP_GE,
                                                                          SQL_OP_EQ, SQL_OP_GT, SQL_OP_CONCAT, SQL_AND,
                                                                          SQL_NOT, SQL_OR, SQL_IS,
                                                                          SQL_LIKE, SQL_COLLATE, SQL_IN,
                                                                          SQL_OP_LOGICAL_AND, SQL_OP_BITWISE_AND, SQL_OP_INVERT,
                                                                          SQL_OP_BITWISE_OR, SQL_OP_LOGICAL_OR, SQL_OP_BITWISE_XOR,
                                                                          SQL_OP_NULLSAFE_EQ, SQL_OP_LEFT_SHIFT, SQL_OP_RIGHT_SHIFT,
                                                                          SQL_OP_MODULO, SQL_OP_NEQ2, SQL_OP_NOT2,
                                                                          SQL_OP_ASSIGN, SQL_AT, SQL_SECOND,
                                                                          SQL_MINUTE, SQL_HOUR, SQL_DAY, SQL_MONTH, SQL_YEAR, SQL_LEFT_BRACKET);
  }

  private static final PairConsumer<SqlFile, PairConsumer<String, PsiElement>> MY_IMPORT_INFOS_PROVIDER =
    new PairConsumer<SqlFile, PairConsumer<String, PsiElement>>() {
      public void consume(SqlFile sqlFile, PairConsumer<String, PsiElement> perInfoRunnable) {
      }
    };

  public HsqldbDialect() {
    super("HSQLDB");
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
    // Membership in the holder set decides the answer; reading it here triggers the holder's
    // initialization if no earlier call did.
    return LazyData.ourSupportedOperators.contains(token);
  }


  @NotNull
  public Set<String> getKeywords() {
    return SqlTokenRegistry.getTokens(HsqlTokens.class);
  }

  @NotNull
  @Override
  public SqlType getReservedEntityType(String text, Set<DbElementType> expectedTypes, SqlElement statement) {
    // Delegates unchanged to the base dialect with the same text, expected types and statement.
    return super.getReservedEntityType(text, expectedTypes, statement);
  }

  @Override
  public boolean isImportedAtPlace(@NotNull SqlFile file, @NotNull DbElementType definition, @NotNull String qName, PsiElement place) {
    // The base dialect's answer is checked first; a true result there ends the method before any
    // HSQLDB rule runs.
    if (super.isImportedAtPlace(file, definition, qName, place)) return true;

    // The false argument turns off case sensitivity, so public, PUBLIC or Public all count as
    // imported for any definition type.
    if (Comparing.equal(qName, "public", false)) return true;

    // Past this point only schema definitions can still be imported; any other definition type
    // returns false here.
    if (definition != DbElementType.SCHEMA) return false;

    // A schema name other than public is resolved against the file's imports, with
    // MY_IMPORT_INFOS_PROVIDER passed as the import info provider.
    return SqlDialectImplUtil.checkFileImports(file, qName, place, MY_IMPORT_INFOS_PROVIDER);
  }
}
