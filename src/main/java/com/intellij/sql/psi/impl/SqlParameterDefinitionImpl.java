/*
 * Models a parameter declared inside a procedure and exposes it as DatabaseParameterInfo. The
 * type-related getters read the parameter's type element child. When that child is absent, each
 * getter falls back to a fixed value: null type name, Types.OTHER, or 0 for length and precision.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.DatabaseParameterInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlTypeElement;

import java.sql.Types;

import org.jetbrains.annotations.NotNull;

public class SqlParameterDefinitionImpl extends SqlVariableDefinitionImpl implements DatabaseParameterInfo {
  public SqlParameterDefinitionImpl(@NotNull final ASTNode node) {
    super(node);
  }

  @Override
  public SqlNameElement getNameElement() {
    // The name is optional, so this returns null for a parameter written without one.
    return findChildByClass(SqlNameElement.class);
  }

  @Override
  @NotNull
  public DbElementType getDefinitionType() {
    return SqlDbElementType.PARAMETER;
  }

  public DatabaseProcedureInfo getProcedure() {
    PsiElement parent = getParent();
    // Only a direct parent that implements DatabaseProcedureInfo counts as the owning procedure;
    // any other parent yields null.
    return parent instanceof DatabaseProcedureInfo ? (DatabaseProcedureInfo)parent:null;
  }

  public String getSqlType() {
    SqlTypeElement typeElement = getTypeElement();

    return typeElement == null ? null:typeElement.getSqlType();
  }

  public int getJdbcType() {
    SqlTypeElement typeElement = getTypeElement();

    // Without a type element the JDBC type is Types.OTHER instead of a guessed concrete type.
    return typeElement == null ? Types.OTHER : typeElement.getJdbcType();
  }

  public boolean isNullable() {
    return false;
  }

  public int getLength() {
    SqlTypeElement typeElement = getTypeElement();

    // Length and precision both report 0 when no type is declared.
    return typeElement == null ? 0 :typeElement.getLength();
  }

  public int getPrecision() {
    SqlTypeElement typeElement = getTypeElement();

    return typeElement == null ? 0 :typeElement.getPrecision();
  }

  public String getDefault() {
    return null;
  }
}
