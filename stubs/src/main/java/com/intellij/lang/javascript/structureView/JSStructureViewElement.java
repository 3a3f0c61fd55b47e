// Stand-in for the JavaScript plug-in's structure view node: a JavaScript scope's functions and variables.
package com.intellij.lang.javascript.structureView;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.lang.javascript.psi.JSParameter;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.ui.JSFormatUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.scope.BaseScopeProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JSStructureViewElement extends PsiTreeElementBase<JSElement> {
  public JSStructureViewElement(JSElement element) {
    super(element);
  }

  public Collection<StructureViewTreeElement> getChildrenBase() {
    List<StructureViewTreeElement> result = new ArrayList<>();
    JSResolveUtil.processDeclarationsInScope(getElement(), new BaseScopeProcessor() {
      public boolean execute(PsiElement element, com.intellij.psi.ResolveState state) {
        if (!(element instanceof JSParameter) && ((JSNamedElement)element).getName() != null) {
          result.add(new JSStructureViewElement((JSElement)element));
        }
        return true;
      }
    }, null);
    return result;
  }

  /** "name(a, b)" for a function, the name for a variable. */
  public String getPresentableText() {
    JSElement element = getElement();
    if (element instanceof JSFunction) return JSFormatUtil.formatMethod((JSFunction)element, 0, 0);
    return element instanceof JSVariable ? ((JSVariable)element).getName() : element.getContainingFile().getName();
  }
}
