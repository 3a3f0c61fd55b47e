// Stand-in for the host's Result: the value an action computes.
package com.intellij.openapi.application;

public class Result<T> {
  protected T myResult;

  public final void setResult(T result) {
    myResult = result;
  }
}
