package com.intellij.javascript.debugger.breakpoints;

import com.intellij.xdebugger.breakpoints.XBreakpointProperties;

/**
 * The name of the exceptions to stop at ("TypeError"); an empty name stops at any exception.
 */
public class JavaScriptExceptionBreakpointProperties extends XBreakpointProperties {
  /**
   * Set only by the constructor; a new name needs new properties.
   */
  private final String myExceptionName;

  public JavaScriptExceptionBreakpointProperties(String exceptionName) {
    myExceptionName = exceptionName;
  }

  public String getExceptionName() {
    return myExceptionName;
  }

  @Override
  public String toString() {
    return myExceptionName;
  }
}
