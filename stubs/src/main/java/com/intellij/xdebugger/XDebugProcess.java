// Stand-in for the host's XDebugProcess: the debugger side of a session that the session drives.
package com.intellij.xdebugger;

import com.intellij.xdebugger.breakpoints.XBreakpointHandler;
import com.intellij.xdebugger.frame.XValueMarkerProvider;
import com.intellij.xdebugger.stepping.XSmartStepIntoHandler;

import org.jetbrains.annotations.NotNull;

public abstract class XDebugProcess {
  private final XDebugSession mySession;

  protected XDebugProcess(@NotNull XDebugSession session) {
    mySession = session;
  }

  public XDebugSession getSession() {
    return mySession;
  }

  /**
   * This method and the two after it are abstract in this stub; the platform gives defaults of an
   * empty array and null.
   */
  public abstract XBreakpointHandler<?>[] getBreakpointHandlers();

  public abstract XValueMarkerProvider<?, ?> createValueMarkerProvider();

  public abstract XSmartStepIntoHandler<?> getSmartStepIntoHandler();

  public void sessionInitialized() {
  }

  public abstract void startPausing();

  public abstract void startStepOver();

  public abstract void startStepInto();

  public abstract void startStepOut();

  public abstract void stop();

  public abstract void resume();

  public abstract void runToPosition(@NotNull XSourcePosition position);
}
