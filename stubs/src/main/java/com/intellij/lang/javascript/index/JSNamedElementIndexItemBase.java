// Stand-in for the JavaScript plug-in's index entries: the kinds of named items it records.
package com.intellij.lang.javascript.index;

public class JSNamedElementIndexItemBase {
  public enum NamedItemType { Variable, Function, Property, Definition, AttributeValue }
}
