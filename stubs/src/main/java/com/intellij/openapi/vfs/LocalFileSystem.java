// Stand-in for the host editor's LocalFileSystem: VirtualFiles for paths on this machine's disk.
package com.intellij.openapi.vfs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFileSystem {
  private static final LocalFileSystem ourInstance = new LocalFileSystem();
  private final Map<String, VirtualFile> myFiles = new HashMap<>();
  private final Map<VirtualFile, Long> myStamps = new HashMap<>();

  public static LocalFileSystem getInstance() {
    return ourInstance;
  }

  public VirtualFile findFileByPath(String path) {
    return findFileByIoFile(new File(path));
  }

  public VirtualFile findFileByIoFile(File file) {
    // Looks at the disk on every call; the platform answers from its own snapshot, and a new file
    // may need refreshAndFindFileByIoFile there.
    if (!file.exists()) return null;
    File canonical;
    try {
      canonical = file.getCanonicalFile();
    }
    catch (IOException e) {
      canonical = file.getAbsoluteFile();
    }
    synchronized (myFiles) {
      return myFiles.computeIfAbsent(canonical.getPath(), p -> {
        VirtualFile vf = new VirtualFile(new File(p));
        myStamps.put(vf, vf.getModificationStamp());
        return vf;
      });
    }
  }

  /** The files seen so far whose content changed on disk (or that went away) since the last refresh. */
  List<VirtualFile> refreshStamps() {
    List<VirtualFile> changed = new ArrayList<>();
    synchronized (myFiles) {
      for (Map.Entry<VirtualFile, Long> entry : myStamps.entrySet()) {
        VirtualFile file = entry.getKey();
        if (file.isDirectory()) continue;
        long stamp = file.exists() ? file.getModificationStamp() : -1;
        if (stamp != entry.getValue()) {
          entry.setValue(stamp);
          changed.add(file);
        }
      }
    }
    return changed;
  }
}
