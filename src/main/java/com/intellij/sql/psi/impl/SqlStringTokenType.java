/*
 * Token type for quoted tokens. createLeafNode builds SqlStringTokenElement leaves, so
 * SqlReferenceExpressionImpl.getName can read their unquoted text.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * A quoted token type; its leaves are SqlStringTokenElements.
 */
public class SqlStringTokenType extends SqlLeafTokenType {
  public SqlStringTokenType(@NotNull @NonNls String debugName) {
    super(debugName);
  }

  @Override
  public ASTNode createLeafNode(CharSequence leafText) {
    return new SqlStringTokenElement(this, leafText);
  }
}
