package com.intellij.lang.javascript.refactoring.util;

import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.flex.ImportUtils;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.ecmal4.JSNamespaceDeclaration;
import com.intellij.lang.javascript.psi.impl.JSChangeUtil;
import com.intellij.lang.javascript.refactoring.FormatFixer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.PsiUtilBase;
import com.intellij.util.IncorrectOperationException;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers shared by the JavaScript refactorings.
 */
public class JSRefactoringUtil {
  /** True when the element's file lies in the project's sources (not a library or predefined file). */
  public static boolean isInSourceContent(PsiElement element) {
    final VirtualFile file = PsiUtilBase.getVirtualFile(element);
    // An element without a virtual file counts as not in source content.
    return file != null && ProjectRootManager.getInstance(element.getProject()).getFileIndex().isInSourceContent(file);
  }

  /**
   * The type element that the text makes in a declaration "function dummy():type", or null when the
   * text makes no type there.
   */
  @Nullable
  public static PsiElement createTypeElement(Project project, String typeText) {
    try {
      // The text is parsed as ECMAScript 4 inside a dummy declaration, so "flash.events.Event"
      // yields its reference expression. Text that does not produce a function yields null.
      final PsiElement dummy = JSChangeUtil.createJSTreeFromText(project, "function dummy():" + typeText + "{}",
                                                                 JavaScriptSupportLoader.ECMA_SCRIPT_L4).getPsi();
      return dummy instanceof JSFunction ? ((JSFunction)dummy).getReturnTypeElement() : null;
    }
    catch (IncorrectOperationException e) {
      // A parse failure is reported as null, never thrown.
      return null;
    }
  }

  /**
   * No type, "*" and the rest type always resolve, "void" only where allowed; other types must
   * name a declaration.
   */
  public static boolean isResolvableType(String typeText, PsiElement context, boolean allowVoid, boolean allowEllipsis) {
    if (StringUtil.isEmpty(typeText) || "*".equals(typeText) || allowVoid && "void".equals(typeText) ||
        allowEllipsis && isEllipsisType(typeText)) {
      return true;
    }
    final PsiElement typeElement = createTypeElement(context.getProject(), typeText);
    // Anything other than a resolving reference counts as unresolvable, including text that fails
    // to parse.
    return typeElement instanceof JSReferenceExpression && ((JSReferenceExpression)typeElement).resolve() != null;
  }

  public static boolean isEllipsisType(String typeText) {
    return "...".equals(typeText);
  }

  public static void format(List<FormatFixer> formatters) {
    for (FormatFixer formatter : formatters) {
      // Formatters run in list order. Those whose element is no longer valid do nothing.
      formatter.fixFormat();
    }
  }

  /**
   * Sets the return type of a function or the type of a variable; an empty type removes it. A
   * qualified type is imported when asked.
   */
  public static void setType(PsiElement element, String typeText, boolean addImport) {
    // An element that is not a function must be a JSVariable, or the cast throws.
    final PsiElement oldType = element instanceof JSFunction ? ((JSFunction)element).getReturnTypeElement() : ((JSVariable)element).getTypeElement();
    if (oldType != null) {
      PsiElement colon = oldType.getPrevSibling();
      while (colon instanceof PsiWhiteSpace) colon = colon.getPrevSibling();
      element.deleteChildRange(colon, oldType);
    }
    if (StringUtil.isEmpty(typeText)) return;

    final PsiElement newType = createTypeElement(element.getProject(), typeText);
    // This is thrown after the old type has already been removed, so the element is left untyped.
    if (newType == null) throw new IncorrectOperationException("Invalid type: " + typeText);
    final PsiElement anchor = element instanceof JSFunction ? ((JSFunction)element).getParameterList() : ((JSNamedElement)element).getNameIdentifier();
    final PsiElement added = element.addAfter(newType, anchor);
    // The colon is inserted before the new type, giving "(a):T" for a function and "x:T" for a
    // variable.
    element.getNode().addLeaf(JSTokenTypes.COLON, ":", added.getNode());
    // Only a qualified name, one that contains a dot, is imported.
    if (addImport && typeText.contains(".")) ImportUtils.doImport(element, typeText, true);
  }

  /** True for one of the moved members, an element inside one, or an element of the target class. */
  public static boolean isOrWillBeInTargetClass(PsiElement element, Collection<? extends JSAttributeListOwner> membersToMove,
                                                JSClass targetClass, boolean includeSuperClasses) {
    for (JSAttributeListOwner member : membersToMove) {
      // isAncestor with strict set to false also matches the member itself.
      if (PsiTreeUtil.isAncestor(member, element, false)) return true;
    }
    // Without includeSuperClasses only the target class is checked. With it, the chain of first
    // super classes is checked too.
    for (JSClass clazz = targetClass; clazz != null; clazz = includeSuperClasses && clazz.getSuperClasses().length > 0 ? clazz.getSuperClasses()[0] : null) {
      if (PsiTreeUtil.isAncestor(clazz, element, false)) return true;
    }
    return false;
  }

  /** The namespace an ECMAScript 4 declaration is put in by its attribute list, or null. */
  @Nullable
  public static JSNamespaceDeclaration getNamespace(PsiElement element) {
    final JSAttributeList attributeList = element instanceof JSAttributeListOwner ? ((JSAttributeListOwner)element).getAttributeList() : null;
    final JSReferenceExpression namespace = attributeList != null ? attributeList.getNamespaceElement() : null;
    final PsiElement resolved = namespace != null ? namespace.resolve() : null;
    // Null when there is no attribute list, no namespace reference, or the reference does not
    // resolve to a namespace declaration.
    return resolved instanceof JSNamespaceDeclaration ? (JSNamespaceDeclaration)resolved : null;
  }
}
