/*
 * Collects refactoring conflict messages for moved or inlined JavaScript members into a MultiMap
 * that the caller supplies, keyed by the element that causes each conflict. Module checks walk the
 * moved scopes for references the target module cannot resolve, then examine usages whose modules
 * cannot see the destination. Accessibility checks ask JSVisibilityUtil whether a member, with its
 * current or a proposed visibility, can be reached from a given place. Existence checks look for a
 * same-named field or a matching method already in the target class. The outgoing-reference walk
 * recurses through the PSI tree and shares one reported set, so within a call each resolved
 * element is reported at most once.
 */
package com.intellij.lang.javascript.refactoring.util;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSRecursiveElementVisitor;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.ecmal4.JSImportStatement;
import com.intellij.lang.javascript.psi.ecmal4.JSNamespaceDeclaration;
import com.intellij.lang.javascript.psi.resolve.JSInheritanceUtil;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.psi.util.JSUtils;
import com.intellij.lang.javascript.refactoring.JSRefactoringDescriptionLocation;
import com.intellij.lang.javascript.refactoring.JSVisibilityUtil;
import com.intellij.lang.javascript.ui.JSFormatUtil;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleFileIndex;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.ProjectFileIndex;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ElementDescriptionUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.PsiSearchScopeUtil;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.PsiUtilBase;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.util.CommonRefactoringUtil;
import com.intellij.refactoring.util.MoveRenameUsageInfo;
import com.intellij.refactoring.util.RefactoringDescriptionLocation;
import com.intellij.refactoring.util.RefactoringUIUtil;
import com.intellij.usageView.UsageInfo;
import com.intellij.util.containers.HashSet;
import com.intellij.util.containers.MultiMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static methods and no state, so calls can run in any order and their results only
 * accumulate in the conflicts map passed in, which may hold several messages per key.
 */
public class JSRefactoringConflictsUtil {

  /**
   * Public entry point: it turns the target element into its virtual file and delegates. A null
   * scope collection or a target without a virtual file yields no conflicts.
   */
  public static void analyzeModuleConflicts(final Project project,
                                            final Collection<? extends PsiElement> scope,
                                            final UsageInfo[] usages,
                                            final PsiElement target,
                                            final MultiMap<PsiElement, String> conflicts) {
    if (scope == null) return;

    final VirtualFile vFile = PsiUtilBase.getVirtualFile(target);
    if (vFile == null) return;
    analyzeModuleConflicts(project, scope, usages, vFile, conflicts);
  }

