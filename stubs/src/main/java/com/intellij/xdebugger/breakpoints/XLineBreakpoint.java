// Stand-in for the host's XLineBreakpoint: a breakpoint on a zero-based line of a file, with an
// optional condition and log expression.
package com.intellij.xdebugger.breakpoints;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.xdebugger.XDebuggerUtil;
import com.intellij.xdebugger.XSourcePosition;

public class XLineBreakpoint<P extends XBreakpointProperties> extends XBreakpoint<P> {
  private final VirtualFile myFile;
  private final int myLine;
  private String myCondition;
  private String myLogExpression;

  public XLineBreakpoint(XLineBreakpointType<P> type, VirtualFile file, int line, P properties) {
    super(type, properties);
    myFile = file;
    myLine = line;
  }

  public int getLine() {
    return myLine;
  }

  public String getFileUrl() {
    return myFile.getUrl();
  }

  @Override
  public XSourcePosition getSourcePosition() {
    return XDebuggerUtil.getInstance().createPosition(myFile, myLine);
  }

  public String getCondition() {
    return myCondition;
  }

  public void setCondition(String condition) {
    myCondition = condition;
  }

  public String getLogExpression() {
    return myLogExpression;
  }

  public void setLogExpression(String logExpression) {
    myLogExpression = logExpression;
  }

  @Override
  public String toString() {
    return myFile.getName() + ":" + (myLine + 1);
  }
}
