// Stand-in for the host editor's Condition: a predicate.
package com.intellij.openapi.util;

public interface Condition<T> {
  boolean value(T t);

  Condition TRUE = o -> true;
}