  /**
   * Runs two passes against the module that owns vFile. The first pass looks at outgoing
   * references from the moved scopes. The second looks at incoming usages from other code. If the
   * file belongs to no module, the method returns before either pass.
   */
  private static void analyzeModuleConflicts(final Project project,
                                             final Collection<? extends PsiElement> scopes,
                                             final UsageInfo[] usages, final VirtualFile vFile, final MultiMap<PsiElement, String> conflicts) {
    if (scopes == null) return;

    final Module targetModule = ModuleUtil.findModuleForFile(vFile, project);
    if (targetModule == null) return;
    // Reachable means the target module's own content plus its dependencies and libraries; a
    // reference to an element in a module the target does not depend on falls outside this scope.
    GlobalSearchScope resolveScope = GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(targetModule);
    final HashSet<PsiElement> reported = new HashSet<PsiElement>();
    for (final PsiElement scope : scopes) {
      scope.accept(new JSRecursiveElementVisitor() {
        public void visitJSReferenceExpression(JSReferenceExpression reference) {
          // Calling super first keeps the recursive walk going into the reference's children, so
          // nested references are checked as well.
          super.visitJSReferenceExpression(reference);
          final PsiElement resolved = reference.resolve();
          if (resolved == null) return;
          // The reported set is shared across all scopes, so an element referenced from several
          // scopes gets one message; elements inside any of the scopes are skipped because they
          // move along.
          if (!reported.contains(resolved) && !CommonRefactoringUtil.isAncestor(resolved, scopes)) {
            if (!PsiSearchScopeUtil.isInScope(resolveScope, resolved)) {
              // The function enclosing the reference is described; without one, the moved scope
              // itself is.
              final PsiElement container = PsiTreeUtil.getParentOfType(reference, JSFunction.class, false);
              String scopeDescription = RefactoringUIUtil.getDescription(container != null ? container : scope, true);
              String message = RefactoringBundle
                .message("0.referenced.in.1.will.not.be.accessible.in.module.2", CommonRefactoringUtil.capitalize(RefactoringUIUtil.getDescription(resolved, true)), scopeDescription,
                         CommonRefactoringUtil.htmlEmphasize(targetModule.getName()));
              // The key is the resolved element rather than the reference, so the conflict view
              // groups messages by the element that becomes unreachable.
              conflicts.putValue(resolved, message);
              reported.add(resolved);
            }
          }
        }
      });
    }

    final ModuleFileIndex index = ModuleRootManager.getInstance(targetModule).getFileIndex();
    // Records whether the destination lies in test sources. It decides both whether a usage's
    // scope must include test content and which message wording is used.
    final boolean isInTestSources = index.isInTestSourceContent(vFile);

    // The label lets the inner scope loop skip straight to the next usage.
    nextUsage:
    for (UsageInfo usage : usages) {
      // Only MoveRenameUsageInfo supplies the referenced element needed for the message; other
      // usage kinds are ignored.
      if (usage instanceof MoveRenameUsageInfo) {
        final MoveRenameUsageInfo moveRenameUsageInfo = (MoveRenameUsageInfo)usage;
        final PsiElement element = usage.getElement();
        if (element == null) continue;
        // Usages inside import statements are never reported as module conflicts.
        if (PsiTreeUtil.getParentOfType(element, JSImportStatement.class, false) != null) continue;

        // usages inside the moved scopes are not conflicts
        for (PsiElement scope : scopes) {
          if (PsiTreeUtil.isAncestor(scope, element, false)) {
            continue nextUsage;
          }
        }
        final GlobalSearchScope searchScope = element.getResolveScope();
        // If the usage's resolve scope already covers the target module's content (including tests
        // when the destination is a test source), the usage keeps working and is not a conflict.
        if (searchScope.isSearchInModuleContent(targetModule, isInTestSources)) continue;

        final PsiFile usageFile = element.getContainingFile();
        PsiElement container = usageFile;
        if (usageFile instanceof JSFile) {
          // In JS files the enclosing member names the usage site; when no member is found before
          // reaching the file, the file itself is described.
          container = getContainerMember(element);
          if (container == null) {
            container = usageFile;
          }
        }
        final String scopeDescription = RefactoringUIUtil.getDescription(container, true);

        final VirtualFile usageVFile = usageFile.getVirtualFile();
        if (usageVFile == null) continue;

        final ProjectFileIndex projectFileIndex = ProjectRootManager.getInstance(project).getFileIndex();
        final Module module = projectFileIndex.getModuleForFile(usageVFile);
        // Usages in files that belong to no module are skipped.
        if (module == null) continue;

        final PsiElement referencedElement = moveRenameUsageInfo.getReferencedElement();
        String message;
        // Same module with a test-source destination means production code in that module loses
        // access, so the production-specific wording is used; a usage in another module gets the
        // plain module wording.
        if (module == targetModule && isInTestSources) {
          message = RefactoringBundle
            .message("0.referenced.in.1.will.not.be.accessible.from.production.of.module.2", CommonRefactoringUtil.capitalize(RefactoringUIUtil.getDescription(referencedElement, true)),
                     scopeDescription, CommonRefactoringUtil.htmlEmphasize(module.getName()));
        }
        else {
          message = RefactoringBundle
            .message("0.referenced.in.1.will.not.be.accessible.from.module.2", CommonRefactoringUtil.capitalize(RefactoringUIUtil.getDescription(referencedElement, true)),
                     scopeDescription, CommonRefactoringUtil.htmlEmphasize(module.getName()));
        }
        // There is no deduplication here, so several usages of one referenced element each add a
        // message under that element.
        conflicts.putValue(referencedElement, message);
      }
    }
  }

  @Nullable
  private static PsiElement getContainerMember(PsiElement place) {
    PsiElement parent = place;
    while (!JSUtils.isMember(parent)) {
      if (parent instanceof PsiFile) return null;
      parent = parent.getParent();
    }
    return parent;
  }

