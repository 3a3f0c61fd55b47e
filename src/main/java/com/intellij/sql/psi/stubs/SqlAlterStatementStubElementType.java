package com.intellij.sql.psi.stubs;

import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

import java.util.function.Function;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of an ALTER statement node; it knows the reference type naming the altered object.
 */
public class SqlAlterStatementStubElementType extends SqlCompositeElementType {
  private final SqlReferenceElementType myTargetReferenceType;

  public SqlAlterStatementStubElementType(@NotNull @NonNls String debugName, SqlReferenceElementType targetReferenceType) {
    super(debugName);
    myTargetReferenceType = targetReferenceType;
  }

  public SqlReferenceElementType getTargetReferenceType() {
    return myTargetReferenceType;
  }

  public static Function<String, SqlAlterStatementStubElementType> factory(final SqlReferenceElementType targetReferenceType) {
    return name -> new SqlAlterStatementStubElementType(name, targetReferenceType);
  }
}
