// Stand-in for the host's XExecutionStack: the frames of one paused thread.
package com.intellij.xdebugger.frame;

import java.util.List;

public abstract class XExecutionStack {
  /**
   * The displayName is dropped here. IntelliJ keeps it for getDisplayName.
   */
  protected XExecutionStack(String displayName) {
  }

  public abstract XStackFrame getTopFrame();

  public abstract void computeStackFrames(int firstFrameIndex, XStackFrameContainer container);

  public interface XStackFrameContainer {
    void addStackFrames(List<? extends XStackFrame> stackFrames, boolean last);
  }
}
