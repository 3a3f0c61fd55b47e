// Stand-in for the host editor's CompletionUtil: the completion data registered per file type.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.fileTypes.FileType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CompletionUtil {
  private static final Map<FileType, CompletionData> ourData = new ConcurrentHashMap<>();

  public static void registerCompletionData(FileType fileType, CompletionData data) {
    ourData.put(fileType, data);
  }

  public static CompletionData getCompletionData(FileType fileType) {
    return ourData.get(fileType);
  }
}
