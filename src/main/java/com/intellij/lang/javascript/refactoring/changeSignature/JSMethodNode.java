/*
 * A node in the caller tree of change-signature propagation, which finds the functions calling the
 * method so the new parameters can be pushed up to them. computeCallers searches references in the
 * method's module and its dependencies, plus super constructor calls for constructors.
 * addCallExpression keeps only those enclosing named functions that pass several filters. Methods
 * reached downward from the method in the inheritance hierarchy are collected at construction and
 * never offered as callers. Rendering shows the formatted signature and the package of the
 * containing class.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.psi.JSArgumentList;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSFunctionExpression;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.resolve.JSInheritanceUtil;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringUtil;
import com.intellij.lang.javascript.ui.JSFormatUtil;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.ReferencesSearch;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.refactoring.changeSignature.MethodNodeBase;
import com.intellij.ui.ColoredTreeCellRenderer;
import com.intellij.ui.SimpleTextAttributes;
import com.intellij.util.Processor;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JSMethodNode extends MethodNodeBase<JSFunction> {
    private static final Logger LOG = Logger.getInstance(JSMethodNode.class.getName());
    /**
     * Filled once in the constructor and only read afterwards, by addCallExpression.
     */
    private final Collection<JSFunction> myIgnored = Collections.synchronizedCollection(new HashSet<JSFunction>());

    public JSMethodNode(JSFunction method, final Set<JSFunction> called, final Project project, final Runnable cancelCallback) {
        super(method, called, project, cancelCallback);
        // A null method leaves the ignored set empty.
        if (method != null) {
          // Every function visited by iterateMethodsDown is recorded; returning true keeps the
          // iteration going.
          JSInheritanceUtil.iterateMethodsDown(method,
                                               new Processor<JSFunction>() {
                                                 public boolean process(final JSFunction jsFunction) {
                                                   myIgnored.add(jsFunction);
                                                   return true;
                                                 }
                                               });
        }
    }

    @Override
    protected MethodNodeBase<JSFunction> createNode(final JSFunction caller, final HashSet<JSFunction> called) {
        // Child nodes share this node's project and cancel callback.
        return new JSMethodNode(caller, called, myProject, myCancelCallback);
    }

    protected List<JSFunction> computeCallers() {
        final Module module = ModuleUtil.findModuleForPsiElement(myMethod);
        LOG.assertTrue(module != null);
        // The true flag makes the search ignore the method's access scope.
        final PsiReference[] refs = ReferencesSearch.search(myMethod, GlobalSearchScope.moduleWithDependenciesScope(module), true).toArray(
                PsiReference.EMPTY_ARRAY);
        // A set, so a function calling the method several times appears only once.
        final Set<JSFunction> result = new HashSet<JSFunction>();
        for (PsiReference reference : refs) {
            if (reference instanceof JSReferenceExpression) {
                final PsiElement element = reference.getElement();
                // Only a reference that is the callee of a call counts; a reference passed as an
                // argument has a JSArgumentList parent and is skipped.
                if (element.getParent() instanceof JSCallExpression) {
                    addCallExpression((JSCallExpression)element.getParent(), result);
                }
            }
        }

        // Subclass constructors calling super(...) count as callers of a constructor.
        if (myMethod.isConstructor()) {
          for (final JSCallExpression callExpression : JSInheritanceUtil.findSuperConstructorCalls(getMethod())) {
            addCallExpression(callExpression, result);
          }
        }

        return new ArrayList<JSFunction>(result);
    }

    private void addCallExpression(final JSCallExpression callExpression, final Collection<JSFunction> result) {
      final JSFunction enclosingFunction = PsiTreeUtil.getParentOfType(callExpression, JSFunction.class);
      // Calls at top level or inside function expressions have no named caller to propagate to.
      if (enclosingFunction == null || enclosingFunction instanceof JSFunctionExpression) return;

      // Recursive calls and calls from getters or setters are dropped.
      if (myMethod.equals(enclosingFunction) || enclosingFunction.isGetProperty() || enclosingFunction.isSetProperty()) return;
      // Skips overriding methods and functions already in the called set passed down the tree.
      if (myIgnored.contains(enclosingFunction) || myCalled.contains(enclosingFunction)) return;

      // The processor rejects any function in the hierarchy that lies outside source content, so
      // library callers are dropped.
      boolean inSourceContext = JSInheritanceUtil.processHierarchy(enclosingFunction, new Processor<JSFunction>() {
            public boolean process(final JSFunction jsFunction) {
              return JSRefactoringUtil.isInSourceContent(jsFunction);
            }
          });
      if (!inSourceContext) return;
      // For every top method, one reference used as an argument to an event-listener call is
      // enough to drop the caller, since forEach returns false as soon as the processor does.
      Collection<JSFunction> tops = JSInheritanceUtil.findTopMethods(enclosingFunction);
      {

        for (final JSFunction function : tops) {
          boolean allNotEventListenerCalls = ReferencesSearch.search(function).forEach(new Processor<PsiReference>() {
            public boolean process(final PsiReference psiReference) {
              if (!(psiReference instanceof JSReferenceExpression)) {
                return true;
              }
              final PsiElement element = psiReference.getElement();

              if (!(element.getParent() instanceof JSArgumentList)) {
                return true;
              }

              // The grandparent of an argument is the call owning the argument list.
              return !JSResolveUtil.isEventListenerCall((JSCallExpression)element.getParent().getParent());
            }
          });
          if (!allNotEventListenerCalls) return;
        }
      }

      result.add(enclosingFunction);
    }

    protected void customizeRendererText(final ColoredTreeCellRenderer renderer) {
      // Disabled nodes are drawn in the excluded style; enabled ones use the tree's foreground
      // colour.
      final SimpleTextAttributes attributes = isEnabled() ? new SimpleTextAttributes(SimpleTextAttributes.STYLE_PLAIN,
                                                                                     UIUtil.getTreeForeground()) :
                                              SimpleTextAttributes.EXCLUDED_ATTRIBUTES;

      renderer.append(JSFormatUtil.formatMethod(myMethod, 4353, 2), attributes);

      JSClass containingClass = JSUtils.getMemberContainingClass(myMethod);

      if (containingClass != null) {
        // A class in the default package gets the top-level package label instead of an empty
        // string.
        String packageName = StringUtil.getPackageName(containingClass.getQualifiedName());
        renderer.append (
          "  (" + ( packageName.length() > 0 ? packageName : JSBundle.message("top.level.package") ) + ")",
          new SimpleTextAttributes(SimpleTextAttributes.STYLE_ITALIC,Color.GRAY)
        );
      }
    }
}
