// Stand-in for the host editor's Computable: a computation giving a value.
package com.intellij.openapi.util;

public interface Computable<T> {
  T compute();
}
