/*
 * Abstract SQL token type marked as ILeafElementType, so its nodes are built as leaves and
 * subclasses must supply leaf creation.
 */
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.ILeafElementType;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public abstract class SqlLeafTokenType extends SqlTokenType implements ILeafElementType {
  public SqlLeafTokenType(@NotNull @NonNls final String debugName) {
    super(debugName);
  }
}
