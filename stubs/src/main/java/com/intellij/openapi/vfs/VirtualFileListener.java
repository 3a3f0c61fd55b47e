// Stand-in for the host editor's VirtualFileListener: told about changes of files on disk.
package com.intellij.openapi.vfs;

import java.util.EventListener;

public interface VirtualFileListener extends EventListener {
  default void contentsChanged(VirtualFileEvent event) {
  }

  default void fileDeleted(VirtualFileEvent event) {
  }
}
