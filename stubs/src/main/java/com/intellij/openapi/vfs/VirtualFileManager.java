// Stand-in for the host editor's VirtualFileManager: finds files by URL; a refresh compares the files
// seen so far with the disk and tells the listeners which changed or went away.
package com.intellij.openapi.vfs;

import com.intellij.openapi.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VirtualFileManager {
  private static final VirtualFileManager ourInstance = new VirtualFileManager();
  private final List<VirtualFileListener> myListeners = new CopyOnWriteArrayList<>();

  public static VirtualFileManager getInstance() {
    return ourInstance;
  }

  public VirtualFile findFileByUrl(String url) {
    String path = VfsUtil.urlToPath(url);
    return path == null ? null : LocalFileSystem.getInstance().findFileByPath(path);
  }

  public void addVirtualFileListener(VirtualFileListener listener) {
    myListeners.add(listener);
  }

  public void addVirtualFileListener(VirtualFileListener listener, Disposable parentDisposable) {
    myListeners.add(listener);
  }

  public void removeVirtualFileListener(VirtualFileListener listener) {
    myListeners.remove(listener);
  }

  public void syncRefresh() {
    for (VirtualFile file : LocalFileSystem.getInstance().refreshStamps()) {
      VirtualFileEvent event = new VirtualFileEvent(this, file);
      for (VirtualFileListener listener : myListeners) {
        if (file.exists()) listener.contentsChanged(event);
        else listener.fileDeleted(event);
      }
    }
  }
}
