// Stand-in for the host's RemoteFileUtil: the file type of a served content type.
package com.intellij.openapi.vfs.impl.http;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.StdFileTypes;

import org.jetbrains.annotations.Nullable;

public class RemoteFileUtil {
  @Nullable
  public static FileType getFileType(@Nullable String contentType) {
    if (contentType == null) return null;
    String mimeType = contentType.split(";")[0].trim();
    if (mimeType.equals("text/html") || mimeType.equals("application/xhtml+xml")) {
      return StdFileTypes.HTML;
    }
    return null;
  }
}
