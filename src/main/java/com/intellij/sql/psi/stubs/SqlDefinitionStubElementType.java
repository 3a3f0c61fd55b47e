package com.intellij.sql.psi.stubs;

import com.intellij.sql.psi.SqlCompositeElementType;

import java.util.function.Function;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of a definition node whose PSI may stand on a stub (SqlStubbedDefinitionImpl).
 */
public class SqlDefinitionStubElementType extends SqlCompositeElementType {
  /**
   * Passed to SqlTokenRegistry.getCompositeType, so the registry creates and keeps one instance
   * per type name.
   */
  public static final Function<String, SqlDefinitionStubElementType> FACTORY = SqlDefinitionStubElementType::new;

  public SqlDefinitionStubElementType(@NotNull @NonNls String debugName) {
    super(debugName);
  }
}
