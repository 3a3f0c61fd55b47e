package com.intellij.sql.psi;

/**
 * CREATE TRIGGER.
 */
public interface SqlCreateTriggerStatement extends SqlCreateStatement, SqlTargetContextProvider {
}
