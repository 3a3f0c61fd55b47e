// Stand-in for the host's RunResult: the result of an action that has run.
package com.intellij.openapi.application;

public class RunResult<T> extends Result<T> {
  public T getResultObject() {
    return myResult;
  }
}
