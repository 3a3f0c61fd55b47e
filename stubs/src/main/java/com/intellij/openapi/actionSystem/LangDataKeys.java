// Stand-in for the host editor's language data keys.
package com.intellij.openapi.actionSystem;

import com.intellij.psi.PsiFile;

public class LangDataKeys extends PlatformDataKeys {
  public static final DataKey<PsiFile> PSI_FILE = DataKey.create("psi.File");
}
