package com.intellij.sql.psi;

/**
 * An element whose names resolve against a target object (as NEW and OLD in a trigger).
 */
public interface SqlTargetContextProvider extends SqlElement {
  /**
   * Null when the text names no target, as PgCreateRuleStatement can return.
   */
  SqlReferenceExpression getTargetContextExpression();
}
