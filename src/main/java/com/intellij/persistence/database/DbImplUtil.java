package com.intellij.persistence.database;

import com.intellij.persistence.database.dialects.DatabaseDialect;
import com.intellij.persistence.database.dialects.GenericDialect;
import com.intellij.sql.dialects.SqlLanguageDialect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class DbImplUtil {
  /**
   * Dialects are cached per SQL dialect and the cache is never cleared, so repeated calls reuse
   * the dialect made for that language.
   */
  private static final Map<SqlLanguageDialect, DatabaseDialect> ourDialects = new ConcurrentHashMap<SqlLanguageDialect, DatabaseDialect>();

  private DbImplUtil() {
  }

  /**
   * The database dialect of a SQL dialect: names are quoted the way the SQL dialect quotes them.
   * Null without a SQL dialect.
   */
  @Nullable
  public static DatabaseDialect guessDatabaseDialect(@Nullable final SqlLanguageDialect language) {
    if (language == null) return null;
    DatabaseDialect dialect = ourDialects.get(language);
    if (dialect == null) {
      dialect = new GenericDialect() {
        @Override
        protected String quote(String name) {
          // Quoting is left to the SQL dialect captured here.
          return language.quoteIdentifier(name);
        }
      };
      ourDialects.put(language, dialect);
    }
    return dialect;
  }
}
