// Stand-in for the host editor's ImmutableUserMap: the user map kept in lexer positions (always empty here).
package com.intellij.util.containers;

public class ImmutableUserMap {
  public static final ImmutableUserMap EMPTY = new ImmutableUserMap();
}
