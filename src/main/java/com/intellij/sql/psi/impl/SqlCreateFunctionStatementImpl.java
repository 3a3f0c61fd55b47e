package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

/**
 * CREATE FUNCTION: its parameters, RETURNS clause and body are its children.
 */
public class SqlCreateFunctionStatementImpl extends SqlCreateStatementImpl {
  public SqlCreateFunctionStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
