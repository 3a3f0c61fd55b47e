/*
 * Tells the IDE's refactoring framework which JavaScript refactorings apply and supplies their
 * handlers. Safe delete and in-place rename are decided by checks on the element's type, name and
 * use scope. The introduce variable, extract function and introduce parameter getters each build a
 * new handler on every call and never return null.
 */
package com.intellij.lang.javascript.refactoring;

import com.intellij.lang.javascript.index.JSNamedElementIndexItemBase;
import com.intellij.lang.javascript.index.JSNamedElementProxy;
import com.intellij.lang.javascript.psi.JSDefinitionExpression;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.lang.javascript.psi.JSProperty;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.ecmal4.JSNamespaceDeclaration;
import com.intellij.lang.javascript.refactoring.extractMethod.JSExtractFunctionHandler;
import com.intellij.lang.javascript.refactoring.introduceParameter.JSIntroduceParameterHandler;
import com.intellij.lang.javascript.refactoring.introduceVariable.JSIntroduceVariableHandler;
import com.intellij.lang.refactoring.RefactoringSupportProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.LocalSearchScope;
import com.intellij.refactoring.RefactoringActionHandler;

import org.jetbrains.annotations.Nullable;

public class JavascriptRefactoringSupportProvider extends RefactoringSupportProvider {
  public boolean isSafeDeleteAvailable(final PsiElement element) {
    // These PSI types qualify for safe delete directly, provided they have a name, which is
    // checked below.
    boolean simpleElement = element instanceof JSFunction ||
      element instanceof JSVariable ||
      element instanceof JSNamespaceDeclaration ||
      element instanceof JSDefinitionExpression ||
      element instanceof JSProperty ||
      element instanceof JSClass;

    if (simpleElement || element instanceof JSNamedElementProxy) {
      // For an index proxy the result rests only on its item type: every kind except
      // AttributeValue is accepted.
      if (element instanceof JSNamedElementProxy) {
        final JSNamedElementIndexItemBase.NamedItemType namedItemType = ((JSNamedElementProxy)element).getType();
        simpleElement = namedItemType != JSNamedElementIndexItemBase.NamedItemType.AttributeValue;
      }

      // Reached only when an accepted type or a proxy matched, so the cast applies only to those;
      // an element whose name is null is rejected.
      return simpleElement && ((JSNamedElement)element).getName() != null;
    }
    return false;
  }

  @Nullable
  public RefactoringActionHandler getIntroduceVariableHandler() {
    return new JSIntroduceVariableHandler();
  }

  @Nullable
  public RefactoringActionHandler getExtractMethodHandler() {
    return new JSExtractFunctionHandler();
  }

  public boolean isInplaceRenameAvailable(final PsiElement element, final PsiElement context) {
    // In-place rename needs a named element whose use scope is a LocalSearchScope, and excludes
    // anything JSPropertyFunctionRenameProcessor reports as a field with accessors.
    return element instanceof JSNamedElement &&
           element.getUseScope() instanceof LocalSearchScope &&
           !JSPropertyFunctionRenameProcessor.isFieldWithAccessors(element);
  }

  public RefactoringActionHandler getIntroduceParameterHandler() {
    return new JSIntroduceParameterHandler();
  }
}
