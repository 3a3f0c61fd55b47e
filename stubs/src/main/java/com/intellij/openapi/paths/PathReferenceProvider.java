// Stand-in for the host editor's PathReferenceProvider: a source of more path references than the
// manager's own (none is given here).
package com.intellij.openapi.paths;

public interface PathReferenceProvider {
}
