// Stand-in for the host editor's Trinity: an immutable triple of values.
package com.intellij.openapi.util;

public class Trinity<A, B, C> {
  public final A first;
  public final B second;
  public final C third;

  public Trinity(A first, B second, C third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
