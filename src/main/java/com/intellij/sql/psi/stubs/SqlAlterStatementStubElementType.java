/*
 * Node type for ALTER statements. factory captures a target reference type and returns a
 * name-to-type function, which is the shape SqlTokenRegistry.getCompositeType(name, factory)
 * takes, so that each name is built once and then reused from the registry.
 */
package com.intellij.sql.psi.stubs;

import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

import java.util.function.Function;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of an ALTER statement node.
 */
public class SqlAlterStatementStubElementType extends SqlCompositeElementType {
  public SqlAlterStatementStubElementType(@NotNull @NonNls String debugName, SqlReferenceElementType targetReferenceType) {
    super(debugName);
  }

  public static Function<String, SqlAlterStatementStubElementType> factory(final SqlReferenceElementType targetReferenceType) {
    return name -> new SqlAlterStatementStubElementType(name, targetReferenceType);
  }
}
