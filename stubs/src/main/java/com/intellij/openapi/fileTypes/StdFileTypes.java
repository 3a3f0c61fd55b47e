// Stand-in for the host's StdFileTypes: the standard file types of the bundled plug-ins.
package com.intellij.openapi.fileTypes;

import com.intellij.ide.highlighter.XmlFileType;

public class StdFileTypes {
  public static final LanguageFileType HTML = XmlFileType.HTML;
}
