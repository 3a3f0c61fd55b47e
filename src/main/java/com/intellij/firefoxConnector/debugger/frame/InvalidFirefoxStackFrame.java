/*
 * A stack frame for a script location that could not be resolved to a local file. It keeps the
 * remote URL and line so the frame list can still show where execution stopped, drawn in error
 * style.
 */
package com.intellij.firefoxConnector.debugger.frame;

import com.intellij.firefoxConnector.debugger.FirefoxDebugProcess;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.ui.SimpleTextAttributes;

import org.jetbrains.annotations.Nullable;

public class InvalidFirefoxStackFrame extends FirefoxStackFrame {
  private final String myUrl;
  private final int myLine;

  public InvalidFirefoxStackFrame(final FirefoxDebugProcess debugProcess, final String url, final int line,
                                  final int frameIndex, final long scriptTag, @Nullable final String functionName) {
    super(debugProcess, null, frameIndex, scriptTag, functionName);
    myUrl = url;
    myLine = line;
  }

  @Override
  protected void customizeInvalidFramePresentation(final SimpleColoredComponent component) {
    // The line is zero-based; the editor's numbers start at 1.
    component.append(myUrl + ":" + (myLine + 1), SimpleTextAttributes.ERROR_ATTRIBUTES);
  }
}
