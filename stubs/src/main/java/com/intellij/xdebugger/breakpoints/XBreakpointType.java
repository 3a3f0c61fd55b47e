// Stand-in for the host's XBreakpointType: a kind of breakpoint, found by its class.
package com.intellij.xdebugger.breakpoints;

public abstract class XBreakpointType<B extends XBreakpoint<P>, P extends XBreakpointProperties> {
  private final String myTitle;

  /**
   * IntelliJ's constructor also takes an id, which this stub lacks.
   */
  protected XBreakpointType(String title) {
    myTitle = title;
  }

  public String getTitle() {
    return myTitle;
  }
}
