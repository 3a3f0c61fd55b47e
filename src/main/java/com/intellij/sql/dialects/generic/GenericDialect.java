/*
 * Defines the generic SQL dialect. It passes GenericSQL to the base constructor and shows keywords
 * only as its display name. Reserved SQL-92 keywords and the function definitions are built once
 * in a nested holder on first use. Every operator token is accepted, and identifiers whose first
 * child is the MODULE token skip the base identifier check.
 */
package com.intellij.sql.dialects.generic;

import com.intellij.codeInspection.InspectionManager;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.lang.ASTNode;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.dialects.sql92.Sql92ReservedKeywords;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.util.SqlTokenRegistry;

import gnu.trove.THashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class GenericDialect extends SqlLanguageDialect {
  public static final GenericDialect INSTANCE = new GenericDialect();

  /**
   * Holder class: the JVM runs its static initializers only when one of its fields is first read.
   * As a result, the function definitions and the reserved token set load on the first
   * reserved-keyword or function lookup, not when INSTANCE is created.
   */
  private static class LazyData {
    private static final Map<String, SqlFunctionDefinition> ourFunctionMap = SqlFunctionsUtil.loadFunctionDefinition(GenericDialect.class, new THashMap<String, SqlFunctionDefinition>());

    private static final TokenSet ourReservedTokens = SqlTokenRegistry.getTokenSet(Sql92ReservedKeywords.class);
  }

  public GenericDialect() {
    super("GenericSQL");
  }

  public String getDisplayName() {
    return "keywords only";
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
    // Every token counts as a supported operator here, while the H2 and HSQLDB dialects check a
    // fixed set.
    return true;
  }

  @NotNull
  public Set<String> getKeywords() {
    return SqlTokenRegistry.getTokens(SqlTokens.class);
  }

  @Override
  public ProblemDescriptor checkIdentifierText(SqlIdentifier id,
                                              InspectionManager manager,
                                              boolean isOnTheFly) {
    // identifiers starting with MODULE are not checked
    final ASTNode node = id.getNode();
    // Returning null skips the base check, so no problem is reported for such an identifier.
    if (node.getFirstChildNode().getElementType() == SqlTokens.SQL_MODULE) return null;
    return super.checkIdentifierText(id, manager, isOnTheFly);
  }
}
