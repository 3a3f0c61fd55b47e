/*
 * Event kind "OpenSource", carrying a single url field that Gson fills.
 */
package com.intellij.firefoxConnector.commands.responses;

public class OpenSourceResponse {
  private String url;

  public String getUrl() {
    return url;
  }
}
