// Stand-in for the host editor's Processor: visits values until it returns false.
package com.intellij.util;

public interface Processor<T> {
  boolean process(T t);
}
