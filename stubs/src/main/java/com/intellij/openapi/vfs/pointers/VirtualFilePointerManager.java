// Stand-in for the host's file pointer manager: creates pointer containers that die with their parent.
package com.intellij.openapi.vfs.pointers;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

public class VirtualFilePointerManager {
  private static final VirtualFilePointerManager ourInstance = new VirtualFilePointerManager();

  public static VirtualFilePointerManager getInstance() {
    return ourInstance;
  }

  public VirtualFilePointerContainer createContainer(Disposable parent) {
    final VirtualFilePointerContainer container = new VirtualFilePointerContainer();
    Disposer.register(parent, new Disposable() {
      public void dispose() {
        container.dispose();
      }
    });
    return container;
  }
}
