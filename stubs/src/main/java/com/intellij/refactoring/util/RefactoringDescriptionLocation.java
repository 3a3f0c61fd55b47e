// Stand-in for the host editor's descriptions in refactoring messages: the kind and name of an
// element ("parameter b"), with the element it is in when asked ("variable c of function foo").
package com.intellij.refactoring.util;

import com.intellij.psi.ElementDescriptionLocation;
import com.intellij.psi.ElementDescriptionProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;

public class RefactoringDescriptionLocation extends ElementDescriptionLocation {
  public static final RefactoringDescriptionLocation WITH_PARENT = new RefactoringDescriptionLocation(true);
  public static final RefactoringDescriptionLocation WITHOUT_PARENT = new RefactoringDescriptionLocation(false);
  private final boolean myWithParent;

  protected RefactoringDescriptionLocation(boolean withParent) {
    myWithParent = withParent;
  }

  public ElementDescriptionProvider getDefaultProvider() {
    return (element, location) -> {
      String description = describe(element);
      if (!myWithParent) return description;
      PsiElement parent = element.getParent();
      while (parent != null && !(parent instanceof PsiNamedElement && ((PsiNamedElement)parent).getName() != null)) parent = parent.getParent();
      return parent == null || parent instanceof PsiFile ? description : description + " of " + describe(parent);
    };
  }

  /** The kind, from the PSI class's name ("Variable", "FunctionExpression"...), and the name. */
  public static String describe(PsiElement element) {
    String kind = element.getClass().getSimpleName().replace("Impl", "").replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase();
    String name = element instanceof PsiNamedElement ? ((PsiNamedElement)element).getName() : null;
    return name == null ? kind : kind + " " + name;
  }
}