  /**
   * Checks only JSMemberUsageInfo usages whose element is a reference expression, each against its
   * member. Passing false for showTargetClass selects the "in the target class" wording.
   */
  public static void checkIncomingReferencesAccessibility(final UsageInfo[] usages,
                                                          final JSClass targetClass,
                                                          final @Nullable String newVisibility,
                                                          final MultiMap<PsiElement, String> conflicts) {
    for (UsageInfo usage : usages) {
      if (!(usage instanceof JSMemberUsageInfo)) continue;
      final JSMemberUsageInfo usageInfo = (JSMemberUsageInfo)usage;
      final PsiElement element = usage.getElement();
      if (!(element instanceof JSReferenceExpression)) {
        continue;
      }

      checkAccessibility(usageInfo.member, targetClass, newVisibility, element, conflicts, false);
    }
  }

  /**
   * A null newVisibility keeps the member's current access type. "escalate" is treated as PUBLIC.
   * Any other string must be the exact name of an AccessType constant, because valueOf throws
   * IllegalArgumentException otherwise.
   */
  public static void checkAccessibility(final JSAttributeListOwner modifierListOwner,
                                        @Nullable final JSClass targetClass,
                                        @Nullable final String newVisibility,
                                        final PsiElement place,
                                        final MultiMap<PsiElement, String> conflicts,
                                        boolean showTargetClass) {
    boolean accessible;
    final JSAttributeList.AccessType accessType;
    if (newVisibility == null) {
      // The cast picks the isAccessible overload that takes a JSAttributeList.
      accessible = JSVisibilityUtil.isAccessible(modifierListOwner, (JSAttributeList)null, targetClass, place);
      accessType = modifierListOwner.getAttributeList().getAccessType();
    }
    else {
      if ("escalate".equals(newVisibility)) {
        accessType = JSAttributeList.AccessType.PUBLIC;
      }
      else {
        accessType = JSAttributeList.AccessType.valueOf(newVisibility);
      }
      accessible = JSVisibilityUtil.isAccessible(modifierListOwner, accessType, targetClass, place);
    }

    if (!accessible) {
      // A member that is public yet still unreachable is blocked by the target class itself, so
      // the message describes the target class and its access type, seen from the nearest
      // enclosing variable or function of place.
      if (accessType == JSAttributeList.AccessType.PUBLIC) {
        String message = RefactoringBundle.message(
          "0.with.1.visibility.is.not.accessible.from.2",
          ElementDescriptionUtil.getElementDescription(targetClass, RefactoringDescriptionLocation.WITHOUT_PARENT),
          JSFormatUtil.formatVisibility(targetClass.getAttributeList().getAccessType()),
          ElementDescriptionUtil.getElementDescription(PsiTreeUtil.getParentOfType(place, JSVariable.class, JSFunction.class),
                                                       RefactoringDescriptionLocation.WITH_PARENT)
        );
        message = StringUtil.capitalize(message);
        conflicts.putValue(modifierListOwner, message);
      }
      else {
        // Otherwise the member and its access type are described. showTargetClass picks both the
        // JSBundle key and whether the member's description includes its parent. The place may
        // also be described by its enclosing class.
        String message = JSBundle.message(
          showTargetClass ? "0.with.1.visibility.is.not.accessible.from.2" : "0.with.1.visibility.in.the.target.class.is.not.accessible.from.2",
          ElementDescriptionUtil.getElementDescription(modifierListOwner,
                                                       showTargetClass
                                                       ? RefactoringDescriptionLocation.WITH_PARENT
                                                       : RefactoringDescriptionLocation.WITHOUT_PARENT),
          JSFormatUtil.formatVisibility(accessType),
          ElementDescriptionUtil.getElementDescription(PsiTreeUtil.getParentOfType(place, JSVariable.class, JSFunction.class, JSClass.class),
                                                       RefactoringDescriptionLocation.WITH_PARENT)
        );
        message = StringUtil.capitalize(message);
        conflicts.putValue(modifierListOwner, message);
      }
    }
  }

  public static void checkMembersAlreadyExist(final JSMemberInfo[] infos,
                                              final JSClass targetClass,
                                              final MultiMap<PsiElement, String> conflicts) {
    for (JSMemberInfo info : infos) {
      checkMemberExist(info.getMember(), targetClass, conflicts);
    }
  }

  public static void checkMembersAlreadyExist(final Collection<JSAttributeListOwner> members,
                                              final JSClass targetClass,
                                              final MultiMap<PsiElement, String> conflicts) {
    for (JSAttributeListOwner member : members) {
      checkMemberExist(member, targetClass, conflicts);
    }
  }

