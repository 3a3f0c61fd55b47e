package com.intellij.sql.psi.impl;

import com.intellij.sql.psi.SqlElementType;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * A SQL token type: operators, punctuation, literals and comments; keywords are
 * {@link SqlKeywordTokenType}s.
 */
public class SqlTokenType extends SqlElementType {
  /**
   * Every SQL token type, keywords included, passes its debug name to the base element type.
   */
  public SqlTokenType(@NotNull @NonNls String debugName) {
    super(debugName);
  }
}
