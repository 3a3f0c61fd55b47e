// Stand-in for the JavaScript plug-in's file PSI: a JavaScript file; its top-level declarations are its scope.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;

public class JSFileImpl extends PsiFileBase implements JSFile {
  public JSFileImpl(FileViewProvider viewProvider) {
    super(viewProvider, JavascriptLanguage.INSTANCE);
  }

  public FileType getFileType() {
    return JavaScriptSupportLoader.JAVASCRIPT;
  }

  @Override
  public boolean processDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    return JSResolveUtil.processDeclarationsInScope(this, processor, state);
  }
}
