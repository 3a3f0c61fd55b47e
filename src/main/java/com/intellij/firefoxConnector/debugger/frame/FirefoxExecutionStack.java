/*
 * Supplies the frames of a paused script's call stack to the debugger UI. The top frame is held
 * from construction. The other frames are requested from the browser starting at a given index,
 * and each reply is turned into a frame and appended to the container as it arrives. A final empty
 * batch marked as last tells the container the list is complete. A frame whose script URL cannot
 * be mapped to a local file is still shown, with a null source position rather than being dropped.
 */
package com.intellij.firefoxConnector.debugger.frame;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.responses.MultipleResponseHandler;
import com.intellij.firefoxConnector.commands.responses.StackFrameInfoResponse;
import com.intellij.firefoxConnector.debugger.FirefoxDebugProcess;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.xdebugger.XDebuggerUtil;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.frame.XExecutionStack;
import com.intellij.xdebugger.frame.XStackFrame;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class FirefoxExecutionStack extends XExecutionStack {
  private static final Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.debugger.frame.FirefoxExecutionStack");
  private final FirefoxStackFrame myTopFrame;
  private final Project myProject;

  public FirefoxExecutionStack(final FirefoxStackFrame topFrame, final FirefoxDebugProcess process) {
    super("");
    myTopFrame = topFrame;
    // The project is captured once so that the file lookup for every frame reply uses it.
    myProject = process.getSession().getProject();
  }

  public XStackFrame getTopFrame() {
    return myTopFrame;
  }

  public void computeStackFrames(final int firstFrameIndex, final XStackFrameContainer container) {
    // The handler is called once per frame reply and once more when the whole request is done, so
    // frames stream in rather than arriving as one list.
    myTopFrame.getDebugProcess().getBrowserConnection().sendCommand(Commands.getStackFrames(firstFrameIndex, -1),
                                                                    new MultipleResponseHandler<StackFrameInfoResponse>() {
                                                                      public void onSuccess(@NotNull final StackFrameInfoResponse response) {
                                                                        final FirefoxDebugProcess process =
                                                                          myTopFrame.getDebugProcess();
                                                                        // Maps the frame's remote script URL back to a
                                                                        // project file; null means no local file matched.
                                                                        final VirtualFile file = process.getFinder()
                                                                          .findFile(response.getUrl(), myProject);
                                                                        if (file == null && LOG.isDebugEnabled()) {
                                                                          LOG.debug("Cannot find file by url: " + response.getUrl());
                                                                        }
                                                                        // With no file there is no position, and the frame
                                                                        // is built with a null position instead of being
                                                                        // skipped.
                                                                        final XSourcePosition position =
                                                                          file != null ? XDebuggerUtil.getInstance()
                                                                            .createPosition(file, response.getLine()) : null;
                                                                        if (position == null && LOG.isDebugEnabled()) {
                                                                          LOG.debug("Cannot find position by file: " + file);
                                                                        }
                                                                        // The script tag from the reply becomes this frame's
                                                                        // equality object, and the frame index is what later
                                                                        // evaluate and variable commands send back.
                                                                        final FirefoxStackFrame frame =
                                                                          new FirefoxStackFrame(process, position, response.getFrameIndex(),
                                                                                                response.getScriptTag(),
                                                                                                response.getFunctionName());
                                                                        // Each frame is added on its own with last set to
                                                                        // false, so the UI can show frames before the rest
                                                                        // have arrived.
                                                                        container.addStackFrames(Collections.singletonList(frame), false);
                                                                      }

                                                                      public void onAllResponsesReceived() {
                                                                        LOG.debug("stack frame: finished");
                                                                        // The typed empty list with last set to true closes
                                                                        // the list; without this call the container would
                                                                        // keep waiting for more frames.
                                                                        container.addStackFrames(Collections.<FirefoxStackFrame>emptyList(),
                                                                                                 true);
                                                                      }
                                                                    });
  }
}
