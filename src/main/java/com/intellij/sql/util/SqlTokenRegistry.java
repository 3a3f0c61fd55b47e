package com.intellij.sql.util;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.impl.SqlKeywordTokenType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The registry of SQL token and node types, shared by all dialects.
 * <p>
 * Conventions every dialect follows (X = the dialect's prefix, e.g. Mysql / MYSQL_):
 * <ul>
 * <li>Keywords: one object per keyword text, for all dialects: declare them as
 * {@code SqlKeywordTokenType X_SELECT = SqlTokenRegistry.getType("SELECT");} (toString() is the
 * text). So MysqlTypes.MYSQL_LIKE, PgTypes.PG_LIKE and SqlTokens.SQL_LIKE are the same object, and
 * the common grammar (dialects.common.SqlGeneratedParser, SQL_ constants) matches what a dialect's
 * lexer emits.</li>
 * <li>Keyword holders are constant interfaces: {@code XReservedKeywords} (reserved words,
 * {@code XDialect.isReservedKeyword} reads {@code getTokenSet(XReservedKeywords.class)}),
 * {@code XOptionalKeywords} (non-reserved words), and
 * {@code interface XTokens extends XReservedKeywords, XOptionalKeywords} with the dialect's other
 * token types ({@code new SqlTokenType("X_...")}). A word is lexed as a keyword only if its type is
 * a constant of XTokens (its fields, inherited ones included): the lexer is
 * {@code new SqlLexer(XTokens.class, flexLexer)} or a subclass. To have the common grammar's words
 * recognised, XTokens lists them too (the same objects, e.g. {@code X_SELECT = getType("SELECT")},
 * or simply {@code extends SqlTokens}).</li>
 * <li>Generated-style grammar constants: {@code interface XTypes extends XTokens} with the
 * composite types {@code SqlCompositeElementType X_FOO_STATEMENT = getCompositeType("X_FOO_STATEMENT")}
 * and any keyword the grammar needs beyond XTokens.</li>
 * <li>Composite type names are unique keys. A node's PSI class is found from its type name: camel
 * case of the name, e.g. SQL_SELECT_STATEMENT gives SqlSelectStatement, ORA_TABLE_REFERENCING_EXPRESSION
 * gives OraTableReferencingExpression; the class {@code <Name>Impl} or {@code <Name>} is looked up in
 * com.intellij.sql.psi.impl and in com.intellij.sql.dialects.&lt;dialect&gt;.psi; without one, the
 * name's ending picks a common class (_REFERENCE, _EXPRESSION, _LITERAL, _STATEMENT, _DEFINITION,
 * else a plain composite element). See SqlCompositeElementType.</li>
 * </ul>
 */
public class SqlTokenRegistry {
  /**
   * Keys are keyword texts upper-cased with Locale.ENGLISH, so lookups ignore case; each value is
   * the one shared object for that text.
   */
  private static final Map<String, SqlKeywordTokenType> ourKeywords = new ConcurrentHashMap<>();
  /**
   * Keys are composite type names exactly as given, case included.
   */
  private static final Map<String, IElementType> ourCompositeTypes = new ConcurrentHashMap<>();
  /**
   * Filled lazily and never cleared: each holder class is scanned by reflection at most once per
   * map.
   */
  private static final Map<Class<?>, TokenSet> ourTokenSets = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Set<String>> ourTokenTexts = new ConcurrentHashMap<>();

  private SqlTokenRegistry() {
  }

  /**
   * The keyword type for the given text (the only factory of keyword types).
   */
  @NotNull
  public static SqlKeywordTokenType getType(@NotNull String keyword) {
    // Locale.ENGLISH keeps upper-casing independent of the default locale (Turkish dotted i), so
    // "select" and "SELECT" give one object.
    String text = keyword.toUpperCase(Locale.ENGLISH);
    // computeIfAbsent creates atomically, so threads asking for the same text get the same object,
    // which identity comparisons rely on.
    return ourKeywords.computeIfAbsent(text, SqlKeywordTokenType::new);
  }

  /**
   * The keyword type of a word, whatever its case, or null if no holder declares it.
   */
  @Nullable
  public static IElementType findType(@NotNull String text) {
    // Never creates a type: a word is found only after getType has been called for it, usually by
    // loading a holder's constants.
    return ourKeywords.get(text.toUpperCase(Locale.ENGLISH));
  }

  @NotNull
  public static SqlCompositeElementType getCompositeType(@NotNull String name) {
    return getCompositeType(name, SqlCompositeElementType::new);
  }

  @SuppressWarnings("unchecked")
  @NotNull
  public static <T extends IElementType> T getCompositeType(@NotNull String name, @NotNull Function<String, T> factory) {
    // The unlocked get serves the common case; the second get under the lock keeps two threads
    // from publishing different instances for one name.
    IElementType type = ourCompositeTypes.get(name);
    if (type == null) {
      synchronized (ourCompositeTypes) {
        type = ourCompositeTypes.get(name);
        if (type == null) {
          // The first caller's factory decides the class; later calls with another factory get the
          // existing object.
          type = factory.apply(name);
          ourCompositeTypes.put(name, type);
        }
      }
    }
    // Unchecked: if the name was first made by another factory, a ClassCastException appears where
    // the caller assigns the result.
    return (T)type;
  }

  /**
   * All element types declared as constants of the holder interface (inherited ones included).
   */
  @NotNull
  public static TokenSet getTokenSet(@NotNull Class<?> holder) {
    // The holder is read once; later calls return the cached TokenSet.
    return ourTokenSets.computeIfAbsent(holder, c -> TokenSet.create(readTypes(c).toArray(new IElementType[0])));
  }

  /**
   * Texts of the keywords declared in the holder interface (inherited ones included).
   */
  @NotNull
  public static Set<String> getTokens(@NotNull Class<?> holder) {
    return ourTokenTexts.computeIfAbsent(holder, c -> {
      Set<String> result = new LinkedHashSet<>();
      for (IElementType type : readTypes(c)) {
        // Only keyword types count; their toString() is the keyword text.
        if (type instanceof SqlKeywordTokenType) result.add(type.toString());
      }
      // Order follows getFields, which guarantees none; a keyword inherited twice appears once.
      return Collections.unmodifiableSet(result);
    });
  }

  /**
   * Loads the holder's constants; when a map is given, puts each keyword's text and type in it.
   */
  public static void initTypeMap(@NotNull Class<?> holder, @Nullable Map<String, IElementType> map) {
    // Reading the static fields initialises the holder, creating its types, even when map is null.
    for (IElementType type : readTypes(holder)) {
      // Keys are upper-case keyword texts; an existing entry for the same text is replaced.
      if (map != null && type instanceof SqlKeywordTokenType) map.put(type.toString(), type);
    }
  }

  private static List<IElementType> readTypes(Class<?> holder) {
    List<IElementType> result = new ArrayList<>();
    // getFields returns public fields including those of super-interfaces, which is how inherited
    // holder constants are seen.
    for (Field field : holder.getFields()) {
      // Instance fields and fields whose declared type is not an element type are skipped.
      if (!Modifier.isStatic(field.getModifiers()) || !IElementType.class.isAssignableFrom(field.getType())) continue;
      try {
        IElementType type = (IElementType)field.get(null);
        // A constant that is still null is left out.
        if (type != null) result.add(type);
      }
      catch (IllegalAccessException e) {
        // Rethrown unchecked so callers, including the computeIfAbsent lambdas, need no checked
        // handling.
        throw new IllegalStateException(e);
      }
    }
    return result;
  }
}
