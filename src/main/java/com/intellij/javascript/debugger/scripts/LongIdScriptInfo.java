package com.intellij.javascript.debugger.scripts;

/**
 * A script or function the browser compiled, known by its tag; lines are zero-based.
 */
public class LongIdScriptInfo {
  private final int myStartLine;
  private final int myEndLine;
  private final String myFunctionName;

  public LongIdScriptInfo(long tag, int startLine, int endLine, String text, String functionName) {
    myStartLine = startLine;
    myEndLine = endLine;
    myFunctionName = functionName;
  }

  @Override
  public String toString() {
    String name = myFunctionName == null || myFunctionName.isEmpty() ? "<top level>" : myFunctionName;
    return name + " [" + (myStartLine + 1) + "-" + (myEndLine + 1) + "]";
  }
}
