// Stand-in for the host editor's VirtualFile: a file or directory on disk (java.io), one instance per path.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.util.UserDataHolderBase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class VirtualFile extends UserDataHolderBase {
  public static final VirtualFile[] EMPTY_ARRAY = new VirtualFile[0];
  private final File myFile;

  protected VirtualFile(File file) {
    myFile = file;
  }

  public String getName() {
    return myFile.getName();
  }

  public String getPath() {
    return myFile.getPath().replace(File.separatorChar, '/');
  }

  public String getUrl() {
    return "file://" + getPath();
  }

  public String getPresentableUrl() {
    return myFile.getPath();
  }

  public VirtualFile getParent() {
    File parent = myFile.getParentFile();
    return parent == null ? null : LocalFileSystem.getInstance().findFileByIoFile(parent);
  }

  public VirtualFile[] getChildren() {
    File[] files = myFile.listFiles();
    if (files == null) return EMPTY_ARRAY;
    Arrays.sort(files);
    VirtualFile[] result = new VirtualFile[files.length];
    for (int i = 0; i < files.length; i++) result[i] = LocalFileSystem.getInstance().findFileByIoFile(files[i]);
    return result;
  }

  public VirtualFile findChild(String name) {
    File child = new File(myFile, name);
    return child.exists() ? LocalFileSystem.getInstance().findFileByIoFile(child) : null;
  }

  public VirtualFile findFileByRelativePath(String relativePath) {
    VirtualFile current = this;
    for (String part : relativePath.split("/")) {
      if (part.isEmpty() || part.equals(".")) continue;
      current = part.equals("..") ? current.getParent() : current.findChild(part);
      if (current == null) return null;
    }
    return current;
  }

  public boolean isDirectory() {
    return myFile.isDirectory();
  }

  public boolean exists() {
    return myFile.exists();
  }

  public boolean isValid() {
    return exists();
  }

  /** Changes whenever the file's time or length on disk changes. */
  public long getModificationStamp() {
    // Derived from the disk time and length; the platform's stamp is a counter raised on each
    // change made through its file system.
    return myFile.lastModified() * 31 + myFile.length();
  }

  public byte[] contentsToByteArray() throws IOException {
    return Files.readAllBytes(myFile.toPath());
  }

  public Charset getCharset() {
    // Always UTF-8; the platform gives the charset detected or configured for the file.
    return StandardCharsets.UTF_8;
  }

  public FileType getFileType() {
    return FileTypeManager.getInstance().getFileTypeByFile(this);
  }

  @Override
  public boolean equals(Object o) {
    // Equal by class and path, whereas the platform's files are compared by identity.
    return o instanceof VirtualFile && o.getClass() == getClass() && getPath().equals(((VirtualFile)o).getPath());
  }

  @Override
  public int hashCode() {
    return getPath().hashCode();
  }

  @Override
  public String toString() {
    return getUrl();
  }
}
