/*
 * Resolves the caret position, or a single supplied element, to a JavaScript function and opens
 * the change-signature dialog for it. The editor path maps the caret element to a target with
 * findTargetMember. Both public invoke methods then check source content and ECMA support, and
 * reject anything that is not a JSFunction with an error hint. The private invoke checks read-only
 * status and lets SuperMethodUtil redirect the refactoring to a super method before the dialog is
 * shown with the caret element as context.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.findUsages.SuperMethodUtil;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSParameterList;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.ecmal4.JSClass;
import com.intellij.lang.javascript.psi.ecmal4.JSSuperExpression;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.refactoring.BaseJSRefactoringHandler;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.ScrollType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.changeSignature.ChangeSignatureHandler;
import com.intellij.refactoring.util.CommonRefactoringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JSChangeSignatureHandler extends BaseJSRefactoringHandler implements ChangeSignatureHandler {
    private static final String REFACTORING_NAME = RefactoringBundle.message("changeSignature.refactoring.name");
    private static final String CANNOT_REFACTOR_REASON = JSBundle.message("error.wrong.caret.position.method.name");

    public JSChangeSignatureHandler() {
        super(REFACTORING_NAME, CANNOT_REFACTOR_REASON);
    }

    /**
     * Looks up the leaf PSI element at the caret offset and maps it like the element overload.
     */
    public PsiElement findTargetMember(PsiFile file, Editor editor) {
        return findTargetMember(file.findElementAt(editor.getCaretModel().getOffset()));
    }

    /**
     * Returns null when doCheckEcma rejects the element; otherwise returns a function, or the
     * element itself when no function fits.
     */
    public PsiElement findTargetMember(PsiElement element) {
        if (!doCheckEcma(element)) return null;

        // The parameter-list test comes first, so a caret on any parameter picks the function that
        // declares it, even though the caret is not on its name.
        if (PsiTreeUtil.getParentOfType(element, JSParameterList.class) != null) {
            return PsiTreeUtil.getParentOfType(element, JSFunction.class);
        }
        final JSFunction parentFunction = PsiTreeUtil.getParentOfType(element, JSFunction.class);
        // With strict set to false, a caret directly on the name identifier counts as being inside
        // it.
        if (parentFunction != null && PsiTreeUtil.isAncestor(parentFunction.getNameIdentifier(),element,false)) {
          return parentFunction;
        }
        // Only the nearest enclosing call is used: for f(g(x)) with the caret on x, the call g(x)
        // is found and g is the target.
        final JSCallExpression jsCallExpression = PsiTreeUtil.getParentOfType(element, JSCallExpression.class);

        if (jsCallExpression != null) {
          final JSExpression expr = jsCallExpression.getMethodExpression();
          if (expr instanceof JSReferenceExpression) {
            PsiElement resolve = ((JSReferenceExpression)expr).resolve();
            if (resolve instanceof JSFunction) {
              // A callee that resolves to something other than a function falls through to
              // returning the element itself.
              return resolve;
            }
          } else if (expr instanceof JSSuperExpression) {
            JSClass clazz = JSResolveUtil.getClassOfContext(expr);
            // For a super(...) call, the target is the constructor of the first class in
            // getSuperClasses of the enclosing class.
            if (clazz != null && clazz.getSuperClasses().length > 0) return clazz.getSuperClasses()[0].getConstructor();
          }
        }

        // The fallback hands back the raw element, which invoke rejects with an error hint unless
        // it is itself a JSFunction.
        return element;
    }


    public void invoke(@NotNull final Project project, final Editor editor, final PsiFile file, DataContext dataContext) {
        // Scrolls first so the caret, and any hint shown at it, is visible.
        editor.getScrollingModel().scrollToCaret(ScrollType.MAKE_VISIBLE);
        // The caret element is kept apart from the target, because the dialog receives it as
        // context even when the target is a resolved callee elsewhere.
        final PsiElement context = file.findElementAt(editor.getCaretModel().getOffset());
        PsiElement element = findTargetMember(file, editor);

        // A null target falls back to the caret element, so the checks below run on a real element
        // instead of null.
        if ( element == null ) {
          element = context;
        }

        // Hints are shown in the editor taken from dataContext, not in the editor parameter.
        if (!checkInSourceContent(element, PlatformDataKeys.EDITOR.getData(dataContext))) return;
        if (!checkEcma(element, PlatformDataKeys.EDITOR.getData(dataContext))) return;

        if (!(element instanceof JSFunction)) {
            CommonRefactoringUtil.showErrorHint(element.getProject(), PlatformDataKeys.EDITOR.getData(dataContext),
                    RefactoringBundle.getCannotRefactorMessage(CANNOT_REFACTOR_REASON), REFACTORING_NAME, null);
            return;
        }

        // The project is taken from the element, not from the project parameter.
        invoke((JSFunction)element, element.getProject(), context);
    }

    public void invoke(@NotNull final Project project, @NotNull final PsiElement[] psiElements, final DataContext dataContext) {
        // Does nothing when zero elements, or more than one, are supplied.
        if (psiElements.length != 1) return;

        if (!checkInSourceContent(psiElements[0], PlatformDataKeys.EDITOR.getData(dataContext))) return;
        if (!checkEcma(psiElements[0], PlatformDataKeys.EDITOR.getData(dataContext))) return;

        if (!(psiElements[0] instanceof JSFunction)) {
            CommonRefactoringUtil.showErrorHint(psiElements[0].getProject(), PlatformDataKeys.EDITOR.getData(dataContext),
                    RefactoringBundle.getCannotRefactorMessage(CANNOT_REFACTOR_REASON), REFACTORING_NAME, null);
            return;
        }

        // The context may be null here when dataContext holds no editor or no PSI file.
        invoke((JSFunction)psiElements[0], project, getContextElement(dataContext));
    }

    /**
     * Returns the leaf element at the caret, or null when either the editor or the file is missing
     * from the data context.
     */
    @Nullable
    private static PsiElement getContextElement(DataContext dataContext) {
      final Editor editor = PlatformDataKeys.EDITOR.getData(dataContext);
      if (editor == null) return null;
      final PsiFile file = LangDataKeys.PSI_FILE.getData(dataContext);
      if (file == null) return null;

      return  file.findElementAt(editor.getCaretModel().getOffset());
    }

    /**
     * SuperMethodUtil.checkSuperMethod returns null to cancel, or the function the user chose to
     * refactor. When that differs from the given method, the method recurses, which repeats the
     * read-only check and the super-method question for the new target. It only stops once the
     * same method or null comes back.
     */
    private static void invoke(final JSFunction method, final Project project, @Nullable final PsiElement context) {
        if (! CommonRefactoringUtil.checkReadOnlyStatus(project, method)) return;
        JSFunction newMethod = SuperMethodUtil.checkSuperMethod(method, REFACTORING_NAME, RefactoringBundle
                .message("to.refactor"));

        if (newMethod == null) return;
        if (!newMethod.equals(method)) {
          invoke(newMethod, project, context);
          return;
        }

        // Only reached when the method refactored is the one checkSuperMethod returned unchanged.
        new JSChangeSignatureDialog(project, method, false, context).show();
    }
}
