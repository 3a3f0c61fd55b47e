// Stand-in for the host editor's Disposable: something released when its owner goes away.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
