/*
 * PSI element for an Oracle CREATE PACKAGE statement, built either from a parsed AST node or from
 * a stub. It tells the shared definition base which reference type its name must have, and
 * supplies the procedure-group icon.
 */
package com.intellij.sql.dialects.oracle.psi;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.DatabaseIcons;
import com.intellij.psi.StubBasedPsiElement;
import com.intellij.sql.dialects.oracle.OracleElementTypes;
import com.intellij.sql.psi.SqlCreateStatement;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.stubs.SqlNamedElementStub;
import com.intellij.sql.psi.stubs.SqlStubbedDefinitionImpl;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class OraCreatePackageStatement extends SqlStubbedDefinitionImpl<SqlNamedElementStub<OraCreatePackageStatement>> implements SqlCreateStatement, StubBasedPsiElement<SqlNamedElementStub<OraCreatePackageStatement>> {
  public OraCreatePackageStatement(@NotNull ASTNode node) {
    super(node);
  }

  /**
   * Stub path: the element type is read from the stub itself, so the stub must carry this
   * element's type.
   */
  public OraCreatePackageStatement(SqlNamedElementStub<OraCreatePackageStatement> stub) {
    super(stub, stub.getStubType());
  }

  @Override
  protected SqlReferenceElementType getExpectedNameReferenceElementType() {
    return OracleElementTypes.Extra.ORA_PACKAGE_REFERENCE;
  }

  @Override
  public Icon getIcon() {
    return DatabaseIcons.PROC_GROUP_ICON;
  }
}
