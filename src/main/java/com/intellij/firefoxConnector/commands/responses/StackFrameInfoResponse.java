/*
 * Reply to getStackFrames: one frame's position plus its index in the stack.
 */
package com.intellij.firefoxConnector.commands.responses;

public class StackFrameInfoResponse extends StackFrameInfoResponseBase {
  private int frameIndex;

  public int getFrameIndex() {
    return frameIndex;
  }
}
