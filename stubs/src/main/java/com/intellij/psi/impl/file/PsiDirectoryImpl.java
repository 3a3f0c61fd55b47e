// Stand-in for the host editor's PsiDirectoryImpl: the PSI of a directory on disk.
package com.intellij.psi.impl.file;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.List;

public class PsiDirectoryImpl extends PsiElementBase implements PsiDirectory {
  private final PsiManager myManager;
  private final VirtualFile myFile;

  public PsiDirectoryImpl(PsiManager manager, VirtualFile file) {
    myManager = manager;
    myFile = file;
  }

  public ASTNode getNode() {
    return null;
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  public String getName() {
    return myFile.getName();
  }

  public PsiElement setName(String name) throws IncorrectOperationException {
    // Renaming always fails in this stub; IntelliJ's PsiDirectoryImpl renames the directory on
    // disk.
    throw new IncorrectOperationException("cannot rename a directory");
  }

  @Override
  public Project getProject() {
    return myManager.getProject();
  }

  @Override
  public PsiManager getManager() {
    return myManager;
  }

  @Override
  public PsiFile getContainingFile() {
    return null;
  }

  @Override
  public PsiDirectory getParent() {
    return getParentDirectory();
  }

  public PsiDirectory getParentDirectory() {
    return myManager.findDirectory(myFile.getParent());
  }

  public PsiDirectory[] getSubdirectories() {
    List<PsiDirectory> result = new ArrayList<>();
    for (VirtualFile child : myFile.getChildren()) {
      if (child.isDirectory()) result.add(myManager.findDirectory(child));
    }
    return result.toArray(PsiDirectory.EMPTY_ARRAY);
  }

  public PsiFile[] getFiles() {
    List<PsiFile> result = new ArrayList<>();
    for (VirtualFile child : myFile.getChildren()) {
      PsiFile file = myManager.findFile(child);
      if (file != null) result.add(file);
    }
    return result.toArray(PsiFile.EMPTY_ARRAY);
  }

  @Override
  public PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>(List.of(getSubdirectories()));
    result.addAll(List.of(getFiles()));
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public boolean isValid() {
    return myFile.exists();
  }

  @Override
  public boolean isPhysical() {
    return true;
  }

  @Override
  public boolean isEquivalentTo(PsiElement another) {
    return another instanceof PsiDirectory && myFile.equals(((PsiDirectory)another).getVirtualFile());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PsiDirectoryImpl && myFile.equals(((PsiDirectoryImpl)o).myFile);
  }

  @Override
  public int hashCode() {
    return myFile.hashCode();
  }

  @Override
  public String toString() {
    return "PsiDirectory:" + myFile.getPath();
  }
}
