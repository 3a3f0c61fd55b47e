// Stand-in for the host's Rename refactoring: `rename FILE OFFSET NEWNAME` takes the element the reference at the
// offset resolves to (or the definition whose name is there), finds its references in its use scope, renames the
// element and updates every reference, then prints the file's text and that of any other changed file.
package com.intellij.idea;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNameIdentifierOwner;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.searches.ReferencesSearch;
import com.intellij.psi.util.PsiTreeUtil;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RenameCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    PsiFile file = ParseCommand.open(project, args, 3, "rename FILE OFFSET NEWNAME [LANGUAGE]", out);
    if (file == null) return;
    int offset = Integer.parseInt(args.get(1));
    String newName = args.get(2);
    PsiReference reference = file.findReferenceAt(offset);
    PsiElement target = reference == null ? null : reference.resolve();
    PsiElement leaf = file.findElementAt(offset);
    PsiNamedElement named = PsiTreeUtil.getParentOfType(leaf, PsiNamedElement.class);
    // With no target, only the name of a definition itself names what to rename.
    if (target == null && named != null && leaf.getTextOffset() == nameOffset(named)) target = named;
    if (!(target instanceof PsiNamedElement) || target instanceof PsiFile) {
      out.println("nothing to rename at " + offset);
      return;
    }
    Collection<PsiReference> references = ReferencesSearch.search(target).findAll();
    Map<PsiFile, String> before = new LinkedHashMap<>();
    List<PsiFile> files = new ArrayList<>();
    files.add(file);
    PsiFile targetFile = target.getContainingFile();
    if (targetFile != null && !files.contains(targetFile)) files.add(targetFile);
    for (PsiReference ref : references) {
      PsiFile refFile = ref.getElement().getContainingFile();
      if (refFile != null && !files.contains(refFile)) files.add(refFile);
    }
    for (PsiFile f : files) before.put(f, f.getText());

    ((PsiNamedElement)target).setName(newName);
    for (PsiReference ref : references) {
      if (ref.getElement().isValid()) ref.handleElementRename(newName);
    }
    // The file of the caret is printed, and any other file the rename changed.
    for (PsiFile f : files) {
      if (f != file && f.getText().equals(before.get(f))) continue;
      if (f != file) out.println("--- " + f.getName());
      out.print(f.getText());
      if (!f.getText().endsWith("\n")) out.println();
    }
  }

  private static int nameOffset(PsiNamedElement element) {
    PsiElement identifier = element instanceof PsiNameIdentifierOwner ? ((PsiNameIdentifierOwner)element).getNameIdentifier() : null;
    return identifier != null ? identifier.getTextOffset() : element.getTextOffset();
  }
}
