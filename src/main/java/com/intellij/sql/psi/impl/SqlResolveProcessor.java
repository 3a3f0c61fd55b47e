package com.intellij.sql.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlNameElement;

/**
 * Finds the first declaration with the reference's name (case ignored) and an expected kind. A
 * definition in a schema counts only where that schema is imported, unless the reference names
 * the schema.
 */
public class SqlResolveProcessor extends SqlScopeProcessor {
  private final String myName;
  private final PsiElement myPlace;
  private String mySchemaName;
  private PsiElement myResult;

  public SqlResolveProcessor(String name, PsiElement place) {
    myName = name;
    myPlace = place;
  }

  /**
   * The schema the reference names as its qualifier.
   */
  public void setSchemaName(String schemaName) {
    mySchemaName = schemaName;
  }

  @Override
  public boolean execute(PsiElement element, ResolveState state) {
    String name = SqlImplUtil.getElementName(element);
    // Returning true keeps the walk going. A name must match ignoring case, be of an expected kind
    // and be visible in its schema.
    if (name == null || !name.equalsIgnoreCase(myName) || !checkType(element) || !isInSchema(element)) return true;
    myResult = element;
    // Returning false stops the walk, so the first declaration offered wins.
    return false;
  }

  private boolean isInSchema(PsiElement element) {
    SqlNameElement nameElement = element instanceof SqlDefinition ? ((SqlDefinition)element).getNameElement() : null;
    String schema = nameElement == null ? null : SqlImplUtil.getSchemaName(nameElement);
    if (mySchemaName == null) {
      // For an unqualified name, a definition outside any schema always counts; a definition in a
      // schema counts only if that schema is imported here.
      return schema == null || SqlImplUtil.isSchemaImported(myPlace, schema);
    }
    // For a qualified name, a definition without a schema counts if the named schema is imported;
    // otherwise the schemas must match, ignoring case.
    return schema == null ? SqlImplUtil.isSchemaImported(myPlace, mySchemaName) : schema.equalsIgnoreCase(mySchemaName);
  }

  public PsiElement getResult() {
    return myResult;
  }
}
