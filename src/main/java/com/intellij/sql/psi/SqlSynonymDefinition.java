/*
 * Interface for synonyms, exposing the reference to their target object.
 */
package com.intellij.sql.psi;

/**
 * A synonym.
 */
public interface SqlSynonymDefinition extends SqlDefinition {
  SqlReferenceExpression getTargetReference();
}
