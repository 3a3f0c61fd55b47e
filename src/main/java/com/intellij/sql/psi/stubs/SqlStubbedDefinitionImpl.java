package com.intellij.sql.psi.stubs;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.StubBasedPsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.impl.SqlDefinitionImpl;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * A definition that stands on its syntax tree or on a stub (its name and type, as an index keeps
 * them). A stub-based element has no tree: only what the stub holds is known.
 */
public abstract class SqlStubbedDefinitionImpl<S extends SqlNamedElementStub<?>> extends SqlDefinitionImpl implements StubBasedPsiElement<S> {
  private final S myStub;
  private final IElementType myStubType;

  /**
   * Tree-backed: there is no stub, so getStub returns null and type and name come from the node.
   */
  public SqlStubbedDefinitionImpl(@NotNull ASTNode node) {
    super(node);
    myStub = null;
    myStubType = null;
  }

  /**
   * Stub-backed: the superclass gets a null node, so only what the stub and stubType hold is
   * available.
   */
  public SqlStubbedDefinitionImpl(S stub, IElementType stubType) {
    super(null);
    myStub = stub;
    myStubType = stubType;
  }

  public S getStub() {
    return myStub;
  }

  public IElementType getElementType() {
    // A stub means there is no node to ask, so the type given with the stub is used.
    return myStub != null ? myStubType : getNode().getElementType();
  }

  /**
   * The reference type the definition's name has.
   */
  protected SqlReferenceElementType getExpectedNameReferenceElementType() {
    return SqlCompositeElementTypes.SQL_REFERENCE;
  }

  @Override
  public String getName() {
    // With a stub the name comes from it; otherwise the superclass reads it from the tree.
    return myStub != null ? myStub.getName() : super.getName();
  }

  @NotNull
  @Override
  public DbElementType getDefinitionType() {
    // Subclasses choose the definition type by overriding getExpectedNameReferenceElementType;
    // with no target type the superclass decides.
    DbElementType type = getExpectedNameReferenceElementType().getTargetType();
    return type != null ? type : super.getDefinitionType();
  }

  public Icon getIcon() {
    return null;
  }
}
