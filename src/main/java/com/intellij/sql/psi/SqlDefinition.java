/*
 * Interface for elements defining a named object: its name, the element spelling it, and a kind
 * that is declared never null.
 */
package com.intellij.sql.psi;

import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiNamedElement;
import org.jetbrains.annotations.NotNull;

/**
 * An element defining a named database object.
 */
public interface SqlDefinition extends SqlElement, PsiNamedElement {
  String getName();
  SqlNameElement getNameElement();
  @NotNull
  DbElementType getDefinitionType();
}
