// Stand-in for the host editor's PathReferenceManager: a path in an attribute value becomes one
// reference per segment, resolving to the directory or file the path names so far, relative to the
// file's directory (to the project directory for a path starting with '/'); URLs get none.
package com.intellij.openapi.paths;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.xml.XmlAttributeValue;

import java.util.ArrayList;
import java.util.List;

public class PathReferenceManager {
  private static final PathReferenceManager ourInstance = new PathReferenceManager();

  public static PathReferenceManager getInstance() {
    return ourInstance;
  }

  /**
   * endingSlashNotAllowed, relativePathsAllowed and additionalProviders are ignored here; the
   * host's manager acts on them.
   */
  public PsiReference[] createReferences(PsiElement element, boolean soft, boolean endingSlashNotAllowed, boolean relativePathsAllowed,
                                         PathReferenceProvider[] additionalProviders) {
    List<PsiReference> result = new ArrayList<>();
    String path = element instanceof XmlAttributeValue ? ((XmlAttributeValue)element).getValue() : element.getText();
    if (path.contains("://")) return PsiReference.EMPTY_ARRAY;
    int base = element.getText().indexOf(path);
    for (int start = path.startsWith("/") ? 1 : 0, end; start < path.length(); start = end + 1) {
      end = path.indexOf('/', start);
      if (end < 0) end = path.length();
      if (end == start) continue;
      String prefix = path.substring(0, end);
      result.add(new PsiReferenceBase<PsiElement>(element, new TextRange(base + start, base + end), soft) {
        public PsiElement resolve() {
          VirtualFile root = prefix.startsWith("/") ? myElement.getProject().getBaseDir() : myElement.getContainingFile().getVirtualFile().getParent();
          VirtualFile file = root == null ? null : root.findFileByRelativePath(prefix.startsWith("/") ? prefix.substring(1) : prefix);
          if (file == null) return null;
          PsiManager manager = PsiManager.getInstance(myElement.getProject());
          return file.isDirectory() ? manager.findDirectory(file) : manager.findFile(file);
        }
      });
    }
    return result.toArray(PsiReference.EMPTY_ARRAY);
  }
}
