// Stand-in for the host's XDebuggerUtil: makes source positions in existing files.
package com.intellij.xdebugger;

import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.Nullable;

public class XDebuggerUtil {
  private static final XDebuggerUtil INSTANCE = new XDebuggerUtil();

  public static XDebuggerUtil getInstance() {
    return INSTANCE;
  }

  @Nullable
  public XSourcePosition createPosition(@Nullable VirtualFile file, int line) {
    if (file == null || file.isDirectory() || line < 0) {
      return null;
    }
    return new XSourcePosition(file, line);
  }
}
