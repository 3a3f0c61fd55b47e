package com.intellij.lang.javascript.refactoring;

import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.psi.ElementDescriptionLocation;
import com.intellij.psi.ElementDescriptionProvider;
import com.intellij.psi.ElementDescriptionUtil;
import com.intellij.refactoring.util.RefactoringDescriptionLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Describes an element as a member of a given class rather than of the class it is in now, e.g. a
 * member about to be moved.
 */
public class JSRefactoringDescriptionLocation extends RefactoringDescriptionLocation {
  private final JSClass myParentClass;

  private JSRefactoringDescriptionLocation(JSClass parentClass) {
    super(true);
    myParentClass = parentClass;
  }

  /** Without a class, the element is described with its own parent. */
  public static ElementDescriptionLocation overrideParentClass(@Nullable JSClass parentClass) {
    // The constructor is private, so every instance made here has a non-null class.
    return parentClass == null ? WITH_PARENT : new JSRefactoringDescriptionLocation(parentClass);
  }

  public ElementDescriptionProvider getDefaultProvider() {
    // The location argument is ignored. The result is the element's description, then " of ", then
    // the class's description, both given without their parents.
    return (element, location) -> ElementDescriptionUtil.getElementDescription(element, WITHOUT_PARENT) + " of " +
                                  ElementDescriptionUtil.getElementDescription(myParentClass, WITHOUT_PARENT);
  }
}
