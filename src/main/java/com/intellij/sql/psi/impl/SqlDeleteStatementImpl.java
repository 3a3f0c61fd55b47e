/*
 * Handles a DELETE statement, whose target lookup and resolution come from SqlDmlStatementImpl.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class SqlDeleteStatementImpl extends SqlDmlStatementImpl {
  public SqlDeleteStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
