/*
 * Represents one frame of a paused script, identified by its index in the browser's stack and by a
 * script tag used for equality. It owns an evaluator bound to itself. The evaluator and the values
 * built from it create their evaluate commands here, and each command carries the frame's remote
 * file URL, line and index. Local variables are fetched from the browser and fed to a value
 * collector that starts with an empty parent expression, so each variable is addressed by its bare
 * name.
 */
package com.intellij.firefoxConnector.debugger.frame;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.FirefoxCommand;
import com.intellij.firefoxConnector.commands.responses.StackFrameInfoResponseBase;
import com.intellij.firefoxConnector.commands.responses.ValueInfoResponse;
import com.intellij.firefoxConnector.debugger.FirefoxDebugProcess;
import com.intellij.firefoxConnector.debugger.values.CollectValuesHandler;
import com.intellij.javascript.debugger.impl.JSStackFrame;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;
import com.intellij.xdebugger.frame.XCompositeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirefoxStackFrame extends JSStackFrame {
  private final int myFrameIndex;
  private final long myScriptTag;
  private final FirefoxDebugProcess myDebugProcess;
  private final FirefoxEvaluator myEvaluator;

  public FirefoxStackFrame(final FirefoxDebugProcess debugProcess, @Nullable final XSourcePosition position, final int frameIndex,
                           final long scriptTag, @Nullable final String functionName) {
    super(position, functionName);
    myDebugProcess = debugProcess;
    myFrameIndex = frameIndex;
    myScriptTag = scriptTag;
    // The evaluator receives this frame before construction finishes and only stores the
    // reference.
    myEvaluator = new FirefoxEvaluator(this);
  }

  public int getFrameIndex() {
    return myFrameIndex;
  }

  public FirefoxDebugProcess getDebugProcess() {
    return myDebugProcess;
  }

  /**
   * Frames compare by script tag alone, boxed from the long, so two frames with the same tag count
   * as the same frame whatever their index.
   */
  public Object getEqualityObject() {
    return myScriptTag;
  }

  @Override
  public XDebuggerEvaluator getEvaluator() {
    return myEvaluator;
  }

  @Override
  public void computeChildren(@NotNull final XCompositeNode node) {
    myDebugProcess.getBrowserConnection().sendCommand(Commands.computeFrameValues(myFrameIndex), new CollectValuesHandler(node, "", this));
  }

  public static FirefoxStackFrame createTopFrame(final FirefoxDebugProcess process, final XSourcePosition position,
                                                 final StackFrameInfoResponseBase response) {
    // The top frame is always index 0 of the browser's stack.
    return new FirefoxStackFrame(process, position, 0, response.getScriptTag(), response.getFunctionName());
  }

  public FirefoxCommand<ValueInfoResponse> createEvaluateCommand(final String expression) {
    final XSourcePosition position = getSourcePosition();
    final String fileUrl;
    final int line;
    if (position == null) {
      fileUrl = "";
      line = 0;
    }
    else {
      // The local file is turned back into the URL the browser knows the script by.
      fileUrl = myDebugProcess.getFinder().getRemoteUrl(position.getFile());
      line = position.getLine();
    }

    return Commands.evaluate(expression, fileUrl, line, getFrameIndex());
  }
}
