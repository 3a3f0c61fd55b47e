package com.intellij.sql.psi;

import com.intellij.persistence.database.psi.DbElementType;

import java.util.function.Function;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of a reference node; it knows the kind of object the reference names.
 */
public class SqlReferenceElementType extends SqlCompositeElementType {
  /**
   * Both fields are fixed per node type, so every reference of one type names the same kind.
   */
  private final DbElementType myTargetType;
  private final boolean mySchemaQualified;

  /**
   * schemaQualified is the flag the SqlCompositeElementTypes entries pass: true there for
   * schema-held kinds such as TABLE.
   */
  public SqlReferenceElementType(@NotNull @NonNls String debugName, DbElementType targetType, boolean schemaQualified) {
    super(debugName);
    myTargetType = targetType;
    mySchemaQualified = schemaQualified;
  }

  public DbElementType getTargetType() {
    return myTargetType;
  }

  /**
   * Whether the name may be qualified by a schema, as in schema.name.
   */
  public boolean isSchemaQualified() {
    return mySchemaQualified;
  }

  /**
   * A factory for SqlTokenRegistry.getCompositeType(name, factory).
   */
  public static Function<String, SqlReferenceElementType> factory(final DbElementType targetType, final boolean schemaQualified) {
    // Each call makes a new type for the given name. Kind and flag are captured, so all types from
    // one factory share them.
    return name -> new SqlReferenceElementType(name, targetType, schemaQualified);
  }
}
