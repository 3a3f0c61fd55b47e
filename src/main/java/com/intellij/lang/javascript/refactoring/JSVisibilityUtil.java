package com.intellij.lang.javascript.refactoring;

import com.intellij.lang.ASTNode;
import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.openapi.util.Comparing;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.Locale;

/**
 * Visibility keywords of ECMAScript 4 declarations and the rules of who may see a member. A
 * declaration without an attribute list (all of plain JavaScript) is visible everywhere.
 */
public class JSVisibilityUtil {
  public static String getVisibilityKeyword(JSAttributeList.AccessType accessType) {
    // PACKAGE_LOCAL is spelled "internal"; the others use their lowercased name, so PROTECTED
    // gives "protected". Locale.ENGLISH keeps the result independent of the default locale, whose
    // case rules (Turkish, for example) could change the letter "I".
    return accessType == JSAttributeList.AccessType.PACKAGE_LOCAL ? "internal" : accessType.name().toLowerCase(Locale.ENGLISH);
  }

  /** Removes the visibility keyword and the white space after it; a null list has nothing to remove. */
  public static void removeAccessModifier(JSAttributeList attributeList) {
    if (attributeList == null) return;
    for (ASTNode child = attributeList.getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (isVisibilityKeyword(child.getText())) {
        ASTNode next = child.getTreeNext();
        // removeRange keeps its second node, so the end is set past one following white space. A
        // null end removes to the end of the list. Only the first keyword found is removed.
        attributeList.getNode().removeRange(child, next != null && next.getElementType() == JSTokenTypes.WHITE_SPACE ? next.getTreeNext() : next);
        return;
      }
    }
  }

  public static void setVisibility(JSAttributeList attributeList, JSAttributeList.AccessType accessType) {
    // The old keyword must be removed first, or the list would hold two. attributeList must not be
    // null here.
    removeAccessModifier(attributeList);
    ASTNode first = attributeList.getNode().getFirstChildNode();
    if (first != null) attributeList.getNode().addLeaf(JSTokenTypes.WHITE_SPACE, " ", first);
    // The keyword is inserted before the space added above, giving "keyword rest". An empty list
    // gets only the keyword.
    attributeList.getNode().addLeaf(JSTokenTypes.KEYWORD, getVisibilityKeyword(accessType), attributeList.getNode().getFirstChildNode());
  }

  private static boolean isVisibilityKeyword(String text) {
    for (JSAttributeList.AccessType type : JSAttributeList.AccessType.values()) {
      if (getVisibilityKeyword(type).equals(text)) return true;
    }
    return false;
  }

  /** With a null attribute list the element's own list decides; without any, the element is visible. */
  public static boolean isAccessible(PsiElement element, JSAttributeList attributeList, JSClass targetClass, PsiElement place) {
    if (attributeList == null && element instanceof JSAttributeListOwner) attributeList = ((JSAttributeListOwner)element).getAttributeList();
    return attributeList == null || isAccessible(element, attributeList.getAccessType(), targetClass, place);
  }

  /**
   * Public is seen from everywhere, private only inside its class, protected inside its class and
   * the classes extending it, package-local inside its package. The class is the target class when
   * one is given, else the element's own.
   */
  public static boolean isAccessible(PsiElement element, JSAttributeList.AccessType accessType, JSClass targetClass, PsiElement place) {
    JSClass clazz = targetClass != null ? targetClass : JSUtils.getMemberContainingClass(element);
    switch (accessType) {
      case PUBLIC:
        return true;
      case PRIVATE:
        // place may be the class itself. An element outside any class is visible everywhere.
        return clazz == null || PsiTreeUtil.isAncestor(clazz, place, false);
      case PROTECTED:
        // Only the first super class of each class is followed.
        for (JSClass c = JSResolveUtil.getClassOfContext(place); c != null; c = c.getSuperClasses().length > 0 ? c.getSuperClasses()[0] : null) {
          if (c == clazz) return true;
        }
        // Without a class, protected restricts nothing.
        return clazz == null;
      default:
        // This covers package-local and any other access type: the package names must match, and
        // two nulls count as equal. The class's package is used when the class is known, else the
        // element's.
        return Comparing.equal(JSResolveUtil.getPackageNameFromPlace(clazz != null ? clazz : element), JSResolveUtil.getPackageNameFromPlace(place));
    }
  }
}