  /**
   * A variable clashes with an existing field of the same name, but this lookup is skipped for
   * interfaces, so an interface target never reports a variable. A function clashes with a
   * matching method found by JSInheritanceUtil. Other member kinds are never reported.
   */
  public static void checkMemberExist(final JSAttributeListOwner member, final JSClass targetClass, final MultiMap<PsiElement, String> conflicts) {
    boolean exists = false;
    if (member instanceof JSVariable) {
      if (!targetClass.isInterface()) {
        exists = targetClass.findFieldByName(member.getName()) != null;
      }
    }
    else if (member instanceof JSFunction) {
      exists = JSInheritanceUtil.findMethodInClass((JSFunction)member, targetClass, targetClass.isInterface()) != null;
    }
    if (exists) {
      String message = RefactoringBundle.message("0.already.contains.a.1", RefactoringUIUtil.getDescription(targetClass, false),
                                                 RefactoringUIUtil.getDescription(member, false));
      message = CommonRefactoringUtil.capitalize(message);
      conflicts.putValue(member, message);
    }
  }

  /**
   * Starts the recursive walk at the member itself with a fresh reported set; the acceptor limits
   * which resolved elements may be reported.
   */
  public static void checkOutgoingReferencesAccessibility(final JSAttributeListOwner memberToMove,
                                                          @NotNull final Collection<? extends JSAttributeListOwner> membersToMove,
                                                          @NotNull final PsiElement newContext,
                                                          final boolean moveNotInline,
                                                          final MultiMap<PsiElement, String> conflicts,
                                                          Condition<PsiElement> acceptor) {

    checkOutgoingReferencesAccessibility(memberToMove, memberToMove, membersToMove, newContext, moveNotInline, conflicts, acceptor,
                                         new HashSet<PsiElement>());

  }

  /**
   * Walks only the parameters and the return type element, with no other members treated as moving
   * and every resolved element accepted.
   */
  public static void checkOutgoingReferencesInSignatureAccessibility(final JSFunction memberToMove,
                                                                     @NotNull final PsiElement newContext,
                                                                     final boolean moveNotInline,
                                                                     final MultiMap<PsiElement, String> conflicts) {
    Collection<PsiElement> elements = new ArrayList<PsiElement>();
    elements.addAll(Arrays.asList(memberToMove.getParameterList().getParameters()));
    if (memberToMove.getReturnTypeElement() != null) {
      elements.add(memberToMove.getReturnTypeElement());
    }

    // The reported set is shared across all signature parts, so a type used by two parameters is
    // reported once.
    final HashSet<PsiElement> reported = new HashSet<PsiElement>();
    for (PsiElement element : elements) {
      checkOutgoingReferencesAccessibility(memberToMove, element, Collections.<JSAttributeListOwner>emptyList(), newContext, moveNotInline,
                                           conflicts, Condition.TRUE, reported);
    }
  }

