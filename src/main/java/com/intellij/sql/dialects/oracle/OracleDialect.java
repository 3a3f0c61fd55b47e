/*
 * Describes the Oracle dialect to the SQL support: which tokens are reserved keywords or supported
 * operators, which functions exist, which tokens close a statement, and how pseudocolumns such as
 * ROWID and ROWNUM get a type and a target. The lookup tables sit in the nested LazyData class,
 * built when it is first touched. Pseudocolumn targets are elements kept on each table's CREATE
 * statement as user data, one per upper-cased name, so repeated lookups reuse them.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.NotNullLazyValue;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.dialects.oracle.psi.Pseudocolumn;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlQueryExpression;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableExpression;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.impl.SqlAsExpressionImpl;
import com.intellij.sql.psi.impl.SqlTokenType;
import com.intellij.sql.util.SqlTokenRegistry;

import gnu.trove.THashMap;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import static com.intellij.sql.psi.SqlTokens.*;

public class OracleDialect extends SqlLanguageDialect {
  /**
   * Shared instance; OracleParserDefinition hands it to its superclass.
   */
  public static final OracleDialect INSTANCE = new OracleDialect();

  /**
   * A statement ends with a semicolon, or with a slash on its own (SQL*Plus runs the buffer).
   */
  private static final SqlTokenType[] CLOSING_TOKENS = {SQL_SEMICOLON, SQL_OP_DIV};

  /**
   * Upper-case names only; addReservedEntityTargets upper-cases the name before testing it.
   */
  private static final Set<String> PSEUDOCOLUMNS = new HashSet<String>(Arrays.asList("ROWID", "ROWNUM", "LEVEL", "ORA_ROWSCN"));
  /**
   * Key under which a table's CREATE statement keeps its map from pseudocolumn name to lazy
   * element.
   */
  private static final Key<Map<String, NotNullLazyValue<Pseudocolumn>>> PSEUDOCOLUMNS_KEY = Key.create("ORA_PSEUDOCOLUMNS");

  /**
   * Holder class: the JVM initialises it on first access, so the function map and token sets are
   * built when a dialect query first needs them, not when INSTANCE is created.
   */
  private static class LazyData {
    /**
     * Function definitions loaded once by SqlFunctionsUtil for OracleDialect.class into a
     * THashMap.
     */
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(OracleDialect.class, new THashMap<String, SqlFunctionDefinition>());

    /**
     * Token set that SqlTokenRegistry builds from OracleReservedKeywords.
     */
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
    // A read-only view over the shared map, so no caller can change it for everyone.
    return Collections.unmodifiableMap(LazyData.ourFunctionMap);
  }

  @Override
  public boolean isOperatorSupported(IElementType token) {
    return LazyData.ourSupportedOperators.contains(token);
  }

  @NotNull
  public Set<String> getKeywords() {
    // Keyword names taken from the tokens declared in OracleTokens.
    return SqlTokenRegistry.getTokens(OracleTokens.class);
  }

  @Override
  public SqlTokenType[] getStatementClosingTokens() {
    // The same array is returned on each call.
    return CLOSING_TOKENS;
  }

  /**
   * Pseudocolumns: ROWNUM and LEVEL are numbers, ROWID a string.
   */
  @NotNull
  @Override
  public SqlType getReservedEntityType(String name, Set<DbElementType> expectedTypes, SqlElement context) {
    // The match ignores case, so rownum and Level match too; ORA_ROWSCN and any other name go to
    // the superclass.
    if (name.equalsIgnoreCase("ROWNUM") || name.equalsIgnoreCase("LEVEL")) return SqlType.INTEGER;
    if (name.equalsIgnoreCase("ROWID")) return SqlType.STRING;
    return super.getReservedEntityType(name, expectedTypes, context);
  }

  /**
   * A pseudocolumn is a column of the table its qualifier (or its alias) names, as t.ROWID, or else
   * of the first table of the query around it; each table keeps one element per pseudocolumn.
   */
  @Override
  public void addReservedEntityTargets(String name, Collection<PsiElement> result, SqlElement context) {
    // Locale.ENGLISH makes the upper-casing of letters such as i independent of the default
    // locale, so rowid always becomes ROWID.
    String upperName = name.toUpperCase(Locale.ENGLISH);
    // Only references to one of the four pseudocolumns get targets; anything else leaves result
    // untouched.
    if (!PSEUDOCOLUMNS.contains(upperName) || !(context instanceof SqlReferenceExpression)) return;
    SqlReferenceExpression table = ((SqlReferenceExpression)context).getQualifierExpression();
    // For an unqualified name, as in SELECT ROWNUM FROM emp e, dept, the first reference found
    // under the FROM clause of the enclosing query is taken, here the one to emp.
    if (table == null) {
      SqlQueryExpression query = PsiTreeUtil.getParentOfType(context, SqlQueryExpression.class);
      SqlTableExpression tableExpression = query == null ? null : query.getTableExpression();
      PsiElement from = tableExpression == null ? null : tableExpression.getFromClause();
      table = from == null ? null : PsiTreeUtil.findChildOfType(from, SqlReferenceExpression.class);
    }
    // Resolving yields the table's definition, or an alias when the qualifier names one.
    PsiElement target = table == null ? null : table.resolve();
    // an alias stands for its table
    if (target instanceof SqlAsExpressionImpl && ((SqlAsExpressionImpl)target).getExpression() instanceof SqlReferenceExpression) {
      target = ((SqlReferenceExpression)((SqlAsExpressionImpl)target).getExpression()).resolve();
    }
    // Only a table defined by a CREATE statement gets pseudocolumns; anything else leaves result
    // unchanged.
    if (!(target instanceof SqlCreateStatement)) return;
    SqlCreateStatement statement = (SqlCreateStatement)target;
    // The lock on the static key makes creating the map and each lazy value atomic across threads,
    // so two lookups in this method never build two elements for the same table and name.
    synchronized (PSEUDOCOLUMNS_KEY) {
      Map<String, NotNullLazyValue<Pseudocolumn>> columns = statement.getUserData(PSEUDOCOLUMNS_KEY);
      if (columns == null) statement.putUserData(PSEUDOCOLUMNS_KEY, columns = new HashMap<String, NotNullLazyValue<Pseudocolumn>>());
      NotNullLazyValue<Pseudocolumn> column = columns.get(upperName);
      // Created once per table and name, so t.ROWID resolved twice returns the same element.
      if (column == null) columns.put(upperName, column = Pseudocolumn.createPseudocolumnLazy(statement, upperName));
      result.add(column.getValue());
    }
  }
}
