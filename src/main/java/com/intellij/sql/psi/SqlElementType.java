package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.SqlLanguage;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Base of every SQL token and node type.
 */
public class SqlElementType extends IElementType {
  public SqlElementType(@NotNull @NonNls String debugName) {
    // Every SQL token and node type is registered under SqlLanguage, whatever the dialect.
    super(debugName, SqlLanguage.INSTANCE);
  }
}
