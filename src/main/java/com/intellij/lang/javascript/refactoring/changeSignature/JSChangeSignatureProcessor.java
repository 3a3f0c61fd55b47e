/*
 * Changes a JavaScript or ActionScript function's name, visibility, return type and parameter
 * list, and updates every call that must follow. findUsages searches references to the function,
 * to its paired accessor and backing field, to subclass super-constructor calls, and to callers of
 * the methods chosen for parameter propagation. Declarations go into the shared set
 * myDeclarationsToRefactor, and call sites go into OtherUsageInfo records. preprocessUsages reads
 * both to collect conflicts. performRefactoring then rewrites every declaration before any call
 * site, rebinding references and rebuilding argument lists. It gathers the touched files so their
 * imports are optimized and formatted once at the end.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.JSTokenTypes;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.flex.ECMAScriptImportOptimizer;
import com.intellij.lang.javascript.flex.ImportUtils;
import com.intellij.lang.javascript.psi.JSArgumentList;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSNamedElement;
import com.intellij.lang.javascript.psi.JSParameter;
import com.intellij.lang.javascript.psi.JSParameterList;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.e4x.JSE4XNamespaceReference;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.ecmal4.JSSuperExpression;
import com.intellij.lang.javascript.psi.impl.JSChangeUtil;
import com.intellij.lang.javascript.psi.impl.JSPsiImplUtils;
import com.intellij.lang.javascript.psi.resolve.JSInheritanceUtil;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.resolve.ResolveProcessor;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.lang.javascript.refactoring.FormatFixer;
import com.intellij.lang.javascript.refactoring.JSVisibilityUtil;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringConflictsUtil;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringUtil;
import com.intellij.lang.javascript.ui.JSFormatUtil;
import com.intellij.lang.javascript.validation.ValidateTypesUtil;
import com.intellij.lang.javascript.validation.fixes.ImplementMethodsFix;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Comparing;
import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.Trinity;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.ElementDescriptionUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveState;
import com.intellij.psi.codeStyle.CodeStyleManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.ReferencesSearch;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlAttributeValue;
import com.intellij.refactoring.BaseRefactoringProcessor;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.RefactoringFactory;
import com.intellij.refactoring.RenameRefactoring;
import com.intellij.refactoring.changeSignature.ParameterInfo;
import com.intellij.refactoring.util.RefactoringDescriptionLocation;
import com.intellij.refactoring.util.RefactoringUIUtil;
import com.intellij.usageView.UsageInfo;
import com.intellij.usageView.UsageViewDescriptor;
import com.intellij.util.Processor;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.containers.HashSet;
import com.intellij.util.containers.MultiMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JSChangeSignatureProcessor extends BaseRefactoringProcessor {

  private final JSFunction myMethod;
  private final JSAttributeList.AccessType myVisibility;
  private final String myMethodName;
  private final String myReturnType;
  /**
   * The requested new parameter list in its new order; an entry whose old index is -1 is an added
   * parameter, otherwise the index points into the function's current parameter list.
   */
  private final JSParameterInfo[] myParameters;
  /**
   * Functions whose callers forward added parameters by name instead of receiving a default value;
   * shouldPropagate tests an element's enclosing function against this set.
   */
  private final Set<JSFunction> myMethodsToPropagateParameters;
  /**
   * Search callbacks add to this set, so it is synchronized. It holds the declarations to rewrite:
   * the function itself, overriders, propagated methods and the backing field. performRefactoring handles these before
   * any call site.
   */
  private final Collection<UsageInfo> myDeclarationsToRefactor = Collections.synchronizedCollection(new HashSet<UsageInfo>());
  private boolean myChangeVisibility; // whether visibility level changes (to warn about overriding hierarchy breaking)

  private static final Logger LOG = Logger.getInstance(JSChangeSignatureProcessor.class.getName());

  public JSChangeSignatureProcessor(JSFunction method, JSAttributeList.AccessType visibility, String name,
                                    String returnType, JSParameterInfo[] parameters, Set<JSFunction> methodsToPropagateParameters) {
    // myChangeVisibility is false when the function has no attribute list, so the hierarchy and
    // accessibility checks in preprocessUsages and the namespace-qualifier removal at call sites
    // are then skipped.
    super(method.getProject());
    myMethod = method;
    myVisibility = visibility;
    myMethodName = name;
    myReturnType = returnType;
    myParameters = parameters;
    myMethodsToPropagateParameters = methodsToPropagateParameters;

    final JSAttributeList attributeList = myMethod.getAttributeList();
    myChangeVisibility = attributeList != null && myVisibility != attributeList.getAccessType();
  }

  protected UsageViewDescriptor createUsageViewDescriptor(final UsageInfo[] usages) {
    // The view lists the declarations gathered in findUsages rather than the usages passed in, so
    // it relies on findUsages having run first.
    return new ChangeSignatureUsageViewDescriptor(myDeclarationsToRefactor);
  }

  @NotNull
  protected UsageInfo[] findUsages() {
    // Call-site usages, wrapped the same way as myDeclarationsToRefactor because the same search
    // processors add to it; the HashSet drops a usage equal to one already present.
    final Collection<OtherUsageInfo> usages = Collections.synchronizedCollection(new HashSet<OtherUsageInfo>());

    // The minimum and maximum argument counts the old parameter list accepts; refactorCall leaves
    // any call whose argument count falls outside this range untouched.
    final Trinity<Integer, Integer,Boolean> minMaxParameters = ValidateTypesUtil.getMinMaxParameters(myMethod.getParameterList().getParameters());

    // Sorts each found reference into one of three cases. The name of a function declaration,
    // meaning an overrider or implementation, becomes a declaration to rewrite with the full new
    // signature. A variable's reference to itself is skipped. Anything else becomes a call-site
    // usage that is rebound to myRebindTo.
    class MyProcessor implements Processor<PsiReference> {
        /**
         * Target for rebinding, either the searched function, its complementary accessor or the
         * backing field, so that each reference keeps pointing at the element it referred to
         * before.
         */
        JSAttributeListOwner myRebindTo;

        MyProcessor(JSAttributeListOwner rebindTo) {

            myRebindTo = rebindTo;
        }


        public boolean process(PsiReference psiReference) {
            final PsiElement element = psiReference.getElement();

            if (!(element instanceof JSReferenceExpression)) return true;

            if (element.getParent() instanceof JSFunction && JSPsiImplUtils.isFunctionNameReference((JSFunction)element.getParent(), element)) {
                myDeclarationsToRefactor.add(new MethodDeclarationUsageInfo((JSFunction)element.getParent(), null));
            }
            else if (element.getParent() instanceof JSVariable && JSResolveUtil.isSelfReference(element)) {
                // skip
            }
            else {
                // A reference under a super expression, or one inside a function chosen for
                // propagation, forwards added parameters by name rather than by default value.
                usages.add(new OtherUsageInfo(element,
                                              myRebindTo,
                                              myParameters,
                                              element.getParent() instanceof JSSuperExpression || shouldPropagate(element),
                                              minMaxParameters.first,
                                              minMaxParameters.second));
            }
            return true;
        }
    }

    // Only the project scope is searched, so references outside project content are not rewritten.
    ReferencesSearch.search(myMethod, GlobalSearchScope.projectScope(myMethod.getProject())).forEach(new MyProcessor(myMethod));

    JSFunction complementary = null;
    JSVariable field = null;

    // A getter and a setter share one name, so the opposite accessor and the field named after the
    // property must follow the rename and the type change; the containing class is dereferenced
    // without a null check.
    if (myMethod.isGetProperty()) {
      JSClass clazz = JSUtils.getMemberContainingClass(myMethod);
      complementary = clazz.findFunctionByNameAndKind(myMethod.getName(), JSFunction.FunctionKind.SETTER);
      field = clazz.findFieldByName(JSResolveUtil.transformAccessorNameToPropertyName(myMethod.getName(), myProject));
    }
    else if (myMethod.isSetProperty()) {
      JSClass clazz = JSUtils.getMemberContainingClass(myMethod);
      complementary = clazz.findFunctionByNameAndKind(myMethod.getName(), JSFunction.FunctionKind.GETTER);
      field = clazz.findFieldByName(JSResolveUtil.transformAccessorNameToPropertyName(myMethod.getName(), myProject));
    }
    else if (myMethod.isConstructor()) {
      // super constructor calls of subclasses
      for (JSCallExpression superCall : JSInheritanceUtil.findSuperConstructorCalls(myMethod)) {
        usages.add(new OtherUsageInfo(superCall.getMethodExpression(), myMethod, myParameters, shouldPropagate(superCall),
                                      minMaxParameters.first, minMaxParameters.second));
      }
    }
    if (complementary != null) {
      // References to the opposite accessor are rebound to it. Its overriders' declarations are
      // recorded with a null override, so refactorMethodDeclaration later changes only the
      // parameter type or return type that matches the other kind.
      ReferencesSearch.search(complementary, GlobalSearchScope.projectScope(myProject)).forEach(new MyProcessor(complementary));
    }

    // propagation of added parameters
    if (!myMethodsToPropagateParameters.isEmpty()) {
      Collection<JSParameterInfo> addedParams = new ArrayList<JSParameterInfo>();
      for (JSParameterInfo a : myParameters) {
        // Only added parameters with a non-empty default value are propagated. For new parameters
        // (a from old 0, b new with default "0", c new with no default), addedParams is [b].
        if (a.getOldIndex() == -1 && StringUtil.isNotEmpty(a.getDefaultValue())) {
          addedParams.add(a);
        }
      }

      for (final JSFunction toPropagate : myMethodsToPropagateParameters) {
        List<JSParameterInfo> p = JSMethodDescriptor.getParameters(toPropagate);
        // The propagated method keeps its current parameters and gets the added ones appended at
        // the end, in their order.
        p.addAll(addedParams);
        final JSParameterInfo[] newDeclarationParams = p.toArray(new JSParameterInfo[p.size()]);
        myDeclarationsToRefactor.add(new MethodDeclarationUsageInfo(toPropagate, newDeclarationParams));

        // Propagated calls are measured against the propagated method's own current parameter
        // list, not against myMethod's.
        final Trinity<Integer, Integer, Boolean> propagateMinMaxParameters = ValidateTypesUtil.getMinMaxParameters(toPropagate.getParameterList().getParameters());

        // Searching from the top-most methods of the hierarchy also finds calls made through a
        // base type or interface.
        for (JSFunction top : JSInheritanceUtil.findTopMethods(toPropagate)) {

          ReferencesSearch.search(top, GlobalSearchScope.projectScope(myMethod.getProject())).forEach(new Processor<PsiReference>() {
            public boolean process(PsiReference psiReference) {
                final PsiElement element = psiReference.getElement();

                if (!(element instanceof JSReferenceExpression)) return true;

                if (element.getParent() instanceof JSFunction && JSPsiImplUtils.isFunctionNameReference((JSFunction)element.getParent(), element)) {
                    JSFunction function = (JSFunction)element.getParent();
                    // Only overriders with the same parameter count as toPropagate receive
                    // newDeclarationParams, because that list was built from toPropagate's own
                    // parameters.
                    if (function.getParameterList().getParameters().length == toPropagate.getParameterList().getParameters().length) {
                      myDeclarationsToRefactor.add(new MethodDeclarationUsageInfo(function, newDeclarationParams));
                    }
                }
                else if (element.getParent() instanceof JSCallExpression) {
                    // Only direct callees are rewritten here, and they get no rebind target
                    // because a propagated method keeps its name.
                    usages.add(new OtherUsageInfo(element,
                                                  null,
                                                  newDeclarationParams,
                                                  shouldPropagate(element),
                                                  propagateMinMaxParameters.first,
                                                  propagateMinMaxParameters.second));
                }
                return true;
            }
          });
        }

        // A propagated constructor also needs its subclasses' super(...) calls extended.
        if (toPropagate.isConstructor()) {
          for (JSCallExpression callExpression : JSInheritanceUtil.findSuperConstructorCalls(toPropagate)) {
            usages.add(new OtherUsageInfo(callExpression.getMethodExpression(),
                                          null,
                                          newDeclarationParams,
                                          shouldPropagate(callExpression),
                                          propagateMinMaxParameters.first,
                                          propagateMinMaxParameters.second));
          }
        }
      }
    }

    Collection<UsageInfo> result = new ArrayList<UsageInfo>();
    if (field != null) {
      // The field is a declaration. Its references go through MyProcessor with the field as rebind
      // target; since they are not callees of calls, they are only rebound to the renamed field.
      myDeclarationsToRefactor.add(new FieldDeclarationUsageInfo(field));
      ReferencesSearch.search(field, GlobalSearchScope.projectScope(myProject)).forEach(new MyProcessor(field));
    }

    result.addAll(usages);
    // myMethod itself is recorded with a null override, so it gets the full signature change; an
    // equal entry already present is absorbed by the set.
    myDeclarationsToRefactor.add(new MethodDeclarationUsageInfo(myMethod, null));

    // The returned array holds call-site usages only; declarations stay in
    // myDeclarationsToRefactor.
    UsageInfo[] infos = result.toArray(new UsageInfo[result.size()]);
    if (infos == null) {
      throw new IllegalStateException("@NotNull method com/intellij/lang/javascript/refactoring/changeSignature/JSChangeSignatureProcessor.findUsages must not return null");
    }
    return infos;
  }

  /**
   * Uses the full rename refactoring so that uses of a parameter inside the body follow the new
   * name; comments and non-code files are left out, and an unchanged name does nothing.
   */
  private static void rename(JSNamedElement element, String newName) {
    if (!newName.equals(element.getName())) {
      RenameRefactoring rename = RefactoringFactory.getInstance(element.getProject()).createRename(element, newName);
      rename.setSearchInComments(false);
      rename.setSearchInNonJavaFiles(false);
      rename.run();
    }
  }

  protected void performRefactoring(final UsageInfo[] usages) {
    final Collection<PsiFile> filesToOptimizeImports = new HashSet<PsiFile>();

    // Declarations are rewritten before call sites, so the bindToElement calls in the second pass
    // see the new names.
    for (UsageInfo usage : myDeclarationsToRefactor) {
      refactorDeclarationOrUsage(usage, filesToOptimizeImports);
    }

    for (UsageInfo usage : usages) {
     refactorDeclarationOrUsage(usage, filesToOptimizeImports);
    }

    List<FormatFixer> formatters = new ArrayList<FormatFixer>();
    // Imports are optimized per file without formatting, and the collected formatters are then
    // applied together.
    for (PsiFile affectedFile : filesToOptimizeImports) {
      formatters.addAll(ECMAScriptImportOptimizer.executeNoFormat(affectedFile));
    }

    JSRefactoringUtil.format(formatters);
  }

  private void refactorDeclarationOrUsage(UsageInfo usage, Collection<PsiFile> filesToOptimizeImports) {
    if (usage instanceof MethodDeclarationUsageInfo) {
      JSFunction function = ((MethodDeclarationUsageInfo)usage).getElement();
      JSParameterInfo[] paramsOverride = ((MethodDeclarationUsageInfo)usage).getParamsOverride();

      if (paramsOverride != null) {
        // A non-null override marks a propagated method or one of its overriders. Only its
        // parameter list changes, while its name, visibility and return type stay as they are.
        setParameters(function, paramsOverride);
        filesToOptimizeImports.add(function.getContainingFile());
      } else {
        refactorMethodDeclaration(function, filesToOptimizeImports);
      }
    } else if (usage instanceof FieldDeclarationUsageInfo) {
        refactorFieldDeclaration(((FieldDeclarationUsageInfo)usage).getElement(), filesToOptimizeImports);
    } else {
        OtherUsageInfo u = (OtherUsageInfo)usage;

        PsiElement refExpr = u.getElement();
        JSElement referencedElement = u.getRebindTo();
        if (referencedElement != null && refExpr instanceof JSReferenceExpression) {
          // Binding rewrites the reference text to the target's current name and may return a
          // different element, so refExpr is reassigned before its parent is inspected.
          refExpr = ((JSReferenceExpression)refExpr).bindToElement(referencedElement);
        }

        // Only a reference that is the callee of a call has an argument list to rebuild; other
        // references are only rebound.
        if (refExpr.getParent() instanceof JSCallExpression) {
          final JSExpression methodExpression = ((JSCallExpression)refExpr.getParent()).getMethodExpression();
          // A call qualified with super counts as forwarding even when findUsages did not mark it
          // so.
          final boolean superCall =
            methodExpression instanceof JSReferenceExpression && ((JSReferenceExpression)methodExpression).getQualifier() instanceof JSSuperExpression;

          refactorCall((JSCallExpression)refExpr.getParent(), u.getParameters(), u.isPropagate() || superCall, u.myMinParams,u.myMaxParams);

          if (myChangeVisibility) {
            // When visibility changes, a namespace qualifier such as ns::method in the callee is
            // deleted.
            JSE4XNamespaceReference namespaceRef = PsiTreeUtil.findChildOfType(((JSCallExpression)refExpr.getParent()).getMethodExpression(), JSE4XNamespaceReference.class);
            if (namespaceRef != null) {
              namespaceRef.delete();
            }
          }
        }
    }
  }

  /**
   * Builds a fresh argument list from a parsed "dummy()" by walking the new parameters in order,
   * then swaps it in. For old params (a, b), new params (b from 1, a from 0, c new with default
   * "0") and the call f(x, y), the result is f(y, x, 0).
   */
  private void refactorCall(JSCallExpression callExpression, JSParameterInfo[] parameters, boolean propagate, int minParams, int maxParams) {
    final JSExpression[] oldArguments = callExpression.getArgumentList().getArguments();

    if (oldArguments.length >= minParams && oldArguments.length <= maxParams) {
      JSArgumentList newArgList = (JSArgumentList)JSChangeUtil.createExpressionFromText(myProject, "dummy()", JavaScriptSupportLoader.ECMA_SCRIPT_L4).findChildByType(JSElementTypes.ARGUMENT_LIST).getPsi();
      for (int i = 0; i < parameters.length; i++) {
        JSParameterInfo p = parameters[i];
        // An added parameter with no default value ends the walk. It and every later parameter
        // must have an initializer or be a rest parameter, so callers may omit them.
        if (p.getOldIndex() == -1) {
          // new parameter
          if (StringUtil.isEmpty(p.getDefaultValue())) {
            // all next params must have initializers or be ellipsis lists
            for (int j = i; j < parameters.length; j++) {
              JSParameterInfo p2 = parameters[j];
              LOG.assertTrue((StringUtil.isNotEmpty(p2.getInitializer()) || JSRefactoringUtil.isEllipsisType(p2.getTypeText()))
                             &&
                             StringUtil.isEmpty(p2.getDefaultValue()));
            }
            break;
          }

          String value;

          if (propagate) {
            // When forwarding, the argument is the parameter's own name, because the enclosing
            // function receives the same parameter.
            value = p.getName();
          }
          else {
            String defaultValue = p.getDefaultValue();
            if (StringUtil.isEmpty(defaultValue)) {
              defaultValue = ImplementMethodsFix.defaultValueOfType(p.getTypeText());
            }

            // Inside an XML attribute value, double quotes are turned into single quotes so the
            // attribute text stays well-formed.
            if (callExpression.getContainingFile().getContext() instanceof XmlAttributeValue) {
              value = defaultValue.replace('"','\'');
            } else {
              value = defaultValue;
            }
          }

          PsiElement newArgument =
            JSChangeUtil.createExpressionFromText(myProject, value, JavaScriptSupportLoader.ECMA_SCRIPT_L4).getPsi();

          addCommaIfNeeded(newArgList);
          // The new argument goes before the last child, which is the closing parenthesis.
          newArgList.addBefore(newArgument, newArgList.getLastChild());
        } else {
          // A rest parameter takes every old argument from its old index onward; it is last, so
          // the walk stops there.
          if (JSRefactoringUtil.isEllipsisType(p.getTypeText())) {
            // copy all left
            for (int j = p.getOldIndex(); j < oldArguments.length; j++) {
              addCommaIfNeeded(newArgList);
              newArgList.addBefore(oldArguments[j], newArgList.getLastChild());
            }
            break;
          } else {
            // An old argument is copied only if the call actually passed it, so an omitted
            // optional argument stays omitted.
            if (oldArguments.length > p.getOldIndex()) {
              addCommaIfNeeded(newArgList);
              newArgList.addBefore(oldArguments[p.getOldIndex()], newArgList.getLastChild());
            }
          }
        }
      }
      newArgList = (JSArgumentList) callExpression.getArgumentList().replace(newArgList);
      // The argument list is replaced as a whole and then reformatted, which fixes the spacing
      // around the inserted commas.
      CodeStyleManager.getInstance(myProject).reformat(newArgList);
    }
  }

  private static void addCommaIfNeeded(JSArgumentList newArgList) {
    if (newArgList.getArguments().length > 0) {
      addComma(newArgList);
    }
  }

  /**
   * Applies the full new signature to myMethod, its overriders and the opposite accessor, adapting
   * to each one's function kind.
   */
  private void refactorMethodDeclaration(JSFunction function, Collection<PsiFile> filesToOptimizeImports) {
    // rename parameters + name + ECMA4 modifiers
    // visibility or ECMA4 modifiers

    if (myMethodName != null && myMethodName.length() > 0) {
      // A null or empty requested name keeps the current name.
      function.setName(myMethodName);
    }

    final JSAttributeList attributeList = function.getAttributeList();
    JSClass clazz;
    // A package-local constructor or any member of an interface ends up with no access modifier at
    // all; otherwise the modifier is set only when it differs.
    if (myVisibility == JSAttributeList.AccessType.PACKAGE_LOCAL && function.isConstructor()
        || ((clazz = JSUtils.getMemberContainingClass(function)) != null && clazz.isInterface())) {
      JSVisibilityUtil.removeAccessModifier(attributeList);
    } else if (attributeList != null && attributeList.getAccessType() != myVisibility) {
      JSVisibilityUtil.setVisibility(attributeList, myVisibility);
    }

    if (myMethod.getKind() == function.getKind()) {
      // Same kind as myMethod, such as two getters or two plain methods: the return type and the
      // whole parameter list are applied.
      JSRefactoringUtil.setType(function, myReturnType, false);
      setParameters(function, myParameters);
    }
    else if (myMethod.isGetProperty() && function.isSetProperty()) {
      // A setter paired with a changed getter gets a single parameter typed with the getter's new
      // return type, keeping its current parameter name or "value" if it has none.
      JSParameter[] params = function.getParameterList().getParameters();
      String name = params.length > 0 ? params[0].getName() : "value";
      setParameters(function, new JSParameterInfo(name, myReturnType, "", "", -1));
    }
    else if (myMethod.isSetProperty() && function.isGetProperty()) {
      // A getter paired with a changed setter takes its return type from the setter's first new
      // parameter.
      JSRefactoringUtil.setType(function, myParameters[0].getTypeText(), false);
    }

    filesToOptimizeImports.add(function.getContainingFile());
  }

  private void refactorFieldDeclaration(JSVariable field, Collection<PsiFile> filesToOptimizeImports) {
    // Reached only for an accessor's backing field. The field takes the property name derived from
    // the new method name, and its type comes from the getter's return type or the setter's first
    // parameter.
    field.setName(JSResolveUtil.transformAccessorNameToPropertyName(myMethodName, myProject));
    JSRefactoringUtil.setType(field, myMethod.isGetProperty() ? myReturnType : myParameters[0].getTypeText(), false);
    filesToOptimizeImports.add(field.getContainingFile());
  }

  /**
   * Renames kept parameters, imports qualified types from other packages, and then rewrites the
   * existing parameter list in place, so the node itself stays the same.
   */
  private static void setParameters(JSFunction function, JSParameterInfo... parameters) {
    // rename parameters
    JSParameterList oldParamList = function.getParameterList();
    for (JSParameterInfo p : parameters) {
      // Renaming happens before the list is replaced, so the rename refactoring still finds the
      // old parameter and its uses in the body.
      if (p.getOldIndex() != -1) {
        LOG.assertTrue(oldParamList.getParameters().length > p.getOldIndex());
        rename(oldParamList.getParameters()[p.getOldIndex()], p.getName());
      }

      final String type = p.getTypeText();
      // For example, the type "flash.events.Event" used in a function of package "foo" is
      // imported; rest types and unqualified names are skipped.
      if (!JSRefactoringUtil.isEllipsisType(type) &&
          type.contains(".") &&
          JSPsiImplUtils.differentPackageName(StringUtil.getPackageName(type), JSResolveUtil.getPackageNameFromPlace(function))) {
        ImportUtils.doImport(function, type, true);
      }
    }

    List<JSParameter> newParameters;

    if (parameters.length > 0) {
      // The text "function dummy(...);" is parsed to obtain parameter nodes carrying the exact
      // names, types and initializers.
      StringBuilder b = new StringBuilder("function dummy");
      JSChangeSignatureDialog.buildParameterListText(Arrays.asList(parameters), b);
      b.append(";");

      JSFunction dummy = (JSFunction)JSChangeUtil.createJSTreeFromText(function.getProject(), b.toString(), JavaScriptSupportLoader.ECMA_SCRIPT_L4).getPsi();
      newParameters = Arrays.asList(dummy.getParameterList().getParameters());
    }
    else {
      newParameters = Collections.emptyList();
    }

    // rewrite parameter declaration list
    for (int i = 0; i < newParameters.size(); i++) {
      if (i < oldParamList.getParameters().length) {
        oldParamList.getParameters()[i].replace(newParameters.get(i));
      }
      else {
        if (i > 0) {
          addComma(oldParamList);
        }
        oldParamList.addBefore(newParameters.get(i), oldParamList.getLastChild());
      }
    }

    // Surplus trailing parameters are removed one at a time. Each walk goes back from the
    // parameter to the comma before it, or stops at the first element after '('. For (a, b, c)
    // reduced to one parameter, ", b" and then ", c" are deleted.
    while (oldParamList.getParameters().length > newParameters.size()) {
      final JSParameter parameter = oldParamList.getParameters()[newParameters.size()];
      PsiElement removeFrom = parameter;

      do {
        PsiElement prev = removeFrom.getPrevSibling();
        if (removeFrom.getNode().getElementType() == JSTokenTypes.COMMA || prev.getNode().getElementType() == JSTokenTypes.LPAR) {
          break;
        }
        removeFrom = prev;
      } while (true);

      oldParamList.deleteChildRange(removeFrom, parameter);
    }

    CodeStyleManager.getInstance(function.getProject()).reformat(oldParamList);
  }

  private static void addComma(PsiElement element) {
    // A comma token is taken from the parsed text "dummy,dummy" and inserted before the element's
    // last child, which is the closing parenthesis.
    PsiElement comma = JSChangeUtil
      .createJSTreeFromText(element.getProject(), "dummy,dummy")
      .getFirstChildNode().findChildByType(JSTokenTypes.COMMA)
      .getPsi();
    element.addBefore(comma, element.getLastChild());
  }

  protected String getCommandName() {
    // The command name shows the function's signature as it is before the change.
    return RefactoringBundle.message("changing.signature.of.0", JSFormatUtil.formatMethod(myMethod, 4353, 0, 0, null));
  }

  /**
   * A declaration to rewrite. A null override means the full new signature is applied through
   * refactorMethodDeclaration; a non-null override means only setParameters runs with that list.
   */
  private static class MethodDeclarationUsageInfo extends UsageInfo {

    private final JSParameterInfo[] myParamsOverride;

    public MethodDeclarationUsageInfo(JSFunction function, @Nullable JSParameterInfo[] paramsOverride) {
      super(function);
      myParamsOverride = paramsOverride;
    }

    public JSFunction getElement() {
      return (JSFunction)super.getElement();
    }

    public JSParameterInfo[] getParamsOverride() {
      return myParamsOverride;
    }
  }

  /**
   * The backing field of an accessor, renamed and retyped together with it.
   */
  private static class FieldDeclarationUsageInfo extends UsageInfo {

    public FieldDeclarationUsageInfo(JSVariable field) {
      super(field);
    }

    public JSVariable getElement() {
      return (JSVariable)super.getElement();
    }
  }

  /**
   * A call-site reference with the parameter list, the forwarding flag and the accepted argument
   * range that refactorCall uses; refactorDeclarationOrUsage reads myMinParams and myMaxParams
   * directly.
   */
  private static class OtherUsageInfo extends UsageInfo {

    @Nullable
    private final JSAttributeListOwner myRebindTo;
    private final JSParameterInfo[] myParameters;
    private final boolean myPropagate;
    private final int myMinParams;
    private final int myMaxParams;

    public OtherUsageInfo(final PsiElement element,
                          @Nullable final JSAttributeListOwner rebindTo,
                          final JSParameterInfo[] parameters,
                          boolean propagate,
                          int minParams,
                          int maxParams) {
      super(element);
      myRebindTo = rebindTo;
      myParameters = parameters;
      myPropagate = propagate;
      myMinParams = minParams;
      myMaxParams = maxParams;
    }

    @Nullable
    public JSAttributeListOwner getRebindTo() {
      return myRebindTo;
    }

    public JSParameterInfo[] getParameters() {
      return myParameters;
    }

    public boolean isPropagate() {
      return myPropagate;
    }
  }

  /**
   * Collects conflicts before anything changes. For each declaration it checks parameter
   * collisions and name clashes in the containing class. When visibility changes, it also checks
   * for a broken override hierarchy and for call sites that lose access. Any entry that is not a
   * method declaration is treated as a field.
   */
  protected boolean preprocessUsages(Ref<UsageInfo[]> refUsages){
    MultiMap<PsiElement, String> conflicts = new MultiMap<PsiElement, String>();
    for (UsageInfo usageInfo : myDeclarationsToRefactor) {
      if (usageInfo instanceof MethodDeclarationUsageInfo) {
        JSFunction method = ((MethodDeclarationUsageInfo)usageInfo).getElement();
        JSParameterInfo[] paramsOverride = ((MethodDeclarationUsageInfo)usageInfo).getParamsOverride();

        // Mirrors refactorMethodDeclaration: the checked parameter list is the one that method
        // will actually receive.
        if (paramsOverride != null || myMethod.getKind() == method.getKind()) {
          JSParameterInfo[] newParameters = paramsOverride != null ? paramsOverride : myParameters;
          checkLocalCollisions(method, newParameters, conflicts);
        }
        else if (myMethod.isGetProperty() && method.isSetProperty()) {
          JSParameter[] params = method.getParameterList().getParameters();
          String name = params.length > 0 ? params[0].getName() : "value";
          checkLocalCollisions(method,
                               new JSParameterInfo[]{new JSParameterInfo(name, myReturnType, "", "", -1)}, conflicts);
        }

        if (paramsOverride == null && !Comparing.equal(myMethodName, method.getName())) {
          JSClass clazz = JSUtils.getMemberContainingClass(method);
          if (clazz != null) {
            // A throwaway class holding a method with the new name gives a pattern member for
            // checkMemberExist to compare against the containing class.
            JSFunction pattern = ((JSClass)JSChangeUtil.createStatementFromText(myProject, "class Dummy{function " + myMethodName + "(){}}",
                                                                                JavaScriptSupportLoader.ECMA_SCRIPT_L4).getPsi()).findFunctionByName(
              myMethodName);

            JSRefactoringConflictsUtil.checkMemberExist(pattern, clazz, conflicts);
          }
        }
      } else {
        JSVariable field = ((FieldDeclarationUsageInfo)usageInfo).getElement();
        JSClass clazz = JSUtils.getMemberContainingClass(field);
        String fieldName = JSResolveUtil.transformAccessorNameToPropertyName(myMethodName, myProject);
        JSVariable pattern = ((JSClass)JSChangeUtil.createStatementFromText(myProject, "class Dummy{var " + fieldName + "(){}}",
                                                                            JavaScriptSupportLoader.ECMA_SCRIPT_L4).getPsi()).findFieldByName(
          fieldName);
        JSRefactoringConflictsUtil.checkMemberExist(pattern, clazz, conflicts);
      }
    }

    if (myChangeVisibility) {
      String topClassQName = JSUtils.getMemberContainingClass(myMethod).getQualifiedName();
      final Ref<Boolean> hasSubMethods = new Ref<Boolean>(false);
      // The processor marks that overriders exist and returns false at the first overrider whose
      // class sits in another package; the negated result is read as differentPackages.
      boolean differentPackages = !JSInheritanceUtil.iterateMethodsDown(myMethod, new Processor<JSFunction>() {
        public boolean process(JSFunction jsFunction) {
          hasSubMethods.set(true);
          String qName = JSUtils.getMemberContainingClass(jsFunction).getQualifiedName();
          return !JSPsiImplUtils.differentPackageName(topClassQName, qName);
        }
      });

      // Private visibility breaks any overriding. Package-local visibility breaks it only when an
      // overrider is in another package.
      if (hasSubMethods.get() && (myVisibility == JSAttributeList.AccessType.PRIVATE ||
                                 (differentPackages && myVisibility == JSAttributeList.AccessType.PACKAGE_LOCAL))) {
        final String message = JSBundle.message("{0}.visibility.will.break.methods.hierarchy",
                                                ElementDescriptionUtil.getElementDescription(myMethod,
                                                                                             RefactoringDescriptionLocation.WITH_PARENT),
                                                JSFormatUtil.formatVisibility(myVisibility));
        conflicts.putValue(myMethod, StringUtil.capitalize(message));
      }

      for (UsageInfo usageInfo : refUsages.get()) {
        // The cast relies on findUsages returning only OtherUsageInfo entries; each rebound call
        // site is checked against the new visibility.
        JSAttributeListOwner rebindTo = ((OtherUsageInfo)usageInfo).getRebindTo();

        if (rebindTo != null) {
          JSRefactoringConflictsUtil.checkAccessibility(rebindTo, null, myVisibility.name(), usageInfo.getElement(), conflicts, true);
        }
      }
    }

    // showConflicts receives the collected conflicts and the usages, and its result decides
    // whether the refactoring proceeds.
    return showConflicts(conflicts, refUsages.get());
  }

  @SuppressWarnings({"MismatchedQueryAndUpdateOfCollection"})
  private static void checkLocalCollisions(final JSFunction function, JSParameterInfo[] newParameters, final MultiMap<PsiElement, String> conflicts) {
    // Starts with every old parameter and removes those kept under the same name, so the set ends
    // up holding only deleted or renamed ones. A new name equal to a freed name is therefore not
    // reported.
    final Set<JSParameter> deletedOrRenamedParameters = new HashSet<JSParameter>();

    JSParameter[] oldParameters = function.getParameterList().getParameters();
    ContainerUtil.addAll(deletedOrRenamedParameters, oldParameters);

    for(ParameterInfo parameterInfo:newParameters) {
      if (parameterInfo.getOldIndex() != -1) {
        JSParameter oldParameter = oldParameters[parameterInfo.getOldIndex()];

        if (parameterInfo.getName().equals(oldParameter.getName())) deletedOrRenamedParameters.remove(oldParameter);
      }
    }

    // For a method with super methods, the filter also ignores other parameters; declarations in
    // the deleted-or-renamed set are ignored for both kinds of method.
    final boolean isDeclaringMethod = !JSInheritanceUtil.hasSuperMethods(function);

    Condition<PsiElement> filter = new Condition<PsiElement>() {
      public boolean value(PsiElement psiElement) {
        return (isDeclaringMethod || !(psiElement instanceof JSParameter)) && !deletedOrRenamedParameters.contains(psiElement);
      }
    };

    // Only renamed and added parameters can collide; parameters kept under their name are skipped.
    for (final JSParameterInfo parameterInfo : newParameters) {
      int oldParameterIndex = parameterInfo.getOldIndex();

      if (oldParameterIndex != -1) {
        final JSParameter parameter = oldParameters[oldParameterIndex];

        if (!parameterInfo.getName().equals(parameter.getName())) { //rename

          visitLocalCollisions(function, parameterInfo.getName(), false, conflicts, filter);
        }
      } else {
        // new parameter
        visitLocalCollisions(function, parameterInfo.getName(), true, conflicts, filter);
      }
    }
  }

  private static void visitLocalCollisions(final JSFunction function,
                                           final String name,
                                           final boolean newParameter,
                                           final MultiMap<PsiElement, String> conflicts, final Condition<PsiElement> filter) {
    // Every visible declaration in the function is visited. Each variable with the same name that
    // passes the filter adds a message keyed on the function, and returning true keeps the walk
    // going so every clash is reported.
    function.processDeclarations(new ResolveProcessor(null){
      public boolean execute(PsiElement element, ResolveState state) {
        if(!(element instanceof JSVariable)) return true;
        if(!((JSVariable)element).getName().equals(name)) return true;
        if (!filter.value(element)) return true;

        final String message = RefactoringBundle.message(newParameter
                                                         ? "there.is.already.a.0.in.1.it.will.conflict.with.the.new.parameter"
                                                         : "there.is.already.a.0.in.the.1.it.will.conflict.with.the.renamed.parameter",
                                                         new Object[]{ RefactoringUIUtil.getDescription(element, false), RefactoringUIUtil.getDescription(function, true)});
        conflicts.putValue(function, StringUtil.capitalize(message));

        return true;
      }
    }, ResolveState.initial(), function.getNameIdentifier(), function);
  }

  private boolean shouldPropagate(PsiElement element) {
    // True when the nearest function enclosing the element is one of the functions chosen for
    // propagation.
    return myMethodsToPropagateParameters.contains(PsiTreeUtil.getParentOfType(element, JSFunction.class));
  }
}
