// Stand-in for the host editor's PsiFileFactoryImpl: parses text into a file or into one element.
package com.intellij.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.PsiManager;
import com.intellij.psi.SingleRootFileViewProvider;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.testFramework.LightVirtualFile;

public class PsiFileFactoryImpl extends PsiFileFactory {
  private final PsiManager myManager;

  public PsiFileFactoryImpl(PsiManager manager) {
    myManager = manager;
  }

  public PsiFile createFileFromText(String name, Language language, CharSequence text) {
    LightVirtualFile file = new LightVirtualFile(name, null, text);
    return new SingleRootFileViewProvider(myManager, file, false, language).getPsi(language);
  }

  /** Parses the text with the language's parser into a tree whose root has the given type. */
  public PsiElement createElementFromText(String text, Language language, IElementType type, PsiElement context) {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(language);
    if (definition == null) return null;
    PsiBuilderImpl builder = new PsiBuilderImpl(myManager.getProject(), definition, definition.createLexer(myManager.getProject()), text);
    ASTNode root = definition.createParser(myManager.getProject()).parse(type, builder);
    ((TreeElement)root).setTreeContext(context);
    return root.getPsi();
  }
}
