/*
 * Supplies remote-file content for the page currently shown in Firefox. The constructor registers
 * a LocationChangeHandler that records every new page URL, and only that exact URL is reported as
 * providable. saveContent asks the browser to write the page to a local file and, on reply,
 * records the URL as saved and picks a file type. isUpToDate compares against that saved URL,
 * which every location change clears, so a page is fetched again after navigation. Both URL fields
 * are read and written under myLock.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.FirefoxConnection;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler;
import com.intellij.firefoxConnector.commands.responses.LocationChangedResponse;
import com.intellij.firefoxConnector.commands.responses.SavingContentResponse;
import com.intellij.javascript.debugger.impl.JsFileUtil;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.StdFileTypes;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.impl.http.RemoteContentProvider;
import com.intellij.openapi.vfs.impl.http.RemoteFileUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class FirefoxContentProvider extends RemoteContentProvider {
  /**
   * Last URL reported by the browser's location-changed message; null until the first one arrives.
   */
  private String myCurrentLocation;
  /**
   * URL whose content was last saved; null after any location change.
   */
  private String mySavedUrl;
  private final FirefoxDebugProcess myDebugProcess;

  private final Object myLock = new Object();

  public FirefoxContentProvider(FirefoxDebugProcess debugProcess) {
    myDebugProcess = debugProcess;
    myDebugProcess.getBrowserConnection().registerHandler(LocationChangedResponse.class, new LocationChangeHandler());
  }

  public String getCurrentLocation() {
    synchronized (myLock) {
      return myCurrentLocation;
    }
  }

  private void setCurrentLocation(String location) {
    synchronized (myLock) {
      myCurrentLocation = location;
      // Clearing here makes isUpToDate false after every navigation, even a reload of the same
      // URL, until saveContent completes again.
      mySavedUrl = null;
    }
  }

  private void setSavedUrl(String url) {
    synchronized (myLock) {
      mySavedUrl = url;
    }
  }

  public boolean canProvideContent(@NotNull final String url) {
    // Exact string match: with the location "page.html?a=1", a request for "page.html" is refused.
    return url.equals(getCurrentLocation());
  }

  public void saveContent(final String url, @NotNull final File saveTo, @NotNull final DownloadingCallback callback) {
    callback.setProgressText("Loading file from Firefox...", true);
    final FirefoxConnection connection = myDebugProcess.getBrowserConnection();
    // Only the target file is sent, not url, so the browser writes whatever page it is showing.
    connection.sendCommand(Commands.saveContent(saveTo), new FirefoxResponseToRequestHandler<SavingContentResponse>() {
      public void onSuccess(final @NotNull SavingContentResponse response) {
        // The type comes from the reported content type first; if that gives nothing, from the
        // URL's extension with parameters trimmed, but only when it maps to JavaScript; otherwise
        // HTML. For example, "app.js?v=3" with an unrecognised content type gives extension "js".
        FileType fileType = RemoteFileUtil.getFileType(response.getContentType());
        if (fileType == null) {
          String extension = FileUtil.getExtension(JsFileUtil.trimUrlParameters(url));

          if (!extension.isEmpty()) {
            FileType type = FileTypeManager.getInstance().getFileTypeByExtension(extension);

            if (type == JavaScriptSupportLoader.JAVASCRIPT) {
              fileType = type;
            }
          }

        }
        // Recorded before finished is called, so isUpToDate already returns true for this URL when
        // the callback runs.
        setSavedUrl(url);
        callback.finished(fileType != null ? fileType : StdFileTypes.HTML);
      }
    });
  }

  public boolean isUpToDate(@NotNull final String url, @NotNull final VirtualFile local) {
    synchronized (myLock) {
      // Only the URL is compared; the local file is not consulted.
      return url.equals(mySavedUrl);
    }
  }

  private class LocationChangeHandler extends FirefoxResponseHandler<LocationChangedResponse> {
    public void processResponse(final LocationChangedResponse response) {
      setCurrentLocation(response.getUrl());
    }
  }
}
