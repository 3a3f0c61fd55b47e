/*
 * A scalar SqlType that is nothing more than the name it displays, such as INTEGER.
 */
package com.intellij.sql.psi;

/**
 * A scalar type.
 */
public class SqlPrimitiveType extends SqlType {
  private final String myName;

  public SqlPrimitiveType(String name) {
    myName = name;
  }

  @Override
  public String getDisplayName() {
    return myName;
  }
}
