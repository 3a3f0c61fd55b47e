package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

/**
 * An element of a SQL file.
 */
public interface SqlElement extends PsiElement {
  /**
   * Hands this element to the visitor; acceptChildren does so for each child instead.
   */
  void accept(SqlVisitor visitor);
  void acceptChildren(SqlVisitor visitor);
}
