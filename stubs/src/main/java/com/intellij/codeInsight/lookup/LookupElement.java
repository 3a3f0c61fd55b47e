// Stand-in for the host's completion list item.
package com.intellij.codeInsight.lookup;

public abstract class LookupElement {
}
