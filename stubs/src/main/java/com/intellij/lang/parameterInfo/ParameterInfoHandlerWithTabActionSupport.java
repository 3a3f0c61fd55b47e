// Stand-in for the host's parameter info handler whose argument list the Tab action can walk.
package com.intellij.lang.parameterInfo;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

import java.util.Set;

public interface ParameterInfoHandlerWithTabActionSupport<ParameterOwner extends PsiElement, ParameterType, ActualParameterType extends PsiElement>
  extends ParameterInfoHandler<ParameterOwner, ParameterType> {
  ActualParameterType[] getActualParameters(ParameterOwner o);

  IElementType getActualParameterDelimiterType();

  IElementType getActualParametersRBraceType();

  Set<Class> getArgumentListAllowedParentClasses();

  Set<? extends Class> getArgListStopSearchClasses();

  Class<ParameterOwner> getArgumentListClass();
}
