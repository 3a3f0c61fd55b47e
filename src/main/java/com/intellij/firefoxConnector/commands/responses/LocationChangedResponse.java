/*
 * Event kind "LocationChanged", carrying a single url field that Gson fills.
 */
package com.intellij.firefoxConnector.commands.responses;

public class LocationChangedResponse {
  private String url;

  public String getUrl() {
    return url;
  }
}
