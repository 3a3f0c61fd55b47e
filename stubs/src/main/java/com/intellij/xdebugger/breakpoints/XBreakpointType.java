// Stand-in for the host's XBreakpointType: a kind of breakpoint, found by its class.
package com.intellij.xdebugger.breakpoints;

import org.jetbrains.annotations.NonNls;

public abstract class XBreakpointType<B extends XBreakpoint<P>, P extends XBreakpointProperties> {
  private final String myId;
  private final String myTitle;

  protected XBreakpointType(@NonNls String id, String title) {
    myId = id;
    myTitle = title;
  }

  public String getId() {
    return myId;
  }

  public String getTitle() {
    return myTitle;
  }
}
