/*
 * Models a stub-backed procedure definition that also serves as its own single prototype.
 * Parameters are the SqlParameterDefinitionImpl children found directly under this node. When the
 * procedure sits inside another SqlDefinition, schema and catalog are read from the parent's name
 * element, and the parent's name is reported as the package. A top-level procedure uses its own
 * name element, and its package is null.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.DatabaseIcons;
import com.intellij.persistence.database.DatabaseParameterInfo;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.sql.psi.stubs.SqlDefinitionStubElementType;
import com.intellij.sql.psi.stubs.SqlNamedElementStub;
import com.intellij.sql.psi.stubs.SqlStubbedDefinitionImpl;

import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlProcedureDefinitionImpl extends SqlStubbedDefinitionImpl<SqlNamedElementStub<?>> implements DatabaseProcedureInfo, DatabaseProcedureInfo.Prototype {

  public SqlProcedureDefinitionImpl(@NotNull final ASTNode node) {
    super(node);
  }

  public SqlProcedureDefinitionImpl(SqlNamedElementStub<?> stub) {
    // The stub constructor fixes the element type to SQL_PROCEDURE_DEFINITION. The protected
    // overload below lets subclasses pass their own stub element type.
    super(stub, SqlCompositeElementTypes.SQL_PROCEDURE_DEFINITION);
  }

  protected SqlProcedureDefinitionImpl(SqlNamedElementStub<?> stub, SqlDefinitionStubElementType elementType) {
    super(stub, elementType);
  }

  @Override
  protected SqlReferenceElementType getExpectedNameReferenceElementType() {
    // The defining name is parsed as a procedure reference rather than a generic one.
    return SqlElementTypes.SQL_PROCEDURE_REFERENCE;
  }

  @Override
  public void accept(SqlVisitor visitor) {
    visitor.visitSqlDefinition(this);
  }

  @Override
  public Icon getIcon(){
    return DatabaseIcons.FUNC_ICON;
  }

  @NotNull
  public List<? extends DatabaseParameterInfo> getParameters() {
    // Only direct children are collected, in document order, so parameter definitions nested
    // deeper are not listed.
    return PsiTreeUtil.getChildrenOfTypeAsList(this, SqlParameterDefinitionImpl.class);
  }

  public DatabaseTypedElementInfo getReturnType() {
    return null;
  }

  @Override
  @Nullable
  public String getSchema() {
    SqlDefinition parentDefinition = getParentDefinition();

    // A nested procedure takes its schema from the enclosing definition's name, not its own. That
    // way all procedures inside one parent report the same schema.
    return SqlImplUtil.getSchemaName( parentDefinition == null ? getNameElement():parentDefinition.getNameElement());
  }

  @Override
  @Nullable
  public String getCatalog() {
    SqlDefinition parentDefinition = getParentDefinition();

    return SqlImplUtil.getCatalogName( parentDefinition == null ? getNameElement():parentDefinition.getNameElement());
  }

  public String getPackage() {
    SqlDefinition parentDefinition = getParentDefinition();

    // The enclosing definition's name is the package, and a top-level procedure reports null.
    return  parentDefinition == null ? null : parentDefinition.getName();
  }

  @Nullable
  private SqlDefinition getParentDefinition() {
    PsiElement parent = getParent();
    // Only a direct parent is checked; a SqlDefinition further up the tree is not considered.
    if (!(parent instanceof SqlDefinition)) return null;

    return (SqlDefinition)parent;
  }

  public String getRemarks() {
    // Remarks are an empty string rather than null.
    return "";
  }

  @NotNull
  public List<? extends DatabaseProcedureInfo.Prototype> getPrototypes() {
    // The procedure has exactly one prototype, itself, so the parameters above are that
    // prototype's parameters.
    return Collections.singletonList(this);
  }
}
