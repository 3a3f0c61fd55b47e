// Stand-in for the host editor's VfsUtil: helpers over VirtualFiles.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class VfsUtil {
  public static String loadText(VirtualFile file) throws IOException {
    return new String(file.contentsToByteArray(), file.getCharset());
  }

  public static String urlToPath(String url) {
    if (url == null) return null;
    if (url.startsWith("file://")) return url.substring("file://".length());
    if (url.startsWith("file:")) return url.substring("file:".length());
    return url.contains("://") ? null : url;
  }

  public static VirtualFile findFileByURL(URL url) {
    // Only file: URLs; the platform also finds files inside jar: URLs.
    if (url == null || !"file".equals(url.getProtocol())) return null;
    return LocalFileSystem.getInstance().findFileByPath(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8));
  }

  public static boolean isAncestor(VirtualFile ancestor, VirtualFile file, boolean strict) {
    for (VirtualFile f = strict ? file.getParent() : file; f != null; f = f.getParent()) {
      if (f.equals(ancestor)) return true;
    }
    return false;
  }
}
