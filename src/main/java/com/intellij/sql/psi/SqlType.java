/*
 * Base of expression types, whose subclasses supply only getDisplayName. The shared scalar
 * constants are SqlPrimitiveType instances that display their own names.
 */
package com.intellij.sql.psi;

/**
 * The type of a SQL expression.
 */
public abstract class SqlType {
  public static final SqlPrimitiveType UNKNOWN = new SqlPrimitiveType("UNKNOWN");
  public static final SqlPrimitiveType BOOLEAN = new SqlPrimitiveType("BOOLEAN");
  public static final SqlPrimitiveType REFERENCE = new SqlPrimitiveType("REFERENCE");
  public static final SqlPrimitiveType INTEGER = new SqlPrimitiveType("INTEGER");
  public static final SqlPrimitiveType REAL = new SqlPrimitiveType("REAL");
  public static final SqlPrimitiveType STRING = new SqlPrimitiveType("STRING");

  public abstract String getDisplayName();

  @Override
  public String toString() {
    // A type prints as its display name: INTEGER, or TABLE[a, b] for a SqlTableType with columns a
    // and b.
    return getDisplayName();
  }
}
