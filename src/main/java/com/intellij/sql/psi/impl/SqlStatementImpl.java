package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlStatement;

import org.jetbrains.annotations.NotNull;

/**
 * A statement without a PSI class of its own.
 */
public class SqlStatementImpl extends SqlCompositeElement implements SqlStatement {
  /**
   * Adds nothing to the base composite element besides the SqlStatement marker.
   */
  public SqlStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
