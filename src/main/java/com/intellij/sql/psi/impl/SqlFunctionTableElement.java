/*
 * Wraps a dialect function-table entry as a detached PSI element, so that resolving a function
 * call has a target. It keeps the name, the entry and the dialect given at creation.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.util.IncorrectOperationException;

/**
 * A function of a dialect's function table, as what a call of it resolves to. It has no text and
 * cannot be renamed.
 */
public class SqlFunctionTableElement extends PsiElementBase implements PsiNamedElement {
  private final String myName;
  private final SqlFunctionDefinition myDefinition;
  private final SqlLanguageDialect myDialect;

  public SqlFunctionTableElement(String name, SqlFunctionDefinition definition, SqlLanguageDialect dialect) {
    myName = name;
    myDefinition = definition;
    myDialect = dialect;
  }

  public ASTNode getNode() {
    // Having no AST node and no parent, the element sits outside any file tree.
    return null;
  }

  @Override
  public PsiElement getParent() {
    return null;
  }

  public String getName() {
    return myName;
  }

  public PsiElement setName(String name) throws IncorrectOperationException {
    throw new IncorrectOperationException("cannot rename the " + myDialect.getDisplayName() + " function " + myName);
  }

  @Override
  public boolean isEquivalentTo(PsiElement another) {
    // Two wrappers are equivalent when they hold the very same definition object, whatever their
    // names. resolveReference creates a new wrapper on each call, so identity alone would not
    // match them.
    return another instanceof SqlFunctionTableElement && ((SqlFunctionTableElement)another).myDefinition == myDefinition;
  }

  @Override
  public String toString() {
    return myName + " in the " + myDialect.getID() + " function table";
  }
}
