// Stand-in for the host editor's PsiFileBase: the usual base of a language's file PSI.
package com.intellij.extapi.psi;

import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.impl.source.PsiFileImpl;

public abstract class PsiFileBase extends PsiFileImpl {
  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    super(viewProvider, language);
  }
}
