// Stand-in for the host editor's CompletionUtil: where a file type's completion data is registered;
// this host completes nothing, so nothing reads it.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.fileTypes.FileType;

public class CompletionUtil {
  public static void registerCompletionData(FileType fileType, CompletionData data) {
  }
}
