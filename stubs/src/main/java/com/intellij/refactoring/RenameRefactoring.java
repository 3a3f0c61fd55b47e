// Stand-in for the host editor's RenameRefactoring: renames an element and the references to it in its use scope.
package com.intellij.refactoring;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.searches.ReferencesSearch;

import java.util.Collection;

public class RenameRefactoring {
  private final PsiElement myElement;
  private final String myNewName;

  RenameRefactoring(PsiElement element, String newName) {
    myElement = element;
    myNewName = newName;
  }

  /** References are only searched in code here: comments and other files are never searched. */
  public void setSearchInComments(boolean value) {
  }

  public void setSearchInNonJavaFiles(boolean value) {
  }

  /**
   * Renames with no preview, conflict check or command, unlike the real refactoring.
   */
  public void run() {
    Collection<PsiReference> references = ReferencesSearch.search(myElement).findAll();
    ((PsiNamedElement)myElement).setName(myNewName);
    for (PsiReference reference : references) {
      if (reference.getElement().isValid()) reference.handleElementRename(myNewName);
    }
  }
}
