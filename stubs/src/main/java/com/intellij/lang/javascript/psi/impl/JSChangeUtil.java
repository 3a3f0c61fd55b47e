// Stand-in for the JavaScript plug-in's element factory: detached trees parsed from text.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.javascript.JSElementTypes;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.parsing.Parsing;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.PsiFileFactoryImpl;
import com.intellij.util.IncorrectOperationException;

public class JSChangeUtil {
  /** The expression the text is; it must parse without errors as one expression. */
  public static ASTNode createExpressionFromText(Project project, String text, Object dialect) {
    // The dialect argument is ignored in this stub, which parses every text as plain JavaScript;
    // the plug-in parses the text in the given dialect.
    if (!Parsing.isValidProgram(text)) throw new IncorrectOperationException("Invalid expression: " + text);
    ASTNode statement = createJSTreeFromText(project, text, dialect);
    ASTNode expression = statement == null ? null : statement.getFirstChildNode();
    if (expression == null || !(expression.getPsi() instanceof JSExpression) || !expression.getText().equals(text.trim())) {
      throw new IncorrectOperationException("Not an expression: " + text);
    }
    return expression;
  }

  public static ASTNode createJSTreeFromText(Project project, String text) {
    return createJSTreeFromText(project, text, null);
  }

  /** The first top-level statement of the text, parsed leniently; the tree's context is an empty file of the project. */
  public static ASTNode createJSTreeFromText(Project project, String text, Object dialect) {
    PsiFile context = PsiFileFactory.getInstance(project).createFileFromText("dummy.js", JavascriptLanguage.INSTANCE, "");
    PsiElement root = new PsiFileFactoryImpl(PsiManager.getInstance(project)).createElementFromText(text, JavascriptLanguage.INSTANCE,
                                                                                                   JSElementTypes.EMBEDDED_CONTENT, context);
    for (PsiElement child : root.getChildren()) return child.getNode();
    throw new IncorrectOperationException("No statement in: " + text);
  }

  public static ASTNode createStatementFromText(Project project, String text, Object dialect) {
    return createJSTreeFromText(project, text, dialect);
  }
}
