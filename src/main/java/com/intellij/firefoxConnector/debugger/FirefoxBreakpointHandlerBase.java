/*
 * Keeps a two-way mapping between debugger breakpoints and integer ids, so that breakpoint-hit
 * messages from the browser, which carry only an id, can be turned back into the breakpoint.
 * Subclasses call putBreakpoint when registering a breakpoint and removeBreakpoint when dropping
 * it. The inner handler base looks up the id, builds a top stack frame at a position the subclass
 * computes, and lets the session decide whether to stay stopped, resuming the browser otherwise.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.responses.BreakpointReachedResponseBase;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.debugger.frame.FirefoxStackFrame;
import com.intellij.firefoxConnector.debugger.frame.FirefoxSuspendContext;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.XBreakpoint;
import com.intellij.xdebugger.breakpoints.XBreakpointHandler;
import com.intellij.xdebugger.breakpoints.XBreakpointType;

import gnu.trove.TIntObjectHashMap;
import gnu.trove.TObjectIntHashMap;

import org.jetbrains.annotations.Nullable;

public abstract class FirefoxBreakpointHandlerBase<B extends XBreakpoint<?>> extends XBreakpointHandler<B> {
  private final static Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.debugger.FirefoxBreakpointHandlerBase");

  protected final FirefoxDebugProcess myDebugProcess;

  /**
   * Both maps are changed together by putBreakpoint and removeBreakpoint, so each id found here
   * also appears as a value in myBreakpoint2Id.
   */
  protected final TIntObjectHashMap<B> myId2Breakpoint = new TIntObjectHashMap<B>();
  private final TObjectIntHashMap<B> myBreakpoint2Id = new TObjectIntHashMap<B>();
  /**
   * Ids are handed out from 0 upward and are never reused, even after removal.
   */
  private int myNextBreakpointId = 0;

  public FirefoxBreakpointHandlerBase(final Class<? extends XBreakpointType<B, ?>> aClass, final FirefoxDebugProcess debugProcess) {
    super(aClass);
    myDebugProcess = debugProcess;
  }

  protected int putBreakpoint(final B breakpoint) {
    final int id = myNextBreakpointId++;
    myId2Breakpoint.put(id, breakpoint);
    myBreakpoint2Id.put(breakpoint, id);
    return id;
  }

  /**
   * Returns the id the breakpoint had, or -1 when it was not registered; -1 cannot clash with an
   * id because ids start at 0.
   */
  protected int removeBreakpoint(final B breakpoint) {
    // The contains check is needed because removing an absent key from this Trove map yields 0,
    // which would be mistaken for the real id 0.
    if (myBreakpoint2Id.contains(breakpoint)) {
      int id = myBreakpoint2Id.remove(breakpoint);
      myId2Breakpoint.remove(id);
      return id;
    }
    return -1;
  }

  /**
   * Here B names the response type, not the outer breakpoint type it shadows.
   */
  protected abstract class BreakpointReachedHandlerBase<B extends BreakpointReachedResponseBase> extends FirefoxResponseHandler<B> {
    public void processResponse(final B response) {
      XBreakpoint<?> breakpoint = myId2Breakpoint.get(response.getBreakpointId());
      if (breakpoint != null) {
        final XSourcePosition position = getSourcePosition(breakpoint, response);
        final FirefoxStackFrame stackFrame = FirefoxStackFrame.createTopFrame(myDebugProcess, position, response);
        final boolean shouldSuspend = myDebugProcess.getSession()
          .breakpointReached(breakpoint, response.getLogMessage(),
                             new FirefoxSuspendContext(stackFrame, myDebugProcess));
        // breakpointReached reports whether the session stays suspended; when it does not, the
        // browser is told to resume.
        if (!shouldSuspend) {
          myDebugProcess.resume();
        }
      }
      else {
        // An id missing from the map, such as one already removed, is only logged: no frame is
        // built and no resume is sent.
        LOG.info("breakpoint not found (id = " + response.getBreakpointId() + ")");
      }
    }

    /**
     * May return null; the result is passed unchanged to createTopFrame.
     */
    @Nullable
    protected abstract XSourcePosition getSourcePosition(XBreakpoint<?> breakpoint, B response);
  }
}
