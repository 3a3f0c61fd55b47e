/*
 * PSI node for an UPDATE statement, with all of its behaviour inherited from the DML statement
 * base.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class SqlUpdateStatementImpl extends SqlDmlStatementImpl {
  public SqlUpdateStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
