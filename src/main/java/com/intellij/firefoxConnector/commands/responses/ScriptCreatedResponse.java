/*
 * Event kind "ScriptCreated", filled by Gson by field name: the script's tag, its url, its start
 * and end lines, its text and its function name. A numeric field missing from the JSON stays 0.
 */
package com.intellij.firefoxConnector.commands.responses;

public class ScriptCreatedResponse {
  private long tag;
  private String url;
  private int startLine;
  private int endLine;
  private String text;
  private String functionName;

  public long getTag() {
    return tag;
  }

  public String getUrl() {
    return url;
  }

  public int getStartLine() {
    return startLine;
  }

  public int getEndLine() {
    return endLine;
  }

  public String getText() {
    return text;
  }

  public String getFunctionName() {
    return functionName;
  }
}
