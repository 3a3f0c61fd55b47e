/*
 * Gson fills it by field name: a stack frame position plus the id of the breakpoint hit and its
 * log message.
 */
package com.intellij.firefoxConnector.commands.responses;

public abstract class BreakpointReachedResponseBase extends StackFrameInfoResponseBase {
  private int breakpointId;
  private String logMessage;

  public int getBreakpointId() {
    return breakpointId;
  }

  public String getLogMessage() {
    return logMessage;
  }
}
