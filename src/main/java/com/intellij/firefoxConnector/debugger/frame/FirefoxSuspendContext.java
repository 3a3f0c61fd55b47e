/*
 * Wraps a paused state as a single execution stack built from the given top frame and process; the
 * same stack object is returned every time the active stack is requested.
 */
package com.intellij.firefoxConnector.debugger.frame;

import com.intellij.firefoxConnector.debugger.FirefoxDebugProcess;
import com.intellij.xdebugger.frame.XExecutionStack;
import com.intellij.xdebugger.frame.XSuspendContext;

public class FirefoxSuspendContext extends XSuspendContext {
  private final XExecutionStack myExecutionStack;

  public FirefoxSuspendContext(final FirefoxStackFrame topFrame, final FirefoxDebugProcess process) {
    myExecutionStack = new FirefoxExecutionStack(topFrame, process);
  }

  public XExecutionStack getActiveExecutionStack() {
    return myExecutionStack;
  }
}
