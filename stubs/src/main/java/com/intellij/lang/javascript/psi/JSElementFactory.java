// Stand-in for the JavaScript plug-in's code fragment factory: a JavaScript code fragment over the text.
package com.intellij.lang.javascript.psi;

import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.lang.javascript.parsing.Parsing;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.SingleRootFileViewProvider;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.testFramework.LightVirtualFile;

public class JSElementFactory {
  public enum TopLevelCompletion { YES, LITERAL_VALUES }

  /** Completion and context are the editor's; this host keeps the fragment's text and parse. */
  public static PsiElement createExpressionCodeFragment(Project project, String text, PsiElement context, boolean isPhysical, Object dialect,
                                                        GlobalSearchScope scope, TopLevelCompletion completion, Parsing.ForceContext forceContext) {
    LightVirtualFile file = new LightVirtualFile("fragment.js", JavaScriptSupportLoader.JAVASCRIPT, text);
    return new CodeFragment(new SingleRootFileViewProvider(PsiManager.getInstance(project), file, false, JavascriptLanguage.INSTANCE));
  }

  private static class CodeFragment extends JSFileImpl implements PsiCodeFragment {
    CodeFragment(SingleRootFileViewProvider viewProvider) {
      super(viewProvider);
    }
  }
}
