/*
 * Dialect description for PostgreSQL, plus a subclass for its procedural language that differs by
 * key and by knowing FOUND. It answers which keywords are reserved, which operators and built-in
 * functions exist, and which keywords apply, using tables kept in a nested holder class. It also
 * gives types and targets to names that have no declaration: NEW and OLD in rules and trigger
 * functions, FOUND, some operator class names, and positional parameters like $1. A schema name
 * counts as imported when the base dialect says so, when it is public, or when a helper matches it
 * against a jdbc:postgresql: connection.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.injection.InjectedLanguageManager;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.searches.ReferencesSearch;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.dialects.SqlDialectImplUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.dialects.postgresql.psi.PgCreateRuleStatement;
import com.intellij.sql.psi.SqlCreateTriggerStatement;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlPrimitiveType;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlReturnsClause;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlTargetContextProvider;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.SqlVariableDefinition;
import com.intellij.sql.psi.impl.SqlCreateFunctionStatementImpl;
import com.intellij.sql.util.SqlTokenRegistry;

import gnu.trove.THashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PostgresqlDialect extends SqlLanguageDialect {
  public final static PostgresqlDialect INSTANCE = new PostgresqlDialect();

  /**
   * Procedural-language variant; getReservedEntityType compares against its INSTANCE to decide
   * whether FOUND is known.
   */
  public static class PlDialect extends PostgresqlDialect {
    public static final PostgresqlDialect.PlDialect INSTANCE = new PostgresqlDialect.PlDialect();

    public PlDialect() {
      super("PostgresPLSQL");
    }
  }

  /**
   * Holder class: its static tables are built when a lookup first touches it, not when the dialect
   * instances are created.
   */
  private static class LazyData {
    /**
     * Function definitions loaded relative to PostgresqlDialect; getSupportedFunctions hands out a
     * read-only view of this map.
     */
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(PostgresqlDialect.class, new THashMap<String, SqlFunctionDefinition>());

    private final static TokenSet ourReservedTokens;

    static {
      // Reserved set built from the tokens registered for PostgresqlReservedKeywords.
      ourReservedTokens = SqlTokenRegistry.getTokenSet(PostgresqlReservedKeywords.class);
    }

    /**
     * Operators and operator-like keywords accepted by this dialect, checked by
     * isOperatorSupported.
     */
    private static final TokenSet ourSupportedOperators = TokenSet.create(
      SqlTokens.SQL_OP_PLUS,
      SqlTokens.SQL_OP_MINUS,
      SqlTokens.SQL_OP_MUL,
      SqlTokens.SQL_OP_DIV,
      SqlTokens.SQL_OP_NEQ,
      SqlTokens.SQL_OP_LE,
      SqlTokens.SQL_OP_LT,
      SqlTokens.SQL_OP_GE,
      SqlTokens.SQL_OP_EQ,
      SqlTokens.SQL_OP_GT,
      SqlTokens.SQL_OP_CONCAT,
      SqlTokens.SQL_AND,
      SqlTokens.SQL_NOT,
      SqlTokens.SQL_OR,
      SqlTokens.SQL_IS,
      SqlTokens.SQL_LIKE,
      SqlTokens.SQL_COLLATE,
      SqlTokens.SQL_IN,
      SqlTokens.SQL_OVERLAPS,
      SqlTokens.SQL_OP_INVERT,
      SqlTokens.SQL_OP_BITWISE_AND,
      SqlTokens.SQL_OP_BITWISE_OR,
      SqlTokens.SQL_OP_LEFT_SHIFT,
      SqlTokens.SQL_OP_RIGHT_SHIFT,
      SqlTokens.SQL_OP_MODULO,
      SqlTokens.SQL_OP_NEQ2,
      SqlTokens.SQL_OP_EQEQ,
      SqlTokens.PG_OP_TYPE_CAST,
      SqlTokens.PG_OP_REGEXP_LIKE,
      SqlTokens.PG_OP_REGEXP_ILIKE,
      PostgresqlReservedKeywords.PG_ILIKE,
      PostgresqlReservedKeywords.PG_SIMILAR,
      SqlTokens.PG_OP_BITWISE_XOR,
      SqlTokens.PG_OP_EXP,
      SqlTokens.PG_OP_SQRT,
      SqlTokens.PG_OP_CBRT,
      SqlTokens.PG_OP_FACTORIAL,
      SqlTokens.PG_OP_FACTORIAL2,
      SqlTokens.PG_OP_ABS,
      SqlTokens.PG_OP_BITWISE_NOT,
      SqlTokens.SQL_OP_ASSIGN,
      SqlTokens.SQL_LEFT_BRACKET,
      SqlTokens.PG_OP_CONTAINS,
      SqlTokens.PG_OP_CONTAINED,
      SqlTokens.PG_OP_OVERLAP,
      SqlTokens.PG_OP_CUSTOM,
      PostgresqlReservedKeywords.PG_ISNULL,
      SqlTokens.SQL_COLON
    );
  }

  public PostgresqlDialect() {
    super("PostgreSQL");
  }

  /**
   * Lets subclasses such as PlDialect register under their own key.
   */
  protected PostgresqlDialect(@NonNls @NotNull String key) {
    super(key);
  }

  @Override
  public boolean isReservedKeyword(IElementType type) {
    return LazyData.ourReservedTokens.contains(type);
  }

  @NotNull
  @Override
  public Map<String, SqlFunctionDefinition> getSupportedFunctions() {
    // Wrapped on each call so callers cannot change the shared map.
    Map<String, SqlFunctionDefinition> supportedFunctions = Collections.unmodifiableMap(LazyData.ourFunctionMap);
    if (supportedFunctions == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getSupportedFunctions must not return null");
    }
    return supportedFunctions;
  }

  @Override
  public boolean isOperatorSupported(IElementType type) {
    return LazyData.ourSupportedOperators.contains(type);
  }

  @NotNull
  @Override
  public Set<String> getKeywords() {
    // Keywords come from PostgresqlTokens, a different class from the reserved set.
    Set<String> set = SqlTokenRegistry.getTokens(PostgresqlTokens.class);
    if (set == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getKeywords must not return null");
    }
    return set;
  }

  @NotNull
  @Override
  public SqlType getReservedEntityType(String name, Set<DbElementType> expectedTypes, SqlElement element) {
    // NEW and OLD match in any case; their type is taken from the table they stand for.
    if (Comparing.strEqual(name, "new", false) || Comparing.strEqual(name, "old", false)) {
      // A rule statement around the element names its target table directly.
      SqlTargetContextProvider statement = PsiTreeUtil.getParentOfType(element, PgCreateRuleStatement.class);
      boolean triggerFunction = false;

      if (statement == null) {
        // Otherwise find the CREATE FUNCTION around the element, going through its injection host.
        SqlCreateFunctionStatementImpl createFunction = getEnclosingFunction(element);
        if (createFunction != null) {
          PsiElement returns = PsiTreeUtil.getChildOfType(createFunction, SqlReturnsClause.class);
          // The function counts as a trigger function when its RETURNS clause contains trigger in
          // any case, e.g. RETURNS TRIGGER.
          triggerFunction = returns != null && StringUtil.containsIgnoreCase(returns.getText(), "trigger");
          // Searches usages of the function and keeps the first one inside a CREATE TRIGGER
          // statement; that trigger's table then types NEW and OLD.
          for (PsiReference reference : ReferencesSearch.search(createFunction)) {
            statement = PsiTreeUtil.getParentOfType(reference.getElement(), SqlCreateTriggerStatement.class);

            if (statement != null) break;
          }
        }
      }

      if (statement != null) {
        SqlReferenceExpression ref = statement.getTargetContextExpression();
        // Type of the target table reference, or UNKNOWN when the rule or trigger names none.
        SqlType type = (ref == null ? SqlType.UNKNOWN : ref.getSqlType());
        if (type == null) {
          throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
        }
        return type;
      }

      if (triggerFunction) {
        // A trigger function with no trigger found still gets a table type, the empty one, instead
        // of UNKNOWN.
        SqlTableType type = SqlTableType.EMPTY_TABLE;
        if (type == null) {
          throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
        }
        return type;
      }
    }
    else if (this == PlDialect.INSTANCE && name.equalsIgnoreCase("FOUND")) {
      // FOUND is boolean only in the procedural dialect; in the plain dialect it falls through to
      // UNKNOWN.
      SqlPrimitiveType type = SqlType.BOOLEAN;
      if (type == null) {
        throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
      }
      return type;
    }
    else if (name.equalsIgnoreCase("INTEGER_OPS") || name.equalsIgnoreCase("TEXT_PATTERN_OPS")) {
      // operator class names
      SqlPrimitiveType type = SqlType.REFERENCE;
      if (type == null) {
        throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
      }
      return type;
    }
    else if (name.equalsIgnoreCase("INT8_OPS") || name.equalsIgnoreCase("INT4_OPS") || name.equalsIgnoreCase("INT2_OPS") ||
             name.equalsIgnoreCase("VARCHAR_PATTERN_OPS") || name.equalsIgnoreCase("BPCHAR_PATTERN_OPS")) {
      // other operator classes
      SqlPrimitiveType type = SqlType.REFERENCE;
      if (type == null) {
        throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
      }
      return type;
    }
    // Any other name, and NEW or OLD with no rule, trigger or trigger function, gets UNKNOWN.
    SqlPrimitiveType type = SqlType.UNKNOWN;
    if (type == null) {
      throw new IllegalStateException("@NotNull method com/intellij/sql/dialects/postgresql/PostgresqlDialect.getReservedEntityType must not return null");
    }
    return type;
  }

  @Override
  public void addReservedEntityTargets(String name, Collection<PsiElement> result, SqlElement element) {
    // Positional parameter: $n maps to the n-th parameter of the enclosing function, e.g. $2 gives
    // index 1.
    if (StringUtil.startsWithChar(name, '$')) {
      // A non-numeric suffix parses to 0 and gives -1, which the next check rejects; $0 is
      // rejected the same way.
      int index = StringUtil.parseInt(name.substring(1), 0) - 1; // parameter index
      if (index > -1) {

        SqlCreateFunctionStatementImpl createFunction = getEnclosingFunction(element);
        if (createFunction != null) {
          // Parameters are the function's direct SqlVariableDefinition children, in order; an
          // index past the last one adds nothing.
          List<SqlVariableDefinition> parameters = PsiTreeUtil.getChildrenOfTypeAsList(createFunction, SqlVariableDefinition.class);
          if (index < parameters.size()) {
            result.add(parameters.get(index));
          }
        }
      }
    }
  }

  @Nullable
  private static SqlCreateFunctionStatementImpl getEnclosingFunction(SqlElement element) {
    // Walks up from the element's injection host to the nearest CREATE FUNCTION statement, or null
    // if there is none.
    return PsiTreeUtil.getParentOfType(InjectedLanguageManager.getInstance(element.getProject()).getInjectionHost(element), SqlCreateFunctionStatementImpl.class);
  }

  @Override
  public boolean isImportedAtPlace(@NotNull SqlFile sqlFile, @NotNull DbElementType defintionType, @NotNull String qName, @Nullable PsiElement place) {
    // Anything the base dialect already treats as imported stays imported.
    if (super.isImportedAtPlace(sqlFile, defintionType, qName, place)) return true;

    // Compared case-insensitively, so PUBLIC matches too.
    if (Comparing.equal(qName, "public", false)) return true; // public schema is implicitly importable in all postgresql dialects

    // The last check passes the jdbc:postgresql: prefix to the shared helper; if it fails as well,
    // the name is not imported.
    if (SqlDialectImplUtil.hasUserNameMatchingSchema(sqlFile, qName, "jdbc:postgresql:")) return true;

    return false;
  }
}
