// Stand-in for the host editor's ChangeSignatureHandler (extension point changeSignatureHandler, by language).
package com.intellij.refactoring.changeSignature;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.refactoring.RefactoringActionHandler;

public interface ChangeSignatureHandler extends RefactoringActionHandler {
  PsiElement findTargetMember(PsiFile file, Editor editor);

  PsiElement findTargetMember(PsiElement element);
}
