// Stand-in for the host editor's PsiFileSystemItem: a file or a directory.
package com.intellij.psi;

public interface PsiFileSystemItem extends PsiNamedElement {

  String getName();
}
