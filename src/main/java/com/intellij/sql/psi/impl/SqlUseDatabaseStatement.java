package com.intellij.sql.psi.impl;

import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlStatement;

import org.jetbrains.annotations.Nullable;

/**
 * A statement that makes a database (schema) the current one, as MySQL's USE.
 */
public interface SqlUseDatabaseStatement extends SqlStatement {
  /**
   * Null when the statement has no database name.
   */
  @Nullable
  SqlReferenceExpression getDbReference();
}
