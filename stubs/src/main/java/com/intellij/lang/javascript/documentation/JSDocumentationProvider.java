// Stand-in for the JavaScript plug-in's documentation provider, which the HTML documentation is given
// for scripts; this host shows no documentation.
package com.intellij.lang.javascript.documentation;

import com.intellij.lang.documentation.DocumentationProvider;

public class JSDocumentationProvider implements DocumentationProvider {
}
