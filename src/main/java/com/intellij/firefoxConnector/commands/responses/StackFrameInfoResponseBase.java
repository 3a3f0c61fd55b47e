/*
 * The position shared by frame replies, stop events and breakpoint hits: url, line, script tag and
 * function name, all filled by Gson.
 */
package com.intellij.firefoxConnector.commands.responses;

public abstract class StackFrameInfoResponseBase {
  private String url;
  private int line;
  private long scriptTag;
  private String functionName;

  public String getUrl() {
    return url;
  }

  public int getLine() {
    return line;
  }

  public long getScriptTag() {
    return scriptTag;
  }

  public String getFunctionName() {
    return functionName;
  }
}
