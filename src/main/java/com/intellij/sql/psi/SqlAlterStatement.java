/*
 * Interface for ALTER statements that expose the object they change.
 */
package com.intellij.sql.psi;

/**
 * An ALTER statement.
 */
public interface SqlAlterStatement extends SqlStatement {
  SqlReferenceExpression getAlterTargetReference();
}
