package com.intellij.sql.psi;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of a composite SQL node. It creates the node's PSI: the class named by
 * SqlTokenRegistry's convention (see there), made with its (ASTNode) constructor.
 */
public class SqlCompositeElementType extends SqlElementType {
  public SqlCompositeElementType(@NotNull @NonNls String debugName) {
    super(debugName);
  }
}
