// Stand-in for the host editor's DocumentationProvider: a source of quick documentation for elements
// (this host shows none).
package com.intellij.lang.documentation;

public interface DocumentationProvider {
}
