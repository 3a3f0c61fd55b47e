// Stand-in for the host editor's PsiDocumentManager: the document of a PSI file; setting its text
// reparses the file in place (the file keeps its identity, its tree gets the new children).
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

public class PsiDocumentManager {
  private static final Key<Document> DOCUMENT = Key.create("PsiDocumentManager.document");
  private final Project myProject;

  private PsiDocumentManager(Project project) {
    myProject = project;
  }

  public static PsiDocumentManager getInstance(Project project) {
    return new PsiDocumentManager(project);
  }

  public Document getDocument(PsiFile file) {
    Document document = file.getUserData(DOCUMENT);
    if (document == null) {
      document = new DocumentImpl(file.getText()) {
        // Reparses at once on setText; the host reparses only when the document is committed.
        public void setText(CharSequence text) {
          super.setText(text);
          PsiFile parsed = PsiFileFactory.getInstance(myProject).createFileFromText(file.getName(), file.getLanguage(), text);
          file.getNode().replaceAllChildrenToChildrenOf(parsed.getNode());
        }
      };
      file.putUserData(DOCUMENT, document);
    }
    return document;
  }
}
