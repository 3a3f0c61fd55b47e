// Stand-in for the host's XBreakpointProperties: the extra settings a breakpoint type keeps.
package com.intellij.xdebugger.breakpoints;

public abstract class XBreakpointProperties {
}
