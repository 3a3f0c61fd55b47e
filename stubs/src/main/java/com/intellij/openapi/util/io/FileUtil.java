// Stand-in for the host's FileUtil: file name helpers.
package com.intellij.openapi.util.io;

public class FileUtil {
  /**
   * The text after the last dot of the last path part, "" when there is none.
   */
  public static String getExtension(String fileName) {
    String name = fileName.substring(fileName.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot + 1);
  }
}
