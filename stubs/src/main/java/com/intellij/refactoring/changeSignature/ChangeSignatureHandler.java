// Stand-in for the host editor's ChangeSignatureHandler (extension point changeSignatureHandler, by language).
package com.intellij.refactoring.changeSignature;

import com.intellij.refactoring.RefactoringActionHandler;

public interface ChangeSignatureHandler extends RefactoringActionHandler {
}
