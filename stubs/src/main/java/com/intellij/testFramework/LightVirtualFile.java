// Stand-in for the host editor's LightVirtualFile: a file that lives only in memory.
package com.intellij.testFramework;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.vfs.VirtualFile;

import java.nio.charset.StandardCharsets;

public class LightVirtualFile extends VirtualFile {
  private final String myName;
  private final FileType myFileType;
  private final CharSequence myContent;

  public LightVirtualFile(String name, FileType fileType, CharSequence content) {
    super(null);
    myName = name;
    myFileType = fileType;
    myContent = content;
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getPath() {
    return "/" + myName;
  }

  @Override
  public String getUrl() {
    return "mock://" + getPath();
  }

  @Override
  public VirtualFile getParent() {
    return null;
  }

  @Override
  public VirtualFile[] getChildren() {
    return EMPTY_ARRAY;
  }

  @Override
  public VirtualFile findChild(String name) {
    return null;
  }

  @Override
  public boolean isDirectory() {
    return false;
  }

  @Override
  public boolean exists() {
    return true;
  }

  @Override
  public long getModificationStamp() {
    // Fixed at 0 in this stub; the platform's stamp is set when the file is made and moves on with
    // each change to its content.
    return 0;
  }

  @Override
  public byte[] contentsToByteArray() {
    return myContent.toString().getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public FileType getFileType() {
    return myFileType != null ? myFileType : FileTypeManager.getInstance().getFileTypeByFileName(myName);
  }

  @Override
  public boolean equals(Object o) {
    return this == o;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this);
  }
}
