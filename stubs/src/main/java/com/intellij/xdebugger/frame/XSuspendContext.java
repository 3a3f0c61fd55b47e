// Stand-in for the host's XSuspendContext: what a pause shows.
package com.intellij.xdebugger.frame;

public abstract class XSuspendContext {
  public abstract XExecutionStack getActiveExecutionStack();
}
