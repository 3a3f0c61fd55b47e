// Stand-in for the host's container of file pointers: URLs that follow their files while the container lives.
package com.intellij.openapi.vfs.pointers;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.util.ArrayList;
import java.util.List;

public class VirtualFilePointerContainer {
  private final List<String> myUrls = new ArrayList<>();
  private boolean myDisposed;

  public void add(String url) {
    checkAlive();
    myUrls.add(url);
  }

  public String[] getUrls() {
    return myUrls.toArray(new String[0]);
  }

  /** The files of the URLs that exist now. */
  public VirtualFile[] getFiles() {
    checkAlive();
    List<VirtualFile> files = new ArrayList<>();
    for (String url : myUrls) {
      VirtualFile file = VirtualFileManager.getInstance().findFileByUrl(url);
      if (file != null && file.isValid()) files.add(file);
    }
    return files.toArray(VirtualFile.EMPTY_ARRAY);
  }

  void dispose() {
    myDisposed = true;
  }

  private void checkAlive() {
    if (myDisposed) throw new IllegalStateException("file pointer container is disposed");
  }
}
