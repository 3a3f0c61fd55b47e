// Stand-in for the host's XBreakpointHandler: a debugger's handler of the breakpoints of one type.
package com.intellij.xdebugger.breakpoints;

import org.jetbrains.annotations.NotNull;

public abstract class XBreakpointHandler<B extends XBreakpoint<?>> {
  private final Class<? extends XBreakpointType<B, ?>> myBreakpointTypeClass;

  protected XBreakpointHandler(@NotNull Class<? extends XBreakpointType<B, ?>> breakpointTypeClass) {
    myBreakpointTypeClass = breakpointTypeClass;
  }

  public Class<? extends XBreakpointType<B, ?>> getBreakpointTypeClass() {
    return myBreakpointTypeClass;
  }

  public abstract void registerBreakpoint(@NotNull B breakpoint);

  public abstract void unregisterBreakpoint(@NotNull B breakpoint, boolean temporary);
}
