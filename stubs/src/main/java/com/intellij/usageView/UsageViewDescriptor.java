// Stand-in for the host editor's UsageViewDescriptor: what a refactoring's usage view shows.
package com.intellij.usageView;

import com.intellij.psi.PsiElement;

public interface UsageViewDescriptor {
  PsiElement[] getElements();

  String getProcessedElementsHeader();
}
