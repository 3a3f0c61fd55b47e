// Stand-in for the host editor's SearchScope: where a search looks.
package com.intellij.psi.search;

public abstract class SearchScope {
}
