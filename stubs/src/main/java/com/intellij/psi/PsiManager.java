// Stand-in for the host editor's PsiManager: the PSI of a project's files, parsed again when a file changes on disk.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.impl.file.PsiDirectoryImpl;
import com.intellij.psi.impl.source.PsiFileImpl;

import java.util.HashMap;
import java.util.Map;

public class PsiManager {
  private static final Key<PsiManager> KEY = Key.create("PsiManager");
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();
  private final Map<VirtualFile, Long> myStamps = new HashMap<>();

  protected PsiManager(Project project) {
    myProject = project;
  }

  public static PsiManager getInstance(Project project) {
    synchronized (project) {
      PsiManager manager = project.getUserData(KEY);
      if (manager == null) project.putUserData(KEY, manager = new PsiManager(project));
      return manager;
    }
  }

  public Project getProject() {
    return myProject;
  }

  public synchronized PsiFile findFile(VirtualFile file) {
    if (file == null || file.isDirectory() || !file.exists()) return null;
    long stamp = file.getModificationStamp();
    PsiFile cached = myFiles.get(file);
    // When the modification stamp changes, this builds a new PsiFile and invalidates the old one,
    // whereas IntelliJ keeps the same PsiFile and reparses its tree.
    if (cached != null && myStamps.get(file) == stamp) return cached;
    if (cached instanceof PsiFileImpl) ((PsiFileImpl)cached).markInvalid();
    PsiFile psi = null;
    FileType type = file.getFileType();
    if (type instanceof LanguageFileType) {
      Language language = ((LanguageFileType)type).getLanguage();
      psi = new SingleRootFileViewProvider(this, file, true, language).getPsi(language);
    }
    if (psi == null) {
      myFiles.remove(file);
      return null;
    }
    myFiles.put(file, psi);
    myStamps.put(file, stamp);
    return psi;
  }

  public PsiDirectory findDirectory(VirtualFile file) {
    return file != null && file.isDirectory() ? new PsiDirectoryImpl(this, file) : null;
  }

  public boolean areElementsEquivalent(PsiElement element1, PsiElement element2) {
    return element1 == element2 || element1 != null && element2 != null && element1.isEquivalentTo(element2);
  }
}
