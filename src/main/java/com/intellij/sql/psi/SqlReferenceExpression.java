package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

/**
 * A reference to a database object by name.
 */
public interface SqlReferenceExpression extends SqlExpression, SqlNameElement {
  String getName();
  SqlIdentifier getIdentifier();
  SqlReferenceElementType getReferenceElementType();
  /**
   * For a qualified name such as a.b, the reference a.
   */
  SqlReferenceExpression getQualifierExpression();
  PsiElement resolve();
}
