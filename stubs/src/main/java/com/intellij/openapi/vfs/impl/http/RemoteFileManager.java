// Stand-in for the host's RemoteFileManager: downloads the content of remote files into local copies,
// through the first content provider that can provide it.
package com.intellij.openapi.vfs.impl.http;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteFileManager {
  private static final RemoteFileManager INSTANCE = new RemoteFileManager();
  private final List<RemoteContentProvider> myProviders = new CopyOnWriteArrayList<RemoteContentProvider>();
  private final Map<String, File> myLocalCopies = new HashMap<String, File>();
  private final Map<String, FileType> myFileTypes = new HashMap<String, FileType>();

  public static RemoteFileManager getInstance() {
    return INSTANCE;
  }

  public void addRemoteContentProvider(@NotNull final RemoteContentProvider provider, @NotNull Disposable parentDisposable) {
    myProviders.add(provider);
    Disposer.register(parentDisposable, new Disposable() {
      public void dispose() {
        myProviders.remove(provider);
      }
    });
  }

  @Nullable
  public synchronized FileType getFileType(String url) {
    return myFileTypes.get(url);
  }

  /**
   * The local copy of the remote file, downloaded unless the provider says the copy is up to date;
   * null when no provider can give it or it did not arrive within timeoutMillis.
   */
  @Nullable
  public VirtualFile getLocalCopy(final String url, long timeoutMillis) throws IOException, InterruptedException {
    RemoteContentProvider provider = null;
    for (RemoteContentProvider candidate : myProviders) {
      if (candidate.canProvideContent(url)) {
        provider = candidate;
        break;
      }
    }
    // No fallback when no provider claims the URL; the platform falls back to its default HTTP
    // downloader.
    if (provider == null) {
      return null;
    }
    File local;
    synchronized (this) {
      local = myLocalCopies.get(url);
      if (local == null) {
        local = File.createTempFile("remote", ".tmp");
        local.deleteOnExit();
        myLocalCopies.put(url, local);
      }
    }
    VirtualFile localFile = LocalFileSystem.getInstance().findFileByIoFile(local);
    if (localFile != null && local.length() > 0 && provider.isUpToDate(url, localFile)) {
      return localFile;
    }
    final CountDownLatch done = new CountDownLatch(1);
    provider.saveContent(url, local, new RemoteContentProvider.DownloadingCallback() {
      public void setProgressText(@NotNull String text, boolean indeterminate) {
        // Progress goes to standard output instead of the platform's progress display.
        System.out.println(text);
      }

      public void finished(@NotNull FileType fileType) {
        synchronized (RemoteFileManager.this) {
          myFileTypes.put(url, fileType);
        }
        done.countDown();
      }
    });
    if (!done.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
      return null;
    }
    return LocalFileSystem.getInstance().findFileByIoFile(local);
  }
}
