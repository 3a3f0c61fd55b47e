/*
 * Models a possibly qualified name that is also its own PsiReference. Naming, range and rename all
 * work on the last identifier child, and resolve hands the lookup to SqlImplUtil.resolveReference.
 * getSqlType and isReferenceTo build on resolve. A name with no identifier child offers no
 * PsiReference.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.DatabaseTypedElementInfo;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.util.IncorrectOperationException;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlPrimitiveType;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlType;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * A (possibly qualified) name; its qualifier is the reference child before the period. It is its
 * own reference to the object it names.
 */
public class SqlReferenceExpressionImpl extends SqlExpressionImpl implements SqlReferenceExpression, PsiReference {
  public SqlReferenceExpressionImpl(@NotNull ASTNode node) {
    super(node);
  }

  public String getName() {
    SqlIdentifier identifier = getIdentifier();
    // When no child is a SqlIdentifier PSI element, the loop below falls back to the last AST node
    // of type SQL_IDENTIFIER.
    if (identifier != null) return identifier.getName();
    // the last name part, without quotes
    ASTNode last = null;
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == SqlCompositeElementTypes.SQL_IDENTIFIER) last = child;
    }
    if (last == null) return null;
    ASTNode token = last.getFirstChildNode();
    // A quoted first token yields its unquoted text, so "a""b" gives a"b. Otherwise the node's raw
    // text is used.
    return token instanceof SqlStringTokenElement ? ((SqlStringTokenElement)token).getTokenText() : last.getText();
  }

  /**
   * The last name part.
   */
  public SqlIdentifier getIdentifier() {
    SqlIdentifier[] identifiers = findChildrenByClass(SqlIdentifier.class);
    // Only direct identifier children are searched, and the last one wins.
    return identifiers.length == 0 ? null : identifiers[identifiers.length - 1];
  }

  public SqlReferenceExpression getQualifierExpression() {
    // Only direct children are searched, so an unqualified name has no qualifier and gets null.
    return findChildByClass(SqlReferenceExpression.class);
  }

  public SqlReferenceElementType getReferenceElementType() {
    // The cast holds only while every node built into this class carries a
    // SqlReferenceElementType.
    return (SqlReferenceElementType)getNode().getElementType();
  }

  @Override
  public PsiReference getReference() {
    // Without an identifier there is nothing to point at, so no reference is offered.
    return getIdentifier() == null ? null : this;
  }

  public PsiElement getElement() {
    return this;
  }

  /**
   * The last name part (without its quotes).
   */
  public TextRange getRangeInElement() {
    PsiElement identifier = getIdentifier();
    TextRange range = identifier instanceof SqlIdentifierImpl ? ((SqlIdentifierImpl)identifier).getNameRangeInElement()
                                                               : TextRange.create(0, identifier.getTextLength());
    // The name range inside the identifier excludes quotes for SqlIdentifierImpl and is the whole
    // text otherwise. It is then shifted by the identifier's offset in this element, so range 1..4
    // at offset 2 becomes 3..6.
    return range.shiftRight(identifier.getTextRange().getStartOffset() - getTextRange().getStartOffset());
  }

  public PsiElement resolve() {
    return SqlImplUtil.resolveReference(this);
  }

  /**
   * The last name part takes the new name, quoted as the dialect needs.
   */
  public PsiElement handleElementRename(String newElementName) throws IncorrectOperationException {
    SqlIdentifier identifier = getIdentifier();
    // Only SqlIdentifierImpl can rewrite its name, so any other identifier makes the rename fail.
    if (!(identifier instanceof SqlIdentifierImpl)) throw new IncorrectOperationException("cannot rename " + getText());
    ((SqlIdentifierImpl)identifier).setName(newElementName);
    return this;
  }

  public PsiElement bindToElement(PsiElement element) throws IncorrectOperationException {
    throw new IncorrectOperationException("cannot bind " + getText());
  }

  public boolean isReferenceTo(PsiElement element) {
    PsiElement target = resolve();
    // Identity is checked first, then isEquivalentTo, so an equivalent copy of the target also
    // counts.
    return target != null && (target == element || target.isEquivalentTo(element));
  }

  /**
   * The type of what the name names: a table's columns, a column's or parameter's declared type,
   * an alias's expression; for a name found nowhere, what the dialect reserves it for.
   */
  @Override
  public SqlType getSqlType() {
    PsiElement target = resolve();
    // The checks run in order, so a target that is both a table and a typed element yields the
    // table type.
    if (target instanceof DatabaseTableLongInfo) return SqlImplUtil.getTableType((DatabaseTableLongInfo)target);
    if (target instanceof DatabaseTypedElementInfo) {
      String type = ((DatabaseTypedElementInfo)target).getSqlType();
      // A typed element with no type text gives UNKNOWN rather than a primitive type with a null
      // name.
      return type == null ? SqlType.UNKNOWN : new SqlPrimitiveType(type);
    }
    if (target instanceof SqlExpression) return ((SqlExpression)target).getSqlType();
    if (target == null && getName() != null) {
      // The dialect decides from the name and the single type this place expects.
      return SqlImplUtil.getSqlLanguage(this).getReservedEntityType(getName(), Collections.singleton(SqlImplUtil.getExpectedType(this)), this);
    }
    // This is reached when the target is of none of the kinds above, or when nothing resolves and
    // there is no name.
    return SqlType.UNKNOWN;
  }
}
