/*
 * Supplies a CREATE TABLE column's declared type as text, taken from its first type-element child,
 * or null when the column has none.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseColumnInfo;
import com.intellij.sql.psi.SqlTypeElement;
import com.intellij.sql.psi.SqlTypedDefinition;

import org.jetbrains.annotations.NotNull;

/**
 * A column of a CREATE TABLE: its name and declared type.
 */
public class SqlColumnDefinitionImpl extends SqlDefinitionImpl implements DatabaseColumnInfo, SqlTypedDefinition {
  public SqlColumnDefinitionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public String getSqlType() {
    SqlTypeElement typeElement = findChildByClass(SqlTypeElement.class);
    return typeElement == null ? null : typeElement.getSqlType();
  }
}
