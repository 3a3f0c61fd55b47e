package com.intellij.sql.psi.impl;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * A keyword token type; its toString() is the keyword text in upper case. There is one object per
 * keyword text, shared by every dialect: create them only through SqlTokenRegistry.getType(text).
 */
public class SqlKeywordTokenType extends SqlTokenType {
  /**
   * Token types are compared by identity, so a second object for the same keyword would not match.
   */
  public SqlKeywordTokenType(@NotNull @NonNls String keyword) {
    super(keyword);
  }
}
