/*
 * Filters scope-processor candidates by the kinds of database element the caller expects. The
 * expected kinds arrive as a set through the EXPECTED_TYPE event and default to ANY. checkType
 * passes each candidate to acceptsElement. That method maps the candidate to a DbElementType with
 * getElementType and applies a chain of compatibility rules before falling back to exact or
 * delegated matching.
 */
package com.intellij.sql.psi.impl;

import com.intellij.persistence.database.psi.DbElement;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.StubBasedPsiElement;
import com.intellij.psi.scope.BaseScopeProcessor;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlFunctionCallExpression;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlSelectClause;
import com.intellij.sql.psi.SqlSynonymDefinition;

import java.util.Collections;
import java.util.Set;

public abstract class SqlScopeProcessor extends BaseScopeProcessor {
  /**
   * Sent via handleEvent with a Set<DbElementType> as the associated object; it is matched by
   * identity, so callers must pass this very instance.
   */
  public static PsiScopeProcessor.Event EXPECTED_TYPE = new PsiScopeProcessor.Event(){};
  /**
   * Stays ANY until an EXPECTED_TYPE event replaces it; later events overwrite earlier ones.
   */
  private Set<DbElementType> myExpectedType = Collections.<DbElementType>singleton(SqlDbElementType.ANY);

  protected boolean checkType(Object element) {
    return acceptsElement(element, myExpectedType);
  }

  @Override
  public void handleEvent(PsiScopeProcessor.Event event, Object associated) {
    if (event == EXPECTED_TYPE) {
      //noinspection unchecked
      myExpectedType = (Set<DbElementType>) associated;
    }
    else {
      super.handleEvent(event, associated);
    }
  }

  public Set<DbElementType> getExpectedTypes() {
    return myExpectedType;
  }

  /**
   * Returns true on the first rule that matches, so the order only matters for speed, not outcome.
   * For example, a variable definition has type VARIABLE, and with expected {COLUMN} it is
   * accepted by the parameter/variable/function rule. With expected {CURSOR} it falls through to
   * exact and delegated matching.
   */
  public static boolean acceptsElement(Object namedElement, Set<DbElementType> expectedTypes) {
    // A synonym is accepted on its own definition type before getElementType replaces that with
    // the type of its target.
    if (namedElement instanceof SqlSynonymDefinition && expectedTypes.contains(((SqlSynonymDefinition)namedElement).getDefinitionType())) return true;

    DbElementType actualType = getElementType(namedElement);

    // A unique key definition is reported as a CONSTRAINT but is also accepted where an INDEX is
    // expected.
    if (actualType == SqlDbElementType.CONSTRAINT && expectedTypes.contains(SqlDbElementType.INDEX) &&
        namedElement instanceof StubBasedPsiElement && ((StubBasedPsiElement)namedElement).getElementType() == SqlCompositeElementTypes.SQL_UNIQUE_KEY_DEFINITION) {
      return true;
    }

    if ((actualType == SqlDbElementType.PARAMETER || actualType == SqlDbElementType.VARIABLE || actualType == SqlDbElementType.FUNCTION) &&
        expectedTypes.contains(SqlDbElementType.COLUMN)) return true;

    if (actualType == SqlDbElementType.PARAMETER && (expectedTypes.contains(SqlDbElementType.VARIABLE) || expectedTypes.contains(SqlDbElementType.CURSOR))) return true;
    if (actualType == SqlDbElementType.VARIABLE && (expectedTypes.contains(SqlDbElementType.COLUMN) || expectedTypes.contains(SqlDbElementType.TABLE))) return true;
    if (actualType == SqlDbElementType.LOCAL_ALIAS && expectedTypes.contains(SqlDbElementType.TABLE)) return true;

    if (actualType == SqlDbElementType.SEQUENCE && expectedTypes.contains(SqlDbElementType.TABLE)) return true;
    if (actualType == SqlDbElementType.TABLE && expectedTypes.contains(SqlDbElementType.TYPE)) return true;
    if (actualType == SqlDbElementType.MODULE && expectedTypes.contains(SqlDbElementType.SCHEMA)) return true;

    // An alias whose parent is a select clause may satisfy a COLUMN lookup; other aliases only
    // match TABLE or exact types.
    if (actualType == SqlDbElementType.LOCAL_ALIAS) {
      // a local alias declared in a select clause may stand for a column
      if (expectedTypes.contains(SqlDbElementType.COLUMN) &&
          namedElement instanceof PsiElement &&
          ((PsiElement)namedElement).getParent() instanceof SqlSelectClause) return true;
      if (expectedTypes.contains(SqlDbElementType.TABLE)) return true;
    }

    if (expectedTypes.contains(actualType)) return true;

    // Any remaining match is left to each expected type's own accepts check.
    for (DbElementType expectedType : expectedTypes) {
      if (expectedType.accepts(actualType)) return true;
    }

    return false;
  }

  /**
   * The order of checks matters. Function definitions are tested first. Synonyms resolve to their
   * target's type before the general definition branch. Function calls and references report the
   * target type of their reference element. Anything unrecognised maps to ANY.
   */
  public static DbElementType getElementType(Object namedElement) {
    return namedElement instanceof SqlFunctionDefinition
           ? SqlDbElementType.FUNCTION
           : namedElement instanceof SqlSynonymDefinition
             ? SqlImplUtil.resolveSynonymTargetType((SqlSynonymDefinition)namedElement)
             : namedElement instanceof SqlDefinition
               ? ((SqlDefinition)namedElement).getDefinitionType()
               : namedElement instanceof DbElement
                 ? ((DbElement)namedElement).getType()
                 : namedElement instanceof SqlFunctionCallExpression
                   ? ((SqlFunctionCallExpression)namedElement).getNameElement().getReferenceElementType().getTargetType()
                   : namedElement instanceof SqlReferenceExpression
                     ? ((SqlReferenceExpression)namedElement).getReferenceElementType().getTargetType()
                     : SqlDbElementType.ANY;
  }
}
