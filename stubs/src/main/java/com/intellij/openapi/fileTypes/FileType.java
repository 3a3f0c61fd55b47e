// Stand-in for the host editor's FileType: a kind of file, known by its name and default extension.
package com.intellij.openapi.fileTypes;

import javax.swing.Icon;

public interface FileType {
  FileType[] EMPTY_ARRAY = new FileType[0];

  String getName();

  String getDescription();

  String getDefaultExtension();

  Icon getIcon();
}
