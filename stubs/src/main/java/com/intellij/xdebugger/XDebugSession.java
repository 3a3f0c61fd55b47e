// Stand-in for the host's XDebugSession (the debugger tab): prints what the tab would show to its
// console, keeps the current pause, tells the process the user's actions and the project's
// breakpoints.
package com.intellij.xdebugger;

import com.intellij.execution.ui.ConsoleView;
import com.intellij.execution.ui.ConsoleViewContentType;
import com.intellij.openapi.project.Project;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.xdebugger.breakpoints.SuspendPolicy;
import com.intellij.xdebugger.breakpoints.XBreakpoint;
import com.intellij.xdebugger.breakpoints.XBreakpointHandler;
import com.intellij.xdebugger.breakpoints.XBreakpointManager;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;
import com.intellij.xdebugger.frame.XStackFrame;
import com.intellij.xdebugger.frame.XSuspendContext;
import com.intellij.xdebugger.frame.XValueMarkerProvider;
import com.intellij.xdebugger.stepping.XSmartStepIntoHandler;
import com.intellij.xdebugger.stepping.XSmartStepIntoVariant;

import javax.swing.Icon;

import org.jetbrains.annotations.Nullable;

/**
 * A concrete class in this stub, whereas the platform's XDebugSession is an interface.
 */
public class XDebugSession {
  private final Project myProject;
  private final String mySessionName;
  private final XBreakpointManager myBreakpointManager;
  private final ConsoleView myConsole = new ConsoleView();
  private XDebugProcess myProcess;
  private XValueMarkerProvider<?, ?> myValueMarkerProvider;
  private XSuspendContext mySuspendContext;
  private boolean myStopped;
  private final XBreakpointManager.Listener myBreakpointListener = new XBreakpointManager.Listener() {
    public void breakpointAdded(XBreakpoint<?> breakpoint) {
      XBreakpointHandler handler = findHandler(breakpoint);
      if (handler != null) {
        handler.registerBreakpoint(breakpoint);
      }
    }

    public void breakpointRemoved(XBreakpoint<?> breakpoint) {
      XBreakpointHandler handler = findHandler(breakpoint);
      if (handler != null) {
        handler.unregisterBreakpoint(breakpoint, false);
      }
    }
  };

  XDebugSession(Project project, String sessionName, XBreakpointManager breakpointManager) {
    myProject = project;
    mySessionName = sessionName;
    myBreakpointManager = breakpointManager;
  }

  void init(XDebugProcess process) {
    myProcess = process;
    myValueMarkerProvider = process.createValueMarkerProvider();
    for (XBreakpoint<?> breakpoint : myBreakpointManager.getAllBreakpoints()) {
      myBreakpointListener.breakpointAdded(breakpoint);
    }
    myBreakpointManager.addListener(myBreakpointListener);
    process.sessionInitialized();
  }

  /**
   * This stub gives the breakpoint only to the first handler whose type class matches; the
   * platform hands it to every matching handler.
   */
  @Nullable
  private XBreakpointHandler findHandler(XBreakpoint<?> breakpoint) {
    for (XBreakpointHandler<?> handler : myProcess.getBreakpointHandlers()) {
      if (handler.getBreakpointTypeClass().isInstance(breakpoint.getType())) {
        return handler;
      }
    }
    return null;
  }

  public Project getProject() {
    return myProject;
  }

  public XDebugProcess getDebugProcess() {
    return myProcess;
  }

  public ConsoleView getConsoleView() {
    return myConsole;
  }

  public XValueMarkerProvider<?, ?> getValueMarkerProvider() {
    return myValueMarkerProvider;
  }

  public void positionReached(XSuspendContext suspendContext) {
    XStackFrame frame = suspendContext.getActiveExecutionStack().getTopFrame();
    SimpleColoredComponent text = new SimpleColoredComponent();
    frame.customizePresentation(text);
    myConsole.print("Paused at " + text + "\n", ConsoleViewContentType.SYSTEM_OUTPUT);
    synchronized (this) {
      mySuspendContext = suspendContext;
      notifyAll();
    }
  }

  /**
   * @return false when the breakpoint only logs and the program should go on
   */
  public boolean breakpointReached(XBreakpoint<?> breakpoint, @Nullable String logMessage, XSuspendContext suspendContext) {
    myConsole.print("Breakpoint reached: " + breakpoint + "\n", ConsoleViewContentType.SYSTEM_OUTPUT);
    if (logMessage != null) {
      myConsole.print(logMessage + "\n", ConsoleViewContentType.NORMAL_OUTPUT);
    }
    if (breakpoint.getSuspendPolicy() == SuspendPolicy.NONE) {
      return false;
    }
    positionReached(suspendContext);
    return true;
  }

  public void updateBreakpointPresentation(XLineBreakpoint<?> breakpoint, @Nullable Icon icon, @Nullable String errorMessage) {
    breakpoint.setPresentation(icon, errorMessage);
    myConsole.print("Breakpoint " + breakpoint + ": " + (icon != null ? icon : "unverified") + (errorMessage != null ? " (" + errorMessage + ")" : "") + "\n",
                    ConsoleViewContentType.SYSTEM_OUTPUT);
  }

  public synchronized XSuspendContext getSuspendContext() {
    return mySuspendContext;
  }

  /**
   * Waits at most timeoutMillis for the program to pause; null if it did not.
   */
  public synchronized XSuspendContext waitForSuspend(long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (mySuspendContext == null && !myStopped && System.currentTimeMillis() < end) {
      wait(Math.max(1, end - System.currentTimeMillis()));
    }
    return mySuspendContext;
  }

  private synchronized void clearSuspendContext() {
    mySuspendContext = null;
  }

  public void pause() {
    myProcess.startPausing();
  }

  public void resume() {
    clearSuspendContext();
    myProcess.resume();
  }

  public void stepOver() {
    clearSuspendContext();
    myProcess.startStepOver();
  }

  public void stepInto() {
    clearSuspendContext();
    myProcess.startStepInto();
  }

  public void stepOut() {
    clearSuspendContext();
    myProcess.startStepOut();
  }

  public <V extends XSmartStepIntoVariant> void smartStepInto(XSmartStepIntoHandler<V> handler, V variant) {
    clearSuspendContext();
    handler.startStepInto(variant);
  }

  public void runToPosition(XSourcePosition position) {
    clearSuspendContext();
    myProcess.runToPosition(position);
  }

  public void stop() {
    synchronized (this) {
      if (myStopped) return;
      myStopped = true;
      mySuspendContext = null;
      notifyAll();
    }
    myBreakpointManager.removeListener(myBreakpointListener);
    myProcess.stop();
    myConsole.print("Session " + mySessionName + " stopped\n", ConsoleViewContentType.SYSTEM_OUTPUT);
    XDebuggerManager.getInstance(myProject).sessionStopped(this);
  }
}
