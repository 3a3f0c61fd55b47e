package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlBatchBlock;

import org.jetbrains.annotations.NotNull;

/**
 * BEGIN ... END: a block of statements.
 */
public class SqlBlockStatementImpl extends SqlCompositeElement implements SqlBatchBlock {
  public SqlBlockStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
