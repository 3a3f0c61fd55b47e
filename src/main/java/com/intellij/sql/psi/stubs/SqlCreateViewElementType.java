/*
 * Node type for CREATE VIEW, a kind of SqlDefinitionStubElementType;
 * SqlTokenRegistry.getCompositeType can call FACTORY to build it from a type name the first time
 * that name is requested.
 */
package com.intellij.sql.psi.stubs;

import java.util.function.Function;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of a CREATE VIEW node.
 */
public class SqlCreateViewElementType extends SqlDefinitionStubElementType {
  public static final Function<String, SqlCreateViewElementType> FACTORY = SqlCreateViewElementType::new;

  public SqlCreateViewElementType(@NotNull @NonNls String debugName) {
    super(debugName);
  }
}
