package com.intellij.sql.psi;

/**
 * A statement changing the rows of a table.
 */
public interface SqlDmlInstruction extends SqlStatement {
  /**
   * The names and types of the columns of the table the statement changes.
   */
  SqlTableType getTargetType();
}