  /**
   * Only unqualified references trigger a check. The element checked is what
   * getTopReferenceExpression's result resolves to, so a qualified chain is handled once, from its
   * unqualified start. Afterwards the walk continues into every non-whitespace child.
   */
  private static void checkOutgoingReferencesAccessibility(final PsiElement memberToMove,
                                                           final PsiElement current,
                                                           @NotNull final Collection<? extends JSAttributeListOwner> membersToMove,
                                                           final PsiElement newContext,
                                                           final boolean moveNotInline,
                                                           final MultiMap<PsiElement, String> conflicts,
                                                           final Condition<PsiElement> acceptor,
                                                           final HashSet<PsiElement> reported) {
    if (current instanceof JSReferenceExpression) {
      final JSReferenceExpression refExpr = (JSReferenceExpression)current;
      if (refExpr.getQualifier() == null) {
        final JSReferenceExpression top = (JSReferenceExpression)JSResolveUtil.getTopReferenceExpression(refExpr);
        final PsiElement resolved = top.resolve();
        if (resolved != null && !reported.contains(resolved) && acceptor.value(resolved)) {
          boolean ignore;
          // In move mode, elements already in the target class or moving there are ignored, which
          // requires newContext to be a JSClass. In inline mode, elements inside memberToMove
          // itself are ignored.
          if (moveNotInline) {
            ignore = JSRefactoringUtil.isOrWillBeInTargetClass(resolved, membersToMove, (JSClass)newContext, false);
          }
          else {
            ignore = PsiTreeUtil.isAncestor(memberToMove, resolved, false);
          }
          if (!ignore && !JSVisibilityUtil.isAccessible(resolved, (JSAttributeList)null, null, newContext)) {
            PsiElement from;
            if (moveNotInline) {
              // The usage site is named by the enclosing function, else by the enclosing variable,
              // else by memberToMove; in inline mode the new context is named instead.
              PsiElement parent = PsiTreeUtil.getNonStrictParentOfType(current, new Class[]{JSFunction.class});
              if (parent == null) parent = PsiTreeUtil.getNonStrictParentOfType(current, new Class[]{JSVariable.class, JSFunction.class});
              from = parent != null ? parent : memberToMove;
            }
            else {
              from = newContext;
            }

            reportInaccessibleElement(resolved, null, from, moveNotInline, conflicts, reported);
          }
        }

        // The namespace check runs for any resolved element, even one ignored or already reported
        // above. It only skips namespaces that were already reported or whose qualified name is
        // "AS3".
        if (resolved != null) {
          final JSNamespaceDeclaration namespaceDecl = JSRefactoringUtil.getNamespace(resolved);
          if (namespaceDecl != null && !reported.contains(namespaceDecl)) {
            final String qName = namespaceDecl.getQualifiedName();
            if (!"AS3".equals(qName)) {
              if (!JSVisibilityUtil
                .isAccessible(namespaceDecl, (JSAttributeList)null, null, newContext)) {
                reportInaccessibleElement(namespaceDecl, null, moveNotInline ? memberToMove : newContext, moveNotInline,
                                          conflicts, reported);
              }
            }
          }
        }

      }
    }

    // Recursion visits every non-whitespace child, including the children of references already
    // checked, so nested references get their own checks.
    for (final PsiElement child : current.getChildren()) {
      if (!(child instanceof PsiWhiteSpace)) {
        checkOutgoingReferencesAccessibility(memberToMove, child, membersToMove, newContext, moveNotInline, conflicts, acceptor, reported);
      }
    }
  }

  /**
   * Builds the "not accessible" message and records it under resolved. Adding resolved to reported
   * is what prevents repeat reports during the walk. resolvedClass overrides the parent class
   * shown for resolved. from is described without its parent in move mode and with it otherwise.
   */
  public static void reportInaccessibleElement(PsiElement resolved, @Nullable final JSClass resolvedClass, PsiElement from, boolean moveNotInline,
                                               final MultiMap<PsiElement, String> conflicts, final HashSet<PsiElement> reported) {
    String message = RefactoringBundle.message("0.with.1.visibility.is.not.accessible.from.2",
                                               ElementDescriptionUtil.getElementDescription(resolved,
                                                                                            JSRefactoringDescriptionLocation
                                                                                              .overrideParentClass(resolvedClass)),
                                               JSFormatUtil.formatVisibility(resolved),
                                               ElementDescriptionUtil.getElementDescription(from,
                                                                                            moveNotInline
                                                                                            ? RefactoringDescriptionLocation
                                                                                              .WITHOUT_PARENT
                                                                                            : RefactoringDescriptionLocation
                                                                                              .WITH_PARENT));
    message = StringUtil.capitalize(message);
    conflicts.putValue(resolved, message);
    reported.add(resolved);
  }

  /**
   * Returns null rather than an empty map when the reference lies strictly inside referenced.
   * Otherwise it runs an inline-mode walk over referenced against the reference's context and
   * returns the collected conflicts.
   */
  public static MultiMap<PsiElement, String> calcAccessibilityConflicts(final PsiReference reference,
                                                                               final JSAttributeListOwner referenced) {
    if (PsiTreeUtil.isAncestor(referenced, reference.getElement(), true)) {
      return null;
    }
    // The context is the enclosing function, else the enclosing class, else the containing file.
    PsiElement target = PsiTreeUtil.getParentOfType(reference.getElement(), JSFunction.class);
    if (target == null) {
      target = JSResolveUtil.getClassOfContext(reference.getElement());
    }
    if (target == null) {
      target = reference.getElement().getContainingFile();
    }
    final MultiMap<PsiElement, String> conflicts = new MultiMap<PsiElement, String>();
    // Inline mode (false) ignores elements inside referenced and does not need target to be a
    // JSClass.
    checkOutgoingReferencesAccessibility(referenced, Collections.singletonList(referenced), target, false, conflicts, Condition.TRUE);
    return conflicts;
  }

}
