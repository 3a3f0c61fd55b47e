package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.sql.psi.SqlCreateStatement;

import org.jetbrains.annotations.NotNull;

/**
 * A CREATE statement without a PSI class of its own: it defines the object its first name names.
 */
public class SqlCreateStatementImpl extends SqlDefinitionImpl implements SqlCreateStatement {
  /**
   * The name, rename and definition type all come from the first name element, as
   * SqlDefinitionImpl handles them.
   */
  public SqlCreateStatementImpl(@NotNull ASTNode node) {
    super(node);
  }
}
