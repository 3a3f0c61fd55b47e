/*
 * Event kind "ScriptDestroyed": a script's tag and url, the same fields that ScriptCreatedResponse
 * carries.
 */
package com.intellij.firefoxConnector.commands.responses;

public class ScriptDestroyedResponse {
  private long tag;
  private String url;

  public long getTag() {
    return tag;
  }

  public String getUrl() {
    return url;
  }
}
