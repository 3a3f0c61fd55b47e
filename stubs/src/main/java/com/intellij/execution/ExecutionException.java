// Stand-in for the host's ExecutionException: a run or debug session could not start.
package com.intellij.execution;

public class ExecutionException extends Exception {
  public ExecutionException(String message) {
    super(message);
  }
}
