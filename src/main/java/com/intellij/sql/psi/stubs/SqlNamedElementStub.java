package com.intellij.sql.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

/**
 * The stub of a named SQL definition: its name and element type.
 */
public class SqlNamedElementStub<T extends PsiElement> implements StubElement<T> {
  /**
   * Both fields are set once in the constructor and never change; either may be null.
   */
  private final String myName;
  private final IElementType myType;

  public SqlNamedElementStub(String name, IElementType type) {
    myName = name;
    myType = type;
  }

  public String getName() {
    return myName;
  }

  public IElementType getStubType() {
    return myType;
  }
}
