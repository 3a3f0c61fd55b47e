// Stand-in for the host editor's PsiTreeUtil: walks the PSI tree by parents, children and leaves.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PsiTreeUtil {
  private static boolean instanceOf(Object o, Class<?>... classes) {
    for (Class<?> c : classes) {
      if (c.isInstance(o)) return true;
    }
    return false;
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass) {
    return getParentOfType(element, aClass, true);
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict) {
    if (element == null) return null;
    if (strict) element = element.getParent();
    while (element != null && !aClass.isInstance(element)) {
      if (element instanceof PsiFile) return null;
      element = element.getParent();
    }
    return aClass.cast(element);
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict,
                                                                   Class<? extends PsiElement>... stopAt) {
    if (element == null) return null;
    if (strict) element = element.getParent();
    while (element != null && !aClass.isInstance(element)) {
      if (instanceOf(element, stopAt) || element instanceof PsiFile) return null;
      element = element.getParent();
    }
    return aClass.cast(element);
  }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<? extends T>... classes) {
    if (element == null) return null;
    for (element = element.getParent(); element != null; element = element.getParent()) {
      if (instanceOf(element, classes)) return (T)element;
      if (element instanceof PsiFile) return null;
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> T getNonStrictParentOfType(PsiElement element, Class<? extends T>... classes) {
    for (; element != null; element = element.getParent()) {
      if (instanceOf(element, classes)) return (T)element;
      if (element instanceof PsiFile) return null;
    }
    return null;
  }

  public static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> aClass) {
    if (element == null) return null;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> T[] getChildrenOfType(PsiElement element, Class<T> aClass) {
    if (element == null) return null;
    List<T> result = getChildrenOfTypeAsList(element, aClass);
    return result.isEmpty() ? null : result.toArray((T[])Array.newInstance(aClass, result.size()));
  }

  public static <T extends PsiElement> List<T> getChildrenOfTypeAsList(PsiElement element, Class<T> aClass) {
    List<T> result = new ArrayList<>();
    if (element == null) return result;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
    }
    return result;
  }

  /** The first descendant (depth first, the element itself excluded) of one of the classes. */
  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> T findChildOfAnyType(PsiElement element, Class<? extends T>... classes) {
    if (element == null) return null;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (instanceOf(child, classes)) return (T)child;
      T found = findChildOfAnyType(child, classes);
      if (found != null) return found;
    }
    return null;
  }

  public static <T extends PsiElement> T findChildOfType(PsiElement element, Class<T> aClass) {
    return findChildOfAnyType(element, aClass);
  }

  public static <T extends PsiElement> Collection<T> findChildrenOfType(PsiElement element, Class<T> aClass) {
    List<T> result = new ArrayList<>();
    collect(element, aClass, result);
    return result;
  }

  private static <T extends PsiElement> void collect(PsiElement element, Class<T> aClass, List<T> result) {
    if (element == null) return;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
      collect(child, aClass, result);
    }
  }

  public static boolean isAncestor(PsiElement ancestor, PsiElement element, boolean strict) {
    if (ancestor == null) return false;
    for (PsiElement e = strict ? element.getParent() : element; e != null; e = e.getParent()) {
      if (e == ancestor) return true;
      if (e instanceof PsiFile) break;
    }
    return false;
  }

  public static PsiElement findCommonParent(PsiElement a, PsiElement b) {
    for (PsiElement e = a; e != null; e = e.getParent()) {
      if (isAncestor(e, b, false)) return e;
    }
    return null;
  }

  public static PsiElement firstChild(PsiElement element) {
    PsiElement child;
    while ((child = element.getFirstChild()) != null) element = child;
    return element;
  }

  public static PsiElement lastChild(PsiElement element) {
    PsiElement child;
    while ((child = element.getLastChild()) != null) element = child;
    return element;
  }

  public static PsiElement nextLeaf(PsiElement element) {
    for (PsiElement e = element; e != null && !(e instanceof PsiFile); e = e.getParent()) {
      PsiElement next = e.getNextSibling();
      if (next != null) return firstChild(next);
    }
    return null;
  }

  public static PsiElement prevLeaf(PsiElement element) {
    for (PsiElement e = element; e != null && !(e instanceof PsiFile); e = e.getParent()) {
      PsiElement prev = e.getPrevSibling();
      if (prev != null) return lastChild(prev);
    }
    return null;
  }

  public static PsiElement skipSiblingsForward(PsiElement element, Class<? extends PsiElement>... skip) {
    if (element == null) return null;
    for (PsiElement e = element.getNextSibling(); e != null; e = e.getNextSibling()) {
      if (!instanceOf(e, skip)) return e;
    }
    return null;
  }

  public static PsiElement skipSiblingsBackward(PsiElement element, Class<? extends PsiElement>... skip) {
    if (element == null) return null;
    for (PsiElement e = element.getPrevSibling(); e != null; e = e.getPrevSibling()) {
      if (!instanceOf(e, skip)) return e;
    }
    return null;
  }

  public static <T extends PsiElement> T getNextSiblingOfType(PsiElement sibling, Class<T> aClass) {
    if (sibling == null) return null;
    for (PsiElement e = sibling.getNextSibling(); e != null; e = e.getNextSibling()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
    }
    return null;
  }

  public static <T extends PsiElement> T getPrevSiblingOfType(PsiElement sibling, Class<T> aClass) {
    if (sibling == null) return null;
    for (PsiElement e = sibling.getPrevSibling(); e != null; e = e.getPrevSibling()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
    }
    return null;
  }
}
