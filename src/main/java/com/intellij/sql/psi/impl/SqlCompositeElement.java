/*
 * Serves as the common AST-wrapping base of the SQL element classes. It routes visitors to
 * SqlVisitor's typed methods and finds direct children by element type or by class. It also
 * provides two hooks that the resolver in SqlImplUtil calls while walking up from a reference: one
 * for extra declarations and one for the kind of object a child reference should name.
 */
package com.intellij.sql.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlVisitor;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the SQL PSI elements of composite nodes.
 */
public class SqlCompositeElement extends ASTWrapperPsiElement implements SqlElement {
  public SqlCompositeElement(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitSqlElement(this);
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    // A SqlVisitor goes to the typed overload, which subclasses override to choose their visit
    // method; any other visitor gets the platform default.
    if (visitor instanceof SqlVisitor) accept((SqlVisitor)visitor);
    else super.accept(visitor);
  }

  public void acceptChildren(SqlVisitor visitor) {
    SqlImplUtil.acceptChildren(this, visitor);
  }

  @Nullable
  protected PsiElement findChildByType(IElementType type) {
    ASTNode child = getNode().findChildByType(type);
    return child == null ? null : child.getPsi();
  }

  @Nullable
  protected <T> T findChildByClass(Class<T> aClass) {
    // Scans only direct children, leaves included, and returns the first match, so nested elements
    // are never found.
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
    }
    return null;
  }

  @NotNull
  protected <T> T findNotNullChildByClass(Class<T> aClass) {
    T child = findChildByClass(aClass);
    // The message includes this element's text to show where the expected child was missing.
    if (child == null) throw new IllegalStateException(aClass.getSimpleName() + " expected in " + getText());
    return child;
  }

  @SuppressWarnings("unchecked")
  @NotNull
  protected <T> T[] findChildrenByClass(Class<T> aClass) {
    List<T> result = new ArrayList<>();
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
    }
    // Array.newInstance builds an array of the runtime class, so callers can use it as a real T[]
    // (for example SqlIdentifier[]) without a cast failure. The array is empty when nothing
    // matches.
    return result.toArray((T[])Array.newInstance(aClass, result.size()));
  }

  /**
   * Declarations this element offers to the names inside it beyond its children (as a table
   * reference's columns).
   */
  public boolean processImplicitContextDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    return true;
  }

  /**
   * The kind of object a reference inside this element names: by default the kind its reference
   * type names.
   */
  public DbElementType getExpectedReferenceTargetType(SqlElement referenceElement) {
    IElementType type = referenceElement.getNode().getElementType();
    return type instanceof SqlReferenceElementType ? ((SqlReferenceElementType)type).getTargetType() : SqlDbElementType.ANY;
  }
}
