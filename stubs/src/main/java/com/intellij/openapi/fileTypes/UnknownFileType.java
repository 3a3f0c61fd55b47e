// Stand-in for the host editor's UnknownFileType: the type of files no registered type claims.
package com.intellij.openapi.fileTypes;

import javax.swing.Icon;

public class UnknownFileType implements FileType {
  public static final UnknownFileType INSTANCE = new UnknownFileType();

  public String getName() {
    return "UNKNOWN";
  }

  public String getDescription() {
    return "Unknown";
  }

  public String getDefaultExtension() {
    return "";
  }

  public Icon getIcon() {
    return null;
  }
}
