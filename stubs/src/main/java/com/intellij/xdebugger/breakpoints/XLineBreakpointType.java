// Stand-in for the host's XLineBreakpointType: a kind of breakpoint set on a line of a file.
package com.intellij.xdebugger.breakpoints;

public abstract class XLineBreakpointType<P extends XBreakpointProperties> extends XBreakpointType<XLineBreakpoint<P>, P> {
  protected XLineBreakpointType(String title) {
    super(title);
  }
}
