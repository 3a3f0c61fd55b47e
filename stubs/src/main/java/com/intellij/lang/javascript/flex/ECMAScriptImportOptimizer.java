// Stand-in for the JavaScript plug-in's import optimizer: the file's import statements stay as they
// are and are handed back to be formatted; a plain JavaScript file has none.
package com.intellij.lang.javascript.flex;

import com.intellij.lang.javascript.psi.ecmal4.JSImportStatement;
import com.intellij.lang.javascript.refactoring.FormatFixer;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ECMAScriptImportOptimizer {
  public static Collection<? extends FormatFixer> executeNoFormat(PsiFile file) {
    List<FormatFixer> result = new ArrayList<>();
    for (JSImportStatement statement : PsiTreeUtil.findChildrenOfType(file, JSImportStatement.class)) result.add(new FormatFixer(statement));
    return result;
  }
}
