/*
 * Holds a function's RETURNS clause as a PSI node and adds no behaviour beyond the composite
 * element base.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlReturnsClause;

import org.jetbrains.annotations.NotNull;

/**
 * RETURNS type: what a function returns.
 */
public class SqlReturnsClauseImpl extends SqlCompositeElement implements SqlReturnsClause {
  public SqlReturnsClauseImpl(@NotNull ASTNode node) {
    super(node);
  }
}
