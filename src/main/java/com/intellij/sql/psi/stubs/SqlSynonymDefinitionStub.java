/*
 * Stub for a synonym definition. Besides the name and element type that SqlNamedElementStub keeps,
 * it holds the PSI elements of the synonym's own name and of the target it refers to. Both are set
 * once in the constructor and only read back through the getters.
 */
package com.intellij.sql.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlReferenceExpression;

/**
 * The stub of a synonym: its name and the reference to what it stands for.
 */
public class SqlSynonymDefinitionStub<T extends PsiElement> extends SqlNamedElementStub<T> {
  private final SqlNameElement myNameReference;
  private final SqlReferenceExpression myTargetReference;

  public SqlSynonymDefinitionStub(String name, IElementType type, SqlNameElement nameReference, SqlReferenceExpression targetReference) {
    super(name, type);
    myNameReference = nameReference;
    myTargetReference = targetReference;
  }

  public SqlNameElement getNameReference() {
    return myNameReference;
  }

  public SqlReferenceExpression getTargetReference() {
    return myTargetReference;
  }
}
