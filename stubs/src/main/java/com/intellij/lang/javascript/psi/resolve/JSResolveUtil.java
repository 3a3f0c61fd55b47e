// Stand-in for the JavaScript plug-in's resolve utilities: scopes of local declarations and the
// project-wide lookup of a (qualified) name among the JavaScript of the project's files, the
// scripts of its HTML files and the predefined library files.
package com.intellij.lang.javascript.psi.resolve;

import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.psi.*;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.libraries.scripting.ScriptingIndexableSetContributor;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.List;

public class JSResolveUtil {
  public static JSClass getClassOfContext(PsiElement element) {
    return PsiTreeUtil.getParentOfType(element, JSClass.class, false);
  }

  public static boolean isEventListenerCall(JSCallExpression call) {
    JSExpression method = call.getMethodExpression();
    return method instanceof JSReferenceExpression && "addEventListener".equals(((JSReferenceExpression)method).getReferencedName());
  }

  /** True for the name of the declaration it stands in. */
  public static boolean isSelfReference(PsiElement element) {
    return element.getParent() instanceof JSNamedElement && ((JSNamedElement)element.getParent()).getNameIdentifier() == element;
  }

  /** The field behind a get/set property is the property name with an underscore. */
  public static String transformAccessorNameToPropertyName(String name, Project project) {
    return "_" + name;
  }

  /** Plain JavaScript has no packages. */
  public static String getPackageNameFromPlace(PsiElement place) {
    return "";
  }

  /** The outermost reference expression that has this one as its qualifier chain. */
  public static JSElement getTopReferenceExpression(JSReferenceExpression expression) {
    JSReferenceExpression top = expression;
    while (top.getParent() instanceof JSReferenceExpression && ((JSReferenceExpression)top.getParent()).getQualifier() == top) {
      top = (JSReferenceExpression)top.getParent();
    }
    return top;
  }

  /** Feeds the variables and function declarations of the scope, not entering nested functions. */
  public static boolean processDeclarationsInScope(PsiElement scope, PsiScopeProcessor processor, ResolveState state) {
    for (PsiElement child : scope.getChildren()) {
      if ((child instanceof JSVariable || child instanceof JSFunction && !(child instanceof JSFunctionExpression)) &&
          !processor.execute(child, state)) {
        return false;
      }
      if (!(child instanceof JSFunction) && !processDeclarationsInScope(child, processor, state)) return false;
    }
    return true;
  }

  /** "a.b.C" for a chain of plain names, else null. */
  public static String getQualifiedText(JSReferenceExpression expression) {
    JSExpression qualifier = expression.getQualifier();
    String name = expression.getReferencedName();
    if (name == null || qualifier == null) return name;
    String prefix = qualifier instanceof JSReferenceExpression ? getQualifiedText((JSReferenceExpression)qualifier) : null;
    return prefix == null ? null : prefix + "." + name;
  }

  /**
   * The qualified name a declaration is known by from everywhere: a top-level function or
   * variable, an assigned a.b.c, or a property of an object literal given to one of those; null for
   * local declarations.
   */
  public static String getQualifiedName(JSNamedElement element) {
    if (element instanceof JSDefinitionExpression) {
      JSExpression expression = ((JSDefinitionExpression)element).getExpression();
      return expression instanceof JSReferenceExpression ? getQualifiedText((JSReferenceExpression)expression) : null;
    }
    if (element instanceof JSProperty) {
      PsiElement owner = element.getParent().getParent();
      if (owner instanceof JSAssignmentExpression) owner = ((JSAssignmentExpression)owner).getLOperand();
      String prefix = owner instanceof JSNamedElement ? getQualifiedName((JSNamedElement)owner) : null;
      return prefix == null ? null : prefix + "." + element.getName();
    }
    if ((element instanceof JSVariable || element instanceof JSFunction) && !(element instanceof JSParameter) &&
        PsiTreeUtil.getParentOfType(element, JSFunction.class) == null) {
      return element.getName();
    }
    return null;
  }

  /** The first declaration of the qualified name, looked up in the place's own file first. */
  public static PsiElement findGlobalDeclaration(Project project, String qualifiedName, PsiElement place) {
    List<PsiElement> roots = new ArrayList<>();
    PsiFile own = place.getContainingFile();
    if (own != null) collectScriptRoots(own, roots);
    for (PsiFile file : getJavaScriptFiles(project)) {
      if (!file.equals(own)) collectScriptRoots(file, roots);
    }
    for (PsiElement root : roots) {
      for (JSNamedElement element : PsiTreeUtil.findChildrenOfType(root, JSNamedElement.class)) {
        if (qualifiedName.equals(getQualifiedName(element))) return element;
      }
    }
    return null;
  }

  private static void collectScriptRoots(PsiElement element, List<PsiElement> roots) {
    if (element instanceof JSFile || element.getNode() != null && element.getNode().getElementType() == JSElementTypes.EMBEDDED_CONTENT) {
      roots.add(element);
      return;
    }
    for (PsiElement child : element.getChildren()) collectScriptRoots(child, roots);
  }

  /** The project's files that may hold JavaScript, then the predefined library files. */
  public static List<PsiFile> getJavaScriptFiles(Project project) {
    List<PsiFile> result = new ArrayList<>();
    collectFiles(project, project.getBaseDir(), result);
    for (ScriptingIndexableSetContributor contributor : ScriptingIndexableSetContributor.EP_NAME.getExtensionList()) {
      for (VirtualFile file : contributor.getPredefinedFilesToIndex()) {
        PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
        if (psiFile != null) result.add(psiFile);
      }
    }
    return result;
  }

  private static void collectFiles(Project project, VirtualFile dir, List<PsiFile> result) {
    if (dir == null) return;
    for (VirtualFile file : dir.getChildren()) {
      if (file.isDirectory()) {
        if (!file.getName().startsWith(".")) collectFiles(project, file, result);
      }
      else if (file.getName().matches(".*\\.(js|html?|xml)")) {
        PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
        if (psiFile != null) result.add(psiFile);
      }
    }
  }
}
