// Stand-in for the Python plug-in's PyFile: a Python file; finds its top-level assignments.
package com.jetbrains.python.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.PyElementTypes;
import com.jetbrains.python.PythonLanguage;

public class PyFile extends PsiFileBase {
  public PyFile(FileViewProvider viewProvider) {
    super(viewProvider, PythonLanguage.INSTANCE);
  }

  @Override
  public FileType getFileType() {
    return PythonLanguage.FILE_TYPE;
  }

  /** The target of the last top-level assignment to the name (the one in force when the file has run). */
  public PyTargetExpression findTopLevelAttribute(String name) {
    PyTargetExpression result = null;
    for (PsiElement statement = getFirstChild(); statement != null; statement = statement.getNextSibling()) {
      if (statement.getNode().getElementType() != PyElementTypes.ASSIGNMENT_STATEMENT) continue;
      PsiElement target = statement.getFirstChild();
      if (target instanceof PyTargetExpression && name.equals(((PyTargetExpression)target).getName())) {
        result = (PyTargetExpression)target;
      }
    }
    return result;
  }
}
