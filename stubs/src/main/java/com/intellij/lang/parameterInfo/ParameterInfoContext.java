// Stand-in for the host's parameter info context: the file, caret offset and editor of a hint request.
package com.intellij.lang.parameterInfo;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public interface ParameterInfoContext {
  PsiFile getFile();

  int getOffset();

  Editor getEditor();
}
