// Stand-in for the JavaScript plug-in's imports: adds "import a.b.C;" at the top of the file.
package com.intellij.lang.javascript.flex;

import com.intellij.lang.javascript.psi.impl.JSChangeUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class ImportUtils {
  public static void doImport(PsiElement context, String qualifiedName, boolean format) {
    PsiFile file = context.getContainingFile();
    if (file.getText().contains("import " + qualifiedName + ";")) return;
    file.addBefore(JSChangeUtil.createStatementFromText(context.getProject(), "import " + qualifiedName + ";", null).getPsi(), file.getFirstChild());
  }
}
