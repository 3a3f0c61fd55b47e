package com.intellij.javascript.debugger.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.Nullable;

/**
 * Maps the URLs the browser knows scripts by to the editor's files, and back.
 */
public interface DebuggableFileFinder {
  @Nullable
  VirtualFile findFile(String url, Project project);

  String getRemoteUrl(VirtualFile file);
}
