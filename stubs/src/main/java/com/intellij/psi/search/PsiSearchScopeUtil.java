// Stand-in for the host editor's PsiSearchScopeUtil.
package com.intellij.psi.search;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.PsiUtilBase;

public class PsiSearchScopeUtil {
  public static boolean isInScope(SearchScope scope, PsiElement element) {
    if (scope instanceof LocalSearchScope) {
      for (PsiElement root : ((LocalSearchScope)scope).getScope()) {
        if (PsiTreeUtil.isAncestor(root, element, false)) return true;
      }
      return false;
    }
    return !(scope instanceof GlobalSearchScope) || ((GlobalSearchScope)scope).contains(PsiUtilBase.getVirtualFile(element));
  }
}
