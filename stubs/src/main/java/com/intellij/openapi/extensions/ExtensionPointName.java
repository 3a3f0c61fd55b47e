// Stand-in for the host editor's ExtensionPointName: the extensions registered in plugin.xml for a point.
package com.intellij.openapi.extensions;

import com.intellij.idea.PluginXml;

import java.util.ArrayList;
import java.util.List;

public class ExtensionPointName<T> {
  private final String myName;

  public ExtensionPointName(String name) {
    myName = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<T>(name);
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    List<T> result = new ArrayList<>();
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions(myName)) result.add((T)extension.getInstance());
    return result;
  }

  @Override
  public String toString() {
    return myName;
  }
}
