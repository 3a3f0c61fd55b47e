/*
 * A breakpoint type that is not tied to a line; its breakpoints carry a
 * JavaScriptExceptionBreakpointProperties naming the exception to stop at.
 */
package com.intellij.javascript.debugger.breakpoints;

import com.intellij.xdebugger.breakpoints.XBreakpoint;
import com.intellij.xdebugger.breakpoints.XBreakpointType;

public class JavaScriptExceptionBreakpointType extends XBreakpointType<XBreakpoint<JavaScriptExceptionBreakpointProperties>, JavaScriptExceptionBreakpointProperties> {
  public JavaScriptExceptionBreakpointType() {
    super("JavaScript Exception Breakpoints");
  }
}
