package com.intellij.sql.dialects;

import com.intellij.lang.Language;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.SqlTokenType;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * A SQL dialect: a language with its keywords, reserved words, operators and functions.
 */
public abstract class SqlLanguageDialect extends Language {
  private static final SqlTokenType[] DEFAULT_CLOSING_TOKENS = {SqlTokens.SQL_SEMICOLON};

  protected SqlLanguageDialect(@NonNls @NotNull String key) {
    super(key);
  }

  public abstract boolean isReservedKeyword(IElementType token);

  @NotNull
  public abstract Map<String, SqlFunctionDefinition> getSupportedFunctions();

  public boolean isOperatorSupported(IElementType token) {
    return true;
  }

  @NotNull
  public abstract Set<String> getKeywords();

  /**
   * Identifiers are quoted with double quotes; a double quote inside is doubled.
   */
  public String quoteIdentifier(String text) {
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
    return getID();
  }
}
