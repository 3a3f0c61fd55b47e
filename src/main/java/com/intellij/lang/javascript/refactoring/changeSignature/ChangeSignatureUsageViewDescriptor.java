/*
 * Gives the change-signature usage view its declaration elements and a localized header for them.
 * The elements are read once, in the constructor, from the UsageInfo objects in iteration order.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.ui.UsageViewDescriptorAdapter;
import com.intellij.usageView.UsageInfo;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class ChangeSignatureUsageViewDescriptor extends UsageViewDescriptorAdapter {
  protected PsiElement[] myDeclarationsElements;

  public ChangeSignatureUsageViewDescriptor(Collection<UsageInfo> declarationsToRefactor) {
    Collection<PsiElement> declarationsElements = new ArrayList<PsiElement>(declarationsToRefactor.size());

    for (UsageInfo info : declarationsToRefactor) {
      declarationsElements.add(info.getElement());
    }

    // The array is filled once here, so later changes to the passed collection do not show up;
    // getElements returns this same array on every call.
    myDeclarationsElements = declarationsElements.toArray(new PsiElement[declarationsElements.size()]);
  }

  public
  @NotNull
  PsiElement[] getElements() {
    return myDeclarationsElements;
  }

  public String getProcessedElementsHeader() {
    return JSBundle.message("change.signature.usage.view.declarations.header");
  }
}
