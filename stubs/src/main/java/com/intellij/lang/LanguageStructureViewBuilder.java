// Stand-in for the host's registry of structure view factories (extension point lang.psiStructureViewFactory).
package com.intellij.lang;

public class LanguageStructureViewBuilder extends LanguageExtension<PsiStructureViewFactory> {
  public static final LanguageStructureViewBuilder INSTANCE = new LanguageStructureViewBuilder();

  private LanguageStructureViewBuilder() {
    super("com.intellij.lang.psiStructureViewFactory");
  }
}
