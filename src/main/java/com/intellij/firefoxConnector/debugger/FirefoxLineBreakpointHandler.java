/*
 * Sends IDE line breakpoints to Firefox and shows what Firefox reports back. Registering checks
 * the breakpoint, resolves its file URL, stores it under a new id and sends the line, id,
 * condition and log expression. Status responses set a verified or invalid icon on the breakpoint,
 * found through myId2Breakpoint. A reached response stops at the breakpoint's own source position.
 * updateAllBreakpoints sends every stored breakpoint again.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.responses.BreakpointStatusResponse;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.LineBreakpointReachedResponse;
import com.intellij.javascript.debugger.breakpoints.JavaScriptBreakpointType;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.XBreakpoint;
import com.intellij.xdebugger.breakpoints.XBreakpointProperties;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;
import com.intellij.xdebugger.ui.DebuggerIcons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirefoxLineBreakpointHandler extends FirefoxBreakpointHandlerBase<XLineBreakpoint<XBreakpointProperties>> {
  public FirefoxLineBreakpointHandler(final FirefoxDebugProcess debugProcess) {
    super(JavaScriptBreakpointType.class, debugProcess);
    myDebugProcess.getBrowserConnection().registerHandler(BreakpointStatusResponse.class, new BreakpointResponseHandler());
    myDebugProcess.getBrowserConnection().registerHandler(LineBreakpointReachedResponse.class, new BreakpointReachedHandlerBase<LineBreakpointReachedResponse>() {
      @Nullable
      @Override
      protected XSourcePosition getSourcePosition(XBreakpoint<?> breakpoint, LineBreakpointReachedResponse response) {
        return breakpoint.getSourcePosition();
      }
    });
  }

  @Override
  public void registerBreakpoint(@NotNull final XLineBreakpoint<XBreakpointProperties> breakpoint) {
    // The breakpoint is checked and its URL resolved before an id is stored, so the map only gains
    // an entry once both steps have returned.
    myDebugProcess.validateBreakpoint(breakpoint);
    String url = myDebugProcess.getBreakpointFileUrl(breakpoint);
    int id = putBreakpoint(breakpoint);
    myDebugProcess.getBrowserConnection().sendCommand(
      Commands.setBreakpoint(url,
                             breakpoint.getLine(),
                             id,
                             breakpoint.getCondition(),
                             breakpoint.getLogExpression())
    );
  }

  /**
   * Each stored breakpoint is cleared and then set again, so Firefox gets its current line,
   * condition and log expression. It may receive the id that putBreakpoint hands out this time
   * instead of its old one.
   */
  public void updateAllBreakpoints() {
    // The loop walks the array obtained here rather than the map, which the unregister and
    // register calls below change.
    Object[] breakpoints = myId2Breakpoint.getValues();
    for (Object value : breakpoints) {
      XLineBreakpoint<XBreakpointProperties> breakpoint = (XLineBreakpoint<XBreakpointProperties>)value;
      unregisterBreakpoint(breakpoint, true);
      registerBreakpoint(breakpoint);
    }
  }

  public void unregisterBreakpoint(@NotNull final XLineBreakpoint<XBreakpointProperties> breakpoint, boolean temporary) {
    // Clearing sends false where the exception handler sends true; as there, an id of -1 means the
    // breakpoint was not stored and nothing is sent.
    int id = removeBreakpoint(breakpoint);
    if (id != -1) {
      myDebugProcess.getBrowserConnection().sendCommand(Commands.clearBreakpoint(id, false));
    }
  }

  private class BreakpointResponseHandler extends FirefoxResponseHandler<BreakpointStatusResponse> {
    @Override
    public void processResponse(BreakpointStatusResponse response) {
      // A status for an id that is no longer in the map, such as one cleared before Firefox
      // replied, is ignored.
      XLineBreakpoint breakpoint = myId2Breakpoint.get(response.getBreakpointId());
      if (breakpoint != null) {
        if (response.isOk()) {
          myDebugProcess.getSession().updateBreakpointPresentation(breakpoint, DebuggerIcons.VERIFIED_BREAKPOINT_ICON, null);
        }
        else {
          // On failure the breakpoint gets the invalid icon and the status text from Firefox as
          // its message.
          myDebugProcess.getSession().updateBreakpointPresentation(breakpoint, DebuggerIcons.INVALID_BREAKPOINT_ICON, response.getStatus());
        }
      }
    }
  }
}
