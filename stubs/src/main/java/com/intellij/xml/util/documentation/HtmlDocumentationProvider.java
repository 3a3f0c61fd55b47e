// Stand-in for the host editor's HTML documentation: where the provider for script elements is
// registered; this host shows no documentation, so nothing reads it.
package com.intellij.xml.util.documentation;

import com.intellij.lang.documentation.DocumentationProvider;

public class HtmlDocumentationProvider {
  public static void registerScriptDocumentationProvider(DocumentationProvider provider) {
  }
}
