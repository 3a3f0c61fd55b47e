/*
 * Serves as the base for elements that define a named object through their first SqlNameElement
 * child. The name, the rename, the navigation offset and the kind of object defined all derive
 * from that child. It also sends SqlVisitor visits to visitSqlDefinition.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NotNull;

public class SqlDefinitionImpl extends SqlCompositeElement implements SqlDefinition {
  public SqlDefinitionImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  public void accept(SqlVisitor visitor) {
    visitor.visitSqlDefinition(this);
  }

  public String getName() {
    SqlNameElement nameElement = getNameElement();
    // A reference expression supplies its own name, any other name element falls back to its raw
    // text, and no name element gives null.
    if (nameElement instanceof SqlReferenceExpression) return ((SqlReferenceExpression)nameElement).getName();
    return nameElement == null ? null : nameElement.getText();
  }

  /**
   * The last part of the name takes the new name, quoted as the dialect needs.
   */
  public PsiElement setName(@NotNull String name) throws IncorrectOperationException {
    SqlNameElement nameElement = getNameElement();
    // Only the concrete reference class can take a rename, so a definition without one refuses it.
    if (!(nameElement instanceof SqlReferenceExpressionImpl)) throw new IncorrectOperationException("cannot rename " + getText());
    ((SqlReferenceExpressionImpl)nameElement).handleElementRename(name);
    return this;
  }

  /**
   * Where the name is.
   */
  @Override
  public int getTextOffset() {
    SqlNameElement nameElement = getNameElement();
    return nameElement == null ? super.getTextOffset() : nameElement.getTextOffset();
  }

  public SqlNameElement getNameElement() {
    return findChildByClass(SqlNameElement.class);
  }

  /**
   * The kind of object defined: what the name's reference type names.
   */
  @NotNull
  public DbElementType getDefinitionType() {
    SqlNameElement nameElement = getNameElement();
    if (nameElement instanceof SqlReferenceExpression) {
      // A reference type with no target type falls through to ANY, as does a name element that is
      // not a reference.
      DbElementType type = ((SqlReferenceExpression)nameElement).getReferenceElementType().getTargetType();
      if (type != null) return type;
    }
    return SqlDbElementType.ANY;
  }
}
