// Stand-in for the host editor's PsiCodeFragment: a piece of code edited apart from any file, e.g. in a dialog.
package com.intellij.psi;

public interface PsiCodeFragment extends PsiFile {
}
