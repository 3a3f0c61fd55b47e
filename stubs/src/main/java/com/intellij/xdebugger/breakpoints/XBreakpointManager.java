// Stand-in for the host's XBreakpointManager: the breakpoints of a project; adding or removing one
// tells the running debug sessions.
package com.intellij.xdebugger.breakpoints;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps breakpoints in the order they were added and calls every listener after each add. On
 * removal, listeners are called only if the breakpoint was present. getAllBreakpoints returns a
 * copy.
 */
public class XBreakpointManager {
  private final List<XBreakpoint<?>> myBreakpoints = new CopyOnWriteArrayList<XBreakpoint<?>>();
  private final List<Listener> myListeners = new CopyOnWriteArrayList<Listener>();

  public interface Listener {
    void breakpointAdded(XBreakpoint<?> breakpoint);

    void breakpointRemoved(XBreakpoint<?> breakpoint);
  }

  public void addListener(Listener listener) {
    myListeners.add(listener);
  }

  public void removeListener(Listener listener) {
    myListeners.remove(listener);
  }

  public <P extends XBreakpointProperties> XLineBreakpoint<P> addLineBreakpoint(XLineBreakpointType<P> type, VirtualFile file,
                                                                               int line, P properties, String condition,
                                                                               String logExpression, SuspendPolicy policy) {
    XLineBreakpoint<P> breakpoint = new XLineBreakpoint<P>(type, file, line, properties);
    breakpoint.setCondition(condition);
    breakpoint.setLogExpression(logExpression);
    breakpoint.setSuspendPolicy(policy);
    addBreakpoint(breakpoint);
    return breakpoint;
  }

  public <B extends XBreakpoint<P>, P extends XBreakpointProperties> XBreakpoint<P> addBreakpoint(XBreakpointType<B, P> type, P properties) {
    XBreakpoint<P> breakpoint = new XBreakpoint<P>(type, properties);
    addBreakpoint(breakpoint);
    return breakpoint;
  }

  private void addBreakpoint(XBreakpoint<?> breakpoint) {
    myBreakpoints.add(breakpoint);
    for (Listener listener : myListeners) {
      listener.breakpointAdded(breakpoint);
    }
  }

  public void removeBreakpoint(XBreakpoint<?> breakpoint) {
    if (myBreakpoints.remove(breakpoint)) {
      for (Listener listener : myListeners) {
        listener.breakpointRemoved(breakpoint);
      }
    }
  }

  public List<XBreakpoint<?>> getAllBreakpoints() {
    return new ArrayList<XBreakpoint<?>>(myBreakpoints);
  }
}
