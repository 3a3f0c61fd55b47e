// Stand-in for the host editor's FileTypeManager: a plain registry of file types by extension.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileTypeManager {
  private static final FileTypeManager ourInstance = new FileTypeManager();
  private final Map<String, FileType> myByExtension = new LinkedHashMap<>();
  private final List<FileType> myTypes = new ArrayList<>();

  public static FileTypeManager getInstance() {
    return ourInstance;
  }

  /** Registers a type for the given extensions (its default extension when none are given). */
  public synchronized void registerFileType(FileType type, String... extensions) {
    if (!myTypes.contains(type)) myTypes.add(type);
    if (extensions.length == 0) extensions = new String[]{type.getDefaultExtension()};
    for (String extension : extensions) {
      if (extension != null && !extension.isEmpty()) myByExtension.put(extension.toLowerCase(), type);
    }
  }

  public synchronized FileType[] getRegisteredFileTypes() {
    return myTypes.toArray(FileType.EMPTY_ARRAY);
  }

  public synchronized FileType getFileTypeByExtension(String extension) {
    FileType type = extension == null ? null : myByExtension.get(extension.toLowerCase());
    return type == null ? UnknownFileType.INSTANCE : type;
  }

  /**
   * Looks only at the text after the last dot, so the exact-name and wildcard associations the
   * host supports don't exist here, and a name without a dot maps through the empty extension.
   */
  public FileType getFileTypeByFileName(String name) {
    int dot = name.lastIndexOf('.');
    return getFileTypeByExtension(dot < 0 ? "" : name.substring(dot + 1));
  }

  public FileType getFileTypeByFile(VirtualFile file) {
    return file.isDirectory() ? UnknownFileType.INSTANCE : getFileTypeByFileName(file.getName());
  }
}
