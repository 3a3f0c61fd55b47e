// Stand-in for the host editor's reading of the fileType extensions of plugin.xml
// (<fileType implementationClass=".." fieldName="INSTANCE" extensions="a;b"/>): registers each type.
package com.intellij.idea;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;

public class PluginFileTypes {
  public static void load() {
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions("com.intellij.fileType")) {
      try {
        Class<?> typeClass = Class.forName(extension.getAttribute("implementationClass"));
        FileType type = (FileType)typeClass.getField(extension.getAttribute("fieldName")).get(null);
        // Unlike the host, fileNames and patterns are ignored.
        FileTypeManager.getInstance().registerFileType(type, extension.getAttribute("extensions").split(";"));
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot register file type " + extension.getAttribute("name"), e);
      }
    }
  }
}
