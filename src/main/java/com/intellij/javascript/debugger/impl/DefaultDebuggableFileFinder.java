package com.intellij.javascript.debugger.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import org.jetbrains.annotations.Nullable;

/**
 * A script's URL is its file's URL, without the parameters the page added.
 */
public class DefaultDebuggableFileFinder implements DebuggableFileFinder {
  @Nullable
  public VirtualFile findFile(String url, Project project) {
    // Parameters are trimmed first, so a script loaded with a query string still finds its file.
    return VirtualFileManager.getInstance().findFileByUrl(JsFileUtil.convertToIdeaUrl(JsFileUtil.trimUrlParameters(url)));
  }

  public String getRemoteUrl(VirtualFile file) {
    // The file's own URL, unchanged.
    return file.getUrl();
  }
}
