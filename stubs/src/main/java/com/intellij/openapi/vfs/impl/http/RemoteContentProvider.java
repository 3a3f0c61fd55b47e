// Stand-in for the host's RemoteContentProvider: a source of the content of remote (http) files.
package com.intellij.openapi.vfs.impl.http;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public abstract class RemoteContentProvider {
  public abstract boolean canProvideContent(@NotNull String url);

  public abstract void saveContent(String url, @NotNull File saveTo, @NotNull DownloadingCallback callback);

  public abstract boolean isUpToDate(@NotNull String url, @NotNull VirtualFile local);

  /**
   * Lacks the platform callback's errorOccurred, so failures cannot be reported.
   */
  public interface DownloadingCallback {
    void setProgressText(@NotNull String text, boolean indeterminate);

    void finished(@NotNull FileType fileType);
  }
}
