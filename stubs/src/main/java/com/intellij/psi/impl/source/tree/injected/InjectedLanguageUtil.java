// Stand-in for the host editor's injected-language utilities: an editor opened on a file's text.
package com.intellij.psi.impl.source.tree.injected;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public class InjectedLanguageUtil {
  public static Editor openEditorFor(PsiFile file, Project project) {
    // Makes a new editor on the file's text and ignores the project; IntelliJ opens the file in
    // the project's editors.
    return new EditorImpl(new DocumentImpl(file.getText()), 0);
  }
}
