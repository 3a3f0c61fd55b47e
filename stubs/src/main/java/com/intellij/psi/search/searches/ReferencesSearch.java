// Stand-in for the host's Find Usages search: the references to an element within its use scope (a local
// scope's subtrees, or the files under the project directory), found by asking each element's references
// whether they resolve to it.
package com.intellij.psi.search.searches;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.LocalSearchScope;
import com.intellij.psi.search.SearchScope;
import com.intellij.util.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReferencesSearch {
  public static Query<PsiReference> search(PsiElement element) {
    return search(element, element.getUseScope());
  }

  /**
   * The flag is ignored and the scope is searched as given; IntelliJ narrows it to the element's
   * use scope unless the flag is true.
   */
  public static Query<PsiReference> search(PsiElement element, SearchScope scope, boolean ignoreAccessScope) {
    return search(element, scope);
  }

  public static Query<PsiReference> search(final PsiElement element, final SearchScope scope) {
    return new Query<PsiReference>() {
      public Collection<PsiReference> findAll() {
        List<PsiReference> result = new ArrayList<>();
        for (PsiElement root : roots(element, scope)) collect(root, element, result);
        return result;
      }
    };
  }

  private static List<PsiElement> roots(PsiElement element, SearchScope scope) {
    List<PsiElement> roots = new ArrayList<>();
    if (scope instanceof LocalSearchScope) {
      for (PsiElement e : ((LocalSearchScope)scope).getScope()) roots.add(e);
      return roots;
    }
    Project project = element.getProject();
    if (project == null || project.getBaseDir() == null) {
      if (element.getContainingFile() != null) roots.add(element.getContainingFile());
      return roots;
    }
    collectFiles(project.getBaseDir(), PsiManager.getInstance(project), (GlobalSearchScope)scope, roots);
    // The element's own file is searched too, even when it is not a file of the project directory (such as one
    // shown in another language).
    PsiFile file = element.getContainingFile();
    if (file != null && !roots.contains(file)) roots.add(file);
    return roots;
  }

  private static void collectFiles(VirtualFile dir, PsiManager manager, GlobalSearchScope scope, List<PsiElement> result) {
    for (VirtualFile child : dir.getChildren()) {
      if (child.getName().startsWith(".")) continue;
      if (child.isDirectory()) {
        collectFiles(child, manager, scope, result);
      }
      else if (scope == null || scope.contains(child)) {
        PsiFile file = manager.findFile(child);
        if (file != null) result.add(file);
      }
    }
  }

  private static void collect(PsiElement root, PsiElement target, List<PsiReference> result) {
    for (PsiReference reference : root.getReferences()) {
      if (reference.isReferenceTo(target)) result.add(reference);
    }
    for (PsiElement child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
      collect(child, target, result);
    }
  }
}
