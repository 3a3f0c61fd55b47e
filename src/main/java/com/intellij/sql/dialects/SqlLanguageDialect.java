package com.intellij.sql.dialects;

import com.intellij.codeInspection.InspectionManager;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.SqlLanguage;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.impl.SqlTokenType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A SQL dialect: a language with its keywords, reserved words, operators and functions.
 */
public abstract class SqlLanguageDialect extends Language {
  /**
   * getStatementClosingTokens returns this array as is, so every dialect that keeps the default
   * shares it. Callers must not write into it.
   */
  private static final SqlTokenType[] DEFAULT_CLOSING_TOKENS = {SqlTokens.SQL_SEMICOLON};

  /**
   * The key is the language ID and, through getDisplayName, the name shown in messages. The
   * dialect is registered as a sublanguage of SqlLanguage.INSTANCE.
   */
  protected SqlLanguageDialect(@NonNls @NotNull String key) {
    super(SqlLanguage.INSTANCE, key);
  }

  public abstract boolean isReservedKeyword(IElementType token);

  @NotNull
  public abstract Map<String, SqlFunctionDefinition> getSupportedFunctions();

  /**
   * By default every operator token is accepted.
   */
  public boolean isOperatorSupported(IElementType token) {
    return true;
  }

  @NotNull
  public abstract Set<String> getKeywords();

  /**
   * Reports an unquoted identifier that is a reserved word of the dialect.
   */
  @Nullable
  public ProblemDescriptor checkIdentifierText(SqlIdentifier id, InspectionManager manager, boolean isOnTheFly) {
    ASTNode first = id.getNode().getFirstChildNode();
    // Only a name made of exactly one token is checked. A missing first child, or a first child
    // with a sibling after it, returns no problem.
    if (first == null || first.getTreeNext() != null) return null;
    IElementType type = first.getElementType();
    // Plain and delimited identifier tokens are never reported; only a keyword token the dialect
    // reserves is. For example, an unquoted select in a dialect that reserves SELECT gives
    // "'select' is a reserved keyword in " followed by the display name.
    if (type == SqlTokens.SQL_IDENT || type == SqlTokens.SQL_IDENT_DELIMITED || !isReservedKeyword(type)) return null;
    return manager.createProblemDescriptor(id, "'" + first.getText() + "' is a reserved keyword in " + getDisplayName(), isOnTheFly);
  }

  /**
   * The type of a name the dialect reserves for an object of its own (as MySQL's DUAL table);
   * UNKNOWN for other names.
   */
  @NotNull
  public SqlType getReservedEntityType(String name, Set<DbElementType> expectedTypes, SqlElement context) {
    return SqlType.UNKNOWN;
  }

  /**
   * Adds the elements a reserved name stands for at the given place.
   */
  public void addReservedEntityTargets(String name, Collection<PsiElement> result, SqlElement context) {
  }

  /**
   * Whether an object named qName needs no qualifier at the place (as a schema made current by
   * USE); none does here.
   */
  public boolean isImportedAtPlace(@NotNull SqlFile file, @NotNull DbElementType definitionType, @NotNull String qName, @Nullable PsiElement place) {
    return false;
  }

  /**
   * Identifiers are quoted with double quotes; a double quote inside is doubled.
   */
  public String quoteIdentifier(String text) {
    // For example, a"b becomes "a""b". text must not be null, since replace is called on it.
    return "\"" + text.replace("\"", "\"\"") + "\"";
  }

  /**
   * Tokens that end a statement.
   */
  public SqlTokenType[] getStatementClosingTokens() {
    return DEFAULT_CLOSING_TOKENS;
  }

  @Override
  public String getDisplayName() {
    // The shown name is the ID passed to the constructor unless a dialect overrides this.
    return getID();
  }
}
