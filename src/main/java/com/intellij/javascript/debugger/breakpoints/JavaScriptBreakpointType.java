/*
 * A line breakpoint type for JavaScript that uses the plain XBreakpointProperties and passes one
 * name string to its base.
 */
package com.intellij.javascript.debugger.breakpoints;

import com.intellij.xdebugger.breakpoints.XBreakpointProperties;
import com.intellij.xdebugger.breakpoints.XLineBreakpointType;

public class JavaScriptBreakpointType extends XLineBreakpointType<XBreakpointProperties> {
  public JavaScriptBreakpointType() {
    super("JavaScript Line Breakpoints");
  }
}
