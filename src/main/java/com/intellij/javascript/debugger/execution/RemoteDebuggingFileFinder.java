/*
 * Turns browser URLs into local files, and local files back into URLs, using an ordered map from
 * remote URL to local file or directory. Whatever no mapping covers goes to a
 * DefaultDebuggableFileFinder. Mappings are tried in insertion order in both directions, and the
 * first match wins.
 */
package com.intellij.javascript.debugger.execution;

import com.intellij.javascript.debugger.impl.DebuggableFileFinder;
import com.intellij.javascript.debugger.impl.DefaultDebuggableFileFinder;
import com.intellij.javascript.debugger.impl.JsFileUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Finds files by the remote URLs the user mapped to local files or directories; other URLs as the
 * default finder does.
 */
public class RemoteDebuggingFileFinder implements DebuggableFileFinder {
  private final Map<String, VirtualFile> myMappings;
  private final DefaultDebuggableFileFinder myDefaultFinder = new DefaultDebuggableFileFinder();

  public RemoteDebuggingFileFinder(Map<String, VirtualFile> mappings) {
    // Copied into a LinkedHashMap, so later changes to the caller's map do not reach this finder
    // and the order of the copy is kept.
    myMappings = new LinkedHashMap<String, VirtualFile>(mappings);
  }

  public Set<String> getUrls() {
    return myMappings.keySet();
  }

  @Nullable
  public VirtualFile findFile(String url, Project project) {
    String trimmed = JsFileUtil.trimUrlParameters(url);
    for (Map.Entry<String, VirtualFile> mapping : myMappings.entrySet()) {
      String remote = mapping.getKey();
      if (trimmed.equals(remote)) {
        return mapping.getValue();
      }
      if (trimmed.startsWith(remote.endsWith("/") ? remote : remote + "/") && mapping.getValue().isDirectory()) {
        return mapping.getValue().findFileByRelativePath(trimmed.substring(remote.length()));
      }
    }
    // Reached only when no mapping matches. The untrimmed url is passed on, because the default
    // finder trims it itself.
    return myDefaultFinder.findFile(url, project);
  }

  public String getRemoteUrl(VirtualFile file) {
    for (Map.Entry<String, VirtualFile> mapping : myMappings.entrySet()) {
      String local = mapping.getValue().getPath();
      if (file.getPath().equals(local)) {
        return mapping.getKey();
      }
      if (file.getPath().startsWith(local + "/")) {
        String remote = mapping.getKey();
        return (remote.endsWith("/") ? remote : remote + "/") + file.getPath().substring(local.length() + 1);
      }
    }
    return myDefaultFinder.getRemoteUrl(file);
  }
}
