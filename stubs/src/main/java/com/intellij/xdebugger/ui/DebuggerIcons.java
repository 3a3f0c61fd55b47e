// Stand-in for the host's DebuggerIcons: the breakpoint icons.
package com.intellij.xdebugger.ui;

import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public interface DebuggerIcons {
  Icon VERIFIED_BREAKPOINT_ICON = IconLoader.getIcon("/debugger/db_verified_breakpoint.png");
  Icon INVALID_BREAKPOINT_ICON = IconLoader.getIcon("/debugger/db_invalid_breakpoint.png");
}
