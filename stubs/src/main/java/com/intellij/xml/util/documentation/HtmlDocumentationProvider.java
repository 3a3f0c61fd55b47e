// Stand-in for the host editor's HTML documentation: script elements are documented by the registered provider.
package com.intellij.xml.util.documentation;

import com.intellij.lang.documentation.DocumentationProvider;

public class HtmlDocumentationProvider {
  private static DocumentationProvider ourScriptProvider;

  public static void registerScriptDocumentationProvider(DocumentationProvider provider) {
    ourScriptProvider = provider;
  }

  public static DocumentationProvider getScriptDocumentationProvider() {
    return ourScriptProvider;
  }
}
