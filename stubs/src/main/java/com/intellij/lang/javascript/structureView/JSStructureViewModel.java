// Stand-in for the JavaScript plug-in's structure view model of a JavaScript scope.
package com.intellij.lang.javascript.structureView;

import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.lang.javascript.psi.JSElement;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;

public class JSStructureViewModel implements StructureViewModel {
  private final JSElement myRoot;
  private final Editor myEditor;

  public JSStructureViewModel(JSElement root, Editor editor) {
    myRoot = root;
    myEditor = editor;
  }

  public StructureViewTreeElement getRoot() {
    return new JSStructureViewElement(myRoot);
  }

  public boolean shouldEnterElement(Object element) {
    return element instanceof JSFunction;
  }

  /** The innermost function or variable at the editor's caret, else the root. */
  public Object getCurrentEditorElement() {
    PsiElement element = myRoot.findElementAt(myEditor.getCaretModel().getOffset() - myRoot.getTextRange().getStartOffset());
    for (; element != null && element != myRoot; element = element.getParent()) {
      if (element instanceof JSFunction || element instanceof JSVariable) return element;
    }
    return myRoot;
  }
}
