package com.intellij.javascript.debugger.scripts;

/**
 * A script or function the browser compiled, known by its tag; lines are zero-based.
 */
public class LongIdScriptInfo {
  private final long myTag;
  private final int myStartLine;
  private final int myEndLine;
  private final String myText;
  private final String myFunctionName;

  public LongIdScriptInfo(long tag, int startLine, int endLine, String text, String functionName) {
    myTag = tag;
    myStartLine = startLine;
    myEndLine = endLine;
    myText = text;
    myFunctionName = functionName;
  }

  public long getTag() {
    return myTag;
  }

  public String getText() {
    return myText;
  }

  @Override
  public String toString() {
    String name = myFunctionName == null || myFunctionName.isEmpty() ? "<top level>" : myFunctionName;
    return name + " [" + (myStartLine + 1) + "-" + (myEndLine + 1) + "]";
  }
}
