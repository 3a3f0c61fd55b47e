/*
 * PSI node for a synonym definition, backed either by a stub or by the parsed tree. Both the
 * synonym's name and its target reference are read from the stub when one exists, otherwise from
 * child name elements or the enclosing statement. getIcon resolves the target reference and shows
 * the resolved element's icon.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.Iconable;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.psi.SqlAlterStatement;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlSynonymDefinition;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.sql.psi.stubs.SqlStubbedDefinitionImpl;
import com.intellij.sql.psi.stubs.SqlSynonymDefinitionStub;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class SqlSynonymDefinitionImpl extends SqlStubbedDefinitionImpl<SqlSynonymDefinitionStub<?>> implements SqlSynonymDefinition {
  public SqlSynonymDefinitionImpl(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * The element type is taken from the stub, so one class serves every synonym stub type.
   */
  public SqlSynonymDefinitionImpl(SqlSynonymDefinitionStub<?> stub) {
    super(stub, stub.getStubType());
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlSynonymDefinition(this);
  }

  protected SqlReferenceElementType getExpectedNameReferenceElementType() {
    return SqlCompositeElementTypes.SQL_SYNONYM_REFERENCE;
  }

  public SqlNameElement getNameElement() {
    SqlSynonymDefinitionStub<?> stub = getStub();
    if (stub != null) {
      return stub.getNameReference();
    }
    // From the tree, the name is the last name-element child; with children [target, name], the
    // second one is returned. It is null when there are none.
    SqlNameElement[] nameElements = findChildrenByClass(SqlNameElement.class);
    return nameElements.length > 0 ? nameElements[nameElements.length - 1] : null;
  }

  public SqlReferenceExpression getTargetReference() {
    SqlSynonymDefinitionStub<?> stub = getStub();
    if (stub != null) {
      return stub.getTargetReference();
    }
    SqlNameElement[] nameElements = findChildrenByClass(SqlNameElement.class);
    // With two or more name elements, the first is the target, provided it is a reference
    // expression.
    if (nameElements.length > 1 && nameElements[0] instanceof SqlReferenceExpression) return (SqlReferenceExpression)nameElements[0];

    // With a single name element, the target comes from the strictly enclosing statement: an ALTER
    // statement's target, or an enclosing definition's name when that is a reference.
    SqlStatement statement = PsiTreeUtil.getParentOfType(this, SqlStatement.class, true);
    if (statement instanceof SqlAlterStatement) return ((SqlAlterStatement)statement).getAlterTargetReference();
    if (statement instanceof SqlDefinition) {
      SqlNameElement nameElement = ((SqlDefinition)statement).getNameElement();
      if (nameElement instanceof SqlReferenceExpression) return (SqlReferenceExpression)nameElement;
    }
    return null;
  }

  @Override
  public Icon getIcon() {
    // Resolving the target lets the synonym show the resolved element's closed icon. It falls back
    // to the default icon when there is no target or it does not resolve to something Iconable.
    SqlReferenceExpression target = getTargetReference();
    Object resolved = target == null ? null : target.resolve();
    if (resolved instanceof Iconable) return ((Iconable)resolved).getIcon(Iconable.ICON_FLAG_CLOSED);
    return super.getIcon();
  }
}
