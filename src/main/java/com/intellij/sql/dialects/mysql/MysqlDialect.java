/*
 * Describes MySQL for the SQL support: which tokens are reserved, which functions and operators
 * exist, which tokens end a statement, how identifiers are quoted and how the name dual resolves.
 * The function map and token sets sit in a nested holder class, so they are built the first time a
 * method reads one of them. Schema import checks extend the base dialect with names from USE
 * statements in the file and with database names taken from the MySQL JDBC URLs of the data
 * sources mapped to that file. The shared INSTANCE is what the MySQL lexer and parser are built
 * with.
 */
package com.intellij.sql.dialects.mysql;

import static com.intellij.sql.psi.SqlElementTypes.*;

import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.persistence.database.DatabaseConnectionInfo;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlDataSourceMappings;
import com.intellij.sql.dialects.SqlDialectImplUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.impl.SqlImplUtil;
import com.intellij.sql.psi.impl.SqlTokenType;
import com.intellij.sql.psi.impl.SqlUseDatabaseStatement;
import com.intellij.sql.util.SqlTokenRegistry;
import com.intellij.util.PairConsumer;

import gnu.trove.THashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MysqlDialect extends SqlLanguageDialect {
  /**
   * Single shared instance; the lexer and parser in this package both hand it to their base
   * classes.
   */
  public static final MysqlDialect INSTANCE = new MysqlDialect();

  public MysqlDialect() {
    super("MySQL");
  }

  @Override
  public boolean isReservedKeyword(IElementType token) {
    return LazyData.ourReservedTokens.contains(token);
  }

  @NotNull
  @Override
  public Map<String, SqlFunctionDefinition> getSupportedFunctions() {
    // Wraps the lazily loaded map in a read-only view on each call, so callers cannot add or
    // remove definitions.
    return Collections.unmodifiableMap(LazyData.ourFunctionMap);
  }

  @Override
  public boolean isOperatorSupported(IElementType type) {
    return LazyData.ourSupportedOperators.contains(type);
  }

  /**
   * The JVM initialises these static fields only when one of them is first read, so loading
   * function definitions and token sets waits until a dialect query needs them.
   */
  private static class LazyData {
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(MysqlDialect.class, new THashMap<String, SqlFunctionDefinition>());
    private static final TokenSet ourReservedTokens = SqlTokenRegistry.getTokenSet(MysqlReservedKeywords.class);
    /**
     * Either a semicolon or the token the lexer emits for a delimiter set by a DELIMITER command
     * ends a statement.
     */
    private static final SqlTokenType[] ourClosingTokens = {SQL_SEMICOLON, MysqlTokens.MYSQL_DELIMITER_TOKEN};
    /**
     * Besides the common SQL operators this includes the MySQL word operators REGEXP, RLIKE,
     * SOUNDS, DIV, MOD, XOR and BINARY.
     */
    private static final TokenSet ourSupportedOperators = TokenSet.create(
      SQL_OP_PLUS,
      SQL_OP_MINUS,
      SQL_OP_MUL,
      SQL_OP_DIV,
      SQL_OP_NEQ,
      SQL_OP_LE,
      SQL_OP_LT,
      SQL_OP_GE,
      SQL_OP_EQ,
      SQL_OP_GT,
      SQL_OP_CONCAT,
      SQL_AND,
      SQL_NOT,
      SQL_OR,
      SQL_IS,
      SQL_LIKE,
      SQL_COLLATE,
      SQL_IN,
      SQL_OP_LOGICAL_AND,
      SQL_OP_BITWISE_AND,
      SQL_OP_INVERT,
      SQL_OP_BITWISE_OR,
      SQL_OP_LOGICAL_OR,
      SQL_OP_BITWISE_XOR,
      SQL_OP_NULLSAFE_EQ,
      SQL_OP_LEFT_SHIFT,
      SQL_OP_RIGHT_SHIFT,
      SQL_OP_MODULO,
      SQL_OP_NEQ2,
      SQL_OP_NOT2,
      SQL_OP_ASSIGN,
      MysqlReservedKeywords.MYSQL_REGEXP,
      MysqlReservedKeywords.MYSQL_RLIKE,
      MysqlOptionalKeywords.MYSQL_SOUNDS,
      MysqlReservedKeywords.MYSQL_DIV,
      MysqlReservedKeywords.MYSQL_MOD,
      MysqlReservedKeywords.MYSQL_XOR,
      MysqlReservedKeywords.MYSQL_BINARY);
  }

  @NotNull
  @Override
  public Set<String> getKeywords() {
    // Every token text registered in MysqlTokens counts as a keyword.
    return SqlTokenRegistry.getTokens(MysqlTokens.class);
  }

  @NotNull
  @Override
  public SqlType getReservedEntityType(String referenceName, Set<DbElementType> expectedType, SqlElement context) {
    // The name "dual" resolves to an empty table type whatever the expected type or context, and
    // this check ignores case.
    if (Comparing.strEqual(referenceName, "dual", false)) {
      SqlTableType tableType = SqlTableType.EMPTY_TABLE;
      assert tableType != null;
      return tableType;
    }
    SqlType sqlType;
    // Any name other than dual falls back to the base dialect's reserved names.
    sqlType = super.getReservedEntityType(referenceName, expectedType, context);
    if (sqlType != null) return sqlType;
    assert sqlType != null;
    return sqlType;
  }

  @Override
  public String quoteIdentifier(String text) {
    // Identifiers are wrapped in backticks; backticks already inside the text are doubled.
    return "\u0060" + text.replace("\u0060", "\u0060\u0060") + "\u0060";
  }

  @Override
  public boolean isImportedAtPlace(@NotNull SqlFile file, @NotNull DbElementType elementType, @NotNull String elementQName, PsiElement place) {
    if (super.isImportedAtPlace(file, elementType, elementQName, place)) return true;
    // Beyond what the base dialect finds, only schemas can count as imported, and only through a
    // name collected by MY_IMPORT_INFOS_PROVIDER.
    if (elementType != DbElementType.SCHEMA) return false;

    return SqlDialectImplUtil.checkFileImports(file, elementQName, place, MY_IMPORT_INFOS_PROVIDER);
  }

  /**
   * Reports each importable schema name to the consumer: names from USE statements come with their
   * statement as the place, names from data source URLs with a null place.
   */
  private static final PairConsumer<SqlFile, PairConsumer<String, PsiElement>> MY_IMPORT_INFOS_PROVIDER =
    new PairConsumer<SqlFile, PairConsumer<String, PsiElement>>() {
      public void consume(SqlFile file, PairConsumer<String, PsiElement> consumer) {
        for (SqlStatement statement : file.getDdl()) {
          if (statement instanceof SqlUseDatabaseStatement) {
            SqlReferenceExpression ref = ((SqlUseDatabaseStatement)statement).getDbReference();
            if (ref != null) consumer.consume(SqlImplUtil.getCanonicalName(ref), statement);
          }
        }

        for (DbDataSourceElement dataSource : SqlDataSourceMappings.getInstance(file.getProject()).getDataSources(file)) {
          // Only data sources backed by a connection whose URL starts with jdbc:mysql: contribute;
          // all others are skipped.
          if (dataSource.getDelegate() instanceof DatabaseConnectionInfo) {
            DatabaseConnectionInfo connectionInfo = (DatabaseConnectionInfo)dataSource.getDelegate();
            String url = connectionInfo.getUrl();
            if (StringUtil.isEmpty(url)) continue;
            if (!url.startsWith("jdbc:mysql:")) continue;

            int paramsIdx = url.indexOf('?');
            int end = paramsIdx > 0 ? paramsIdx : url.length();
            int start = url.lastIndexOf('/', end - 1);
            if (start < url.indexOf("//") + 2) start = -1;

            // With no slash after the host there is no name. A URL ending in a slash yields an empty name, which
            // is still passed on.
            if (start > -1) {
              String databaseName = url.substring(start + 1, end);
              consumer.consume(databaseName, null);
            }
          }
        }
      }
    };


  @Override
  public SqlTokenType[] getStatementClosingTokens() {
    // The same array instance is returned on every call.
    return LazyData.ourClosingTokens;
  }
}
