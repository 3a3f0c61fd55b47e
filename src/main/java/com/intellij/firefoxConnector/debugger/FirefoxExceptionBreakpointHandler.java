/*
 * Links IDE exception breakpoints to Firefox by the numeric ids that the base class assigns,
 * sending set and clear commands over the browser connection. When Firefox reports that an
 * exception breakpoint was reached, the stop position is built from the URL and line in that
 * report.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.responses.ExceptionBreakpointReachedResponse;
import com.intellij.javascript.debugger.breakpoints.JavaScriptExceptionBreakpointProperties;
import com.intellij.javascript.debugger.breakpoints.JavaScriptExceptionBreakpointType;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.XBreakpoint;

import org.jetbrains.annotations.NotNull;

public class FirefoxExceptionBreakpointHandler extends FirefoxBreakpointHandlerBase<XBreakpoint<JavaScriptExceptionBreakpointProperties>> {

  public FirefoxExceptionBreakpointHandler(final FirefoxDebugProcess debugProcess) {
    super(JavaScriptExceptionBreakpointType.class, debugProcess);
    // The handler is registered in the constructor, so reached responses are handled from the
    // moment the debug process creates this object.
    myDebugProcess.getBrowserConnection().registerHandler(ExceptionBreakpointReachedResponse.class, new BreakpointReachedHandlerBase<ExceptionBreakpointReachedResponse>() {
      protected XSourcePosition getSourcePosition(XBreakpoint<?> breakpoint, ExceptionBreakpointReachedResponse response) {
        return myDebugProcess.createPosition(response.getUrl(), response.getLine());
      }
    });
  }

  @Override
  public void registerBreakpoint(@NotNull XBreakpoint<JavaScriptExceptionBreakpointProperties> breakpoint) {
    // The id is stored before the command is sent, so a later response that carries this id can be
    // traced back to the breakpoint.
    int id = putBreakpoint(breakpoint);
    myDebugProcess.getBrowserConnection().sendCommand(Commands.setExceptionBreakpoint(id, breakpoint.getProperties().getExceptionName()));
  }

  @Override
  public void unregisterBreakpoint(@NotNull XBreakpoint<JavaScriptExceptionBreakpointProperties> breakpoint, boolean temporary) {
    int id = removeBreakpoint(breakpoint);
    // An id of -1 means this handler never stored the breakpoint, so nothing is sent to Firefox.
    if (id != -1) {
      myDebugProcess.getBrowserConnection().sendCommand(Commands.clearBreakpoint(id, true));
    }
  }
}
